/*
 * Binds the item_group_message_un_read row layout, a RelativeLayout holding seven required
 * descendants: four image views, one of them a MaskImageView, a nested RelativeLayout and two
 * AppCompatTextViews. Each inflate overload produces the root view and passes it to bind. bind
 * looks the views up one id at a time in a fixed order and stops at the first one missing,
 * reporting it through a NullPointerException. Only a complete set reaches the private
 * constructor, so every public field is non-null and final for the holder's lifetime.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupMessageUnReadBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull RelativeLayout rootView;

    public final @NonNull AppCompatImageView atFlag;

    public final @NonNull MaskImageView ivHeader;

    public final @NonNull AppCompatImageView ivSelect;

    public final @NonNull AppCompatImageView ivVisitorFlag;

    public final @NonNull RelativeLayout rlHeader;

    public final @NonNull AppCompatTextView tvName;

    public final @NonNull AppCompatTextView tvReadTime;

    /**
     * The constructor only stores references. It is reached solely from bind, after all seven
     * lookups have succeeded.
     */
    private ItemGroupMessageUnReadBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView atFlag,
            @NonNull MaskImageView ivHeader,
            @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatImageView ivVisitorFlag,
            @NonNull RelativeLayout rlHeader,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvReadTime) {
        this.rootView = rootView;
        this.atFlag = atFlag;
        this.ivHeader = ivHeader;
        this.ivSelect = ivSelect;
        this.ivVisitorFlag = ivVisitorFlag;
        this.rlHeader = rlHeader;
        this.tvName = tvName;
        this.tvReadTime = tvReadTime;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMessageUnReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater apply parent's layout params to the
     * root without adding it. The manual addView then attaches it on request, so parent must not
     * be null when attachToParent is true.
     */
    public static @NonNull ItemGroupMessageUnReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_group_message_un_read, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMessageUnReadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups run in the order the fields are declared, and the first null breaks out of this
        // block. For example, if at_flag and iv_header resolve but iv_select does not, id is left
        // as R.id.iv_select and that is the name reported. The views after it are never searched.
        missingId: {
            id = R.id.at_flag;
            AppCompatImageView atFlag = ViewBindings.findChildViewById(rootView, id);
            if (atFlag == null) {
                break missingId;
            }

            id = R.id.iv_header;
            MaskImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_visitor_flag;
            AppCompatImageView ivVisitorFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorFlag == null) {
                break missingId;
            }

            id = R.id.rl_header;
            // findChildViewById searches below rootView, not rootView itself, so this nested
            // RelativeLayout is a separate view from the root. A view of another type under this
            // id would throw ClassCastException on assignment.
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_read_time;
            AppCompatTextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReadTime == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a RelativeLayout
            // throws ClassCastException rather than the missing-view error.
            return new ItemGroupMessageUnReadBinding((RelativeLayout) rootView,
                    atFlag, ivHeader, ivSelect, ivVisitorFlag, rlHeader, tvName, tvReadTime);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
