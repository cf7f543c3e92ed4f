/*
 * Binds the item_group_urge_selected_member layout, a LinearLayout root holding a MaskImageView,
 * an AppCompatImageView and an AppCompatTextView. inflate hands the root to bind. bind resolves
 * the three ids in order, throws a NullPointerException naming the first missing one, and
 * otherwise returns a holder whose fields are final.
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

public final class ItemGroupUrgeSelectedMemberBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull LinearLayout rootView;

    public final @NonNull MaskImageView ivHead;

    public final @NonNull AppCompatImageView ivRemove;

    public final @NonNull AppCompatTextView tvName;

    /**
     * The constructor is reached only from bind, after all three views have been found, which
     * keeps every field non-null.
     */
    private ItemGroupUrgeSelectedMemberBinding(@NonNull LinearLayout rootView,
            @NonNull MaskImageView ivHead,
            @NonNull AppCompatImageView ivRemove,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivRemove = ivRemove;
        this.tvName = tvName;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupUrgeSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGroupUrgeSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, parent contributes only layout params. Attachment is done
        // by addView afterwards, so parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_group_urge_selected_member, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupUrgeSelectedMemberBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups go ivHead, ivRemove, tvName. If ivHead resolves but ivRemove does not, the break
        // leaves id as R.id.ivRemove, which the message then names, and tvName is never searched.
        missingId: {
            id = R.id.ivHead;
            MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout,
            // even when all children were found.
            return new ItemGroupUrgeSelectedMemberBinding((LinearLayout) rootView,
                    ivHead, ivRemove, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
