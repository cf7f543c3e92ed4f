/*
 * Binds the wm_toolbar_video_virtual_background_view layout, rooted at a
 * VideoVirtualBackgroundIconView, to typed fields for its icon, labels and count text. The inflate
 * overloads build the tree and hand the root to bind. bind resolves five children by id in order
 * and either calls the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.VideoVirtualBackgroundIconView;

public final class WmToolbarVideoVirtualBackgroundViewBinding implements ViewBinding {
    /**
     * Returned by getRoot with its custom type, so callers reach VideoVirtualBackgroundIconView
     * members without a cast.
     */
    @NonNull
    private final VideoVirtualBackgroundIconView rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView limitFreeTv;

    @NonNull
    public final TextView nameTV;

    @NonNull
    public final ImageView newIcon;

    @NonNull
    public final TextView unReadCount;

    /**
     * Private; only bind creates instances, after every child lookup has succeeded.
     */
    private WmToolbarVideoVirtualBackgroundViewBinding(@NonNull VideoVirtualBackgroundIconView rootView,
                                                       @NonNull ImageView iv, @NonNull TextView limitFreeTv,
                                                       @NonNull TextView nameTV, @NonNull ImageView newIcon,
                                                       @NonNull TextView unReadCount) {
        this.rootView = rootView;
        this.iv = iv;
        this.limitFreeTv = limitFreeTv;
        this.nameTV = nameTV;
        this.newIcon = newIcon;
        this.unReadCount = unReadCount;
    }

    @Override
    @NonNull
    public VideoVirtualBackgroundIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmToolbarVideoVirtualBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called without a check.
     */
    @NonNull
    public static WmToolbarVideoVirtualBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value for bind; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.wm_toolbar_video_virtual_background_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is iv, limitFreeTv, nameTV, newIcon, unReadCount; with several missing, the
     * earliest is the one reported.
     */
    @NonNull
    public static WmToolbarVideoVirtualBackgroundViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id".
        int id;
        missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.limitFreeTv;
            TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
            if (limitFreeTv == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameTV = ViewBindings.findChildViewById(rootView, id);
            if (nameTV == null) {
                break missingId;
            }

            id = R.id.newIcon;
            ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.unReadCount;
            TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
            if (unReadCount == null) {
                break missingId;
            }

            // The root cast happens last, so a root of another class throws ClassCastException
            // only after all five children were found.
            return new WmToolbarVideoVirtualBackgroundViewBinding((VideoVirtualBackgroundIconView) rootView, iv, limitFreeTv,
                    nameTV, newIcon, unReadCount);
        }
        // Reached only by break; getResourceName gives the package:type/entry name of the failed
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
