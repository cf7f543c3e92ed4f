/*
 * Binds the wm_dialog_wemeet_select_virtual_background_item layout, rooted at a LinearLayout, to
 * typed fields for its images, text and selector frame. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up five children by id in order, then takes the root
 * itself as itemlayout. A child that cannot be found ends binding with a NullPointerException
 * naming its id.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;

public final class WmDialogWemeetSelectVirtualBackgroundItemBinding implements ViewBinding {
    /**
     * Same object as itemlayout; both come from the root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemEnterpriseTag;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemImageTxt;

    @NonNull
    public final ImageView itemNewHint;

    /**
     * Typed as FrameLayout; bind's generic lookup casts to it, so a view of another class under
     * this id throws ClassCastException.
     */
    @NonNull
    public final FrameLayout itemSelector;

    /**
     * The root view itself rather than a child, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout itemlayout;

    /**
     * Private; bind is the only caller and has already checked all five children.
     */
    private WmDialogWemeetSelectVirtualBackgroundItemBinding(@NonNull LinearLayout rootView,
                                                             @NonNull ImageView itemEnterpriseTag,
                                                             @NonNull ImageView itemImage,
                                                             @NonNull TextView itemImageTxt,
                                                             @NonNull ImageView itemNewHint,
                                                             @NonNull FrameLayout itemSelector,
                                                             @NonNull LinearLayout itemlayout) {
        this.rootView = rootView;
        this.itemEnterpriseTag = itemEnterpriseTag;
        this.itemImage = itemImage;
        this.itemImageTxt = itemImageTxt;
        this.itemNewHint = itemNewHint;
        this.itemSelector = itemSelector;
        this.itemlayout = itemlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmDialogWemeetSelectVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static WmDialogWemeetSelectVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent,
                                                                           boolean attachToParent) {
        // Passing false makes inflate return the item's own root, which bind needs; parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.wm_dialog_wemeet_select_virtual_background_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order itemEnterpriseTag, itemImage, itemImageTxt, itemNewHint,
     * itemSelector; when several are missing, the first in that order is reported.
     */
    @NonNull
    public static WmDialogWemeetSelectVirtualBackgroundItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id".
        int id;
        missingId:
        {
            id = R.id.itemEnterpriseTag;
            ImageView itemEnterpriseTag = ViewBindings.findChildViewById(rootView, id);
            if (itemEnterpriseTag == null) {
                break missingId;
            }

            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemImageTxt;
            TextView itemImageTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemImageTxt == null) {
                break missingId;
            }

            id = R.id.itemNewHint;
            ImageView itemNewHint = ViewBindings.findChildViewById(rootView, id);
            if (itemNewHint == null) {
                break missingId;
            }

            id = R.id.itemSelector;
            FrameLayout itemSelector = ViewBindings.findChildViewById(rootView, id);
            if (itemSelector == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a root that is not a LinearLayout but has
            // all five children fails here with ClassCastException.
            LinearLayout itemlayout = (LinearLayout) rootView;

            return new WmDialogWemeetSelectVirtualBackgroundItemBinding((LinearLayout) rootView, itemEnterpriseTag,
                    itemImage, itemImageTxt, itemNewHint, itemSelector, itemlayout);
        }
        // Only reached through break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
