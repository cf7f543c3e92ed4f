/*
 * Binds the location entry of a collected item: an icon and two text views under a RelativeLayout
 * root. Inflation from item_binder_collect_location goes through the three-argument inflate, which
 * may attach the root to a parent and then calls bind. bind checks the three children in order and
 * throws on the first one that is absent. Otherwise it returns an instance whose final fields
 * point at the views it found.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

/**
 * 记录item view binding 位置
 *
 */
public final class ItemBinderCollectLocationBinding implements ViewBinding {
    /**
     * Set once from the view given to bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvBottomName;

    @NonNull
    public final TextView tvName;

    /**
     * Reachable only from bind, so an instance never holds a null view.
     */
    private ItemBinderCollectLocationBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ImageView ivIcon, @NonNull TextView tvBottomName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBottomName = tvBottomName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root's layout params are left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; addView below does it only when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectLocationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The three lookups share one id variable, so after a break it holds the id that
            // failed.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_bottom_name;
            TextView tvBottomName = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new ItemBinderCollectLocationBinding((RelativeLayout) rootView, ivIcon, tvBottomName,
                    tvName);
        }
        // Example: with iv_icon missing, the first check breaks at once, and the message carries
        // the resource name of iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
