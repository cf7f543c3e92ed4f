/*
 * Binds the item_group_message_urge_search row layout, a LinearLayout root with six required
 * descendants: a MaskImageView, two AppCompatImageViews and three AppCompatTextViews. inflate
 * creates the root and defers to bind. bind resolves each id in turn and aborts with a
 * NullPointerException on the first absent one. The private constructor then stores the found
 * views as final public fields.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupMessageUrgeSearchBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull LinearLayout rootView;

    public final @NonNull MaskImageView ivHeader;

    public final @NonNull AppCompatImageView ivReadStatus;

    public final @NonNull AppCompatImageView ivSelect;

    public final @NonNull AppCompatTextView readTime;

    public final @NonNull AppCompatTextView tvName;

    public final @NonNull AppCompatTextView tvUrge;

    private ItemGroupMessageUrgeSearchBinding(@NonNull LinearLayout rootView,
            @NonNull MaskImageView ivHeader,
            @NonNull AppCompatImageView ivReadStatus,
            @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatTextView readTime,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvUrge) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivReadStatus = ivReadStatus;
        this.ivSelect = ivSelect;
        this.readTime = readTime;
        this.tvName = tvName;
        this.tvUrge = tvUrge;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets parent's layout params without being attached, because attachToRoot is
        // false. addView is called on parent only when attachToParent is true, which then requires
        // a non-null parent.
        View rootView = inflater.inflate(R.layout.item_group_message_urge_search, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMessageUrgeSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The order of lookups decides which id is reported when several are missing. For example,
        // if both ivReadStatus and readTime are absent, the break at ivReadStatus happens first,
        // so only R.id.ivReadStatus is named.
        missingId: {
            id = R.id.iv_header;
            MaskImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // The ids here mix snake_case and camelCase. Each R.id constant must match the
            // layout's id exactly, or the lookup returns null and bind throws.
            id = R.id.ivReadStatus;
            AppCompatImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivReadStatus == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.readTime;
            AppCompatTextView readTime = ViewBindings.findChildViewById(rootView, id);
            if (readTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUrge;
            AppCompatTextView tvUrge = ViewBindings.findChildViewById(rootView, id);
            if (tvUrge == null) {
                break missingId;
            }

            // The root cast comes last. A layout whose root is not a LinearLayout throws
            // ClassCastException here instead of the missing-view exception.
            return new ItemGroupMessageUrgeSearchBinding((LinearLayout) rootView,
                    ivHeader, ivReadStatus, ivSelect, readTime, tvName, tvUrge);
        }
        // getResourceName maps the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
