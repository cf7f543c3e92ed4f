/*
 * Binds the link entry of a collected item, which has an icon and two text views, to a
 * RelativeLayout root. Either inflate overload creates the tree from item_binder_collect_link and
 * passes it to bind. bind resolves each child by id in a fixed order, stops at the first one it
 * cannot find, and otherwise builds the instance through the private constructor.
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
 * 记录item view binding 链接
 *
 */
public final class ItemBinderCollectLinkBinding implements ViewBinding {
    /**
     * The layout root, kept as a RelativeLayout because bind casts to that type.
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
     * Every parameter is guaranteed non-null, because bind returns early on any missing child
     * before reaching this call.
     */
    private ItemBinderCollectLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
                                         @NonNull TextView tvBottomName, @NonNull TextView tvName) {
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
    public static ItemBinderCollectLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false on purpose; attaching happens below through addView
        // when asked.
        View root = inflater.inflate(R.layout.item_binder_collect_link, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectLinkBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Order is iv_icon, tv_bottom_name, tv_name, and the first absent id is the one
            // reported.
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

            // The cast throws ClassCastException when the layout root is not a RelativeLayout.
            return new ItemBinderCollectLinkBinding((RelativeLayout) rootView, ivIcon, tvBottomName,
                    tvName);
        }
        // Example: if tv_bottom_name is missing, tv_name is never looked up, and the message names
        // tv_bottom_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
