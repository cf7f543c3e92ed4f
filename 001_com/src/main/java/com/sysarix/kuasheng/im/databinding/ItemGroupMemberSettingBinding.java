/*
 * Wraps the item_group_member_setting layout, whose root is a RelativeLayout holding a
 * MaskImageView and an AppCompatImageView, so callers reach these views through typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind resolves each child by
 * id and throws a NullPointerException naming the first id it cannot find. It builds the immutable
 * holder only after every lookup has succeeded.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupMemberSettingBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull RelativeLayout rootView;

    public final @NonNull MaskImageView ivHead;

    public final @NonNull AppCompatImageView ivTag;

    private ItemGroupMemberSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull MaskImageView ivHead,
            @NonNull AppCompatImageView ivTag) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivTag = ivTag;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMemberSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attachToRoot false, so parent only supplies layout params for the
     * root's layout attributes. Attaching happens afterwards through addView, which needs a
     * non-null parent whenever attachToParent is true.
     */
    public static @NonNull ItemGroupMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_group_member_setting, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMemberSettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any break skips construction and falls through to the throw, with id still set to the
        // lookup that failed. For example, if ivHead is found but ivTag is absent, id is
        // R.id.ivTag and the message names that id.
        missingId: {
            id = R.id.ivHead;
            MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivTag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // RelativeLayout.
            return new ItemGroupMemberSettingBinding((RelativeLayout) rootView,
                    ivHead, ivTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
