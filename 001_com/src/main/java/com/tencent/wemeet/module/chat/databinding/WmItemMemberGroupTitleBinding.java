/*
 * Binds R.layout.wm_item_member_group_title, a FrameLayout root holding two TextViews, action and
 * title. inflate builds the tree and hands it to bind. bind looks up action first and then title,
 * and only constructs the binding when both exist. This is the only binding in this group whose
 * root and getRoot type is FrameLayout.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemMemberGroupTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView title;

    private WmItemMemberGroupTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemMemberGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemMemberGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns this layout's root for bind; the
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.wm_item_member_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemMemberGroupTitleBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // If either lookup fails, control breaks to the throw with id holding the failed id. For
        // example, when action is missing, title is never searched and the message names action;
        // when only title is missing, action was found but is discarded.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, so binding a tree whose root is another type
            // throws ClassCastException.
            return new WmItemMemberGroupTitleBinding((FrameLayout) rootView, action, title);
        }
        // Reports the missing view by its resource name rather than by its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
