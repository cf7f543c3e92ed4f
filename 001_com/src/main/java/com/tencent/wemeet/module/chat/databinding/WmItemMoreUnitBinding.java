/*
 * Binds R.layout.wm_item_more_unit, a RelativeLayout root with a nested RelativeLayout, two
 * ImageViews and a TextView. inflate builds the tree and passes it to bind. bind looks up itemRl,
 * ivIcon, ivTypeRedDot and tvTitle in that order and builds the binding only when all of them are
 * found. It throws on the first one that is missing.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemMoreUnitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Unlike the root-derived fields in the other bindings here, this one is found by id lookup in
     * bind rather than taken from the root.
     */
    @NonNull
    public final RelativeLayout itemRl;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivTypeRedDot;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private WmItemMoreUnitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemRl,
            @NonNull ImageView ivIcon, @NonNull ImageView ivTypeRedDot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemRl = itemRl;
        this.ivIcon = ivIcon;
        this.ivTypeRedDot = ivTypeRedDot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemMoreUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemMoreUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives this layout's root rather than the parent;
        // the parent is still used for layout params.
        View root = inflater.inflate(R.layout.wm_item_more_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemMoreUnitBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks to the throw with id holding the failed id. For example, if
        // ivTypeRedDot is missing, itemRl and ivIcon have been found, tvTitle is never searched,
        // and the error names ivTypeRedDot.
        missingId: {
            id = R.id.itemRl;
            RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
            if (itemRl == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivTypeRedDot;
            ImageView ivTypeRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeRedDot == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new WmItemMoreUnitBinding((RelativeLayout) rootView, itemRl, ivIcon, ivTypeRedDot, tvTitle);
        }
        // Turns the id that failed into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
