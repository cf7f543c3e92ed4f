/*
 * Binds the file entry of a collected item, which holds an icon and text views for the file name
 * and size. inflate builds the view tree from item_binder_collect_file and passes it to bind. bind
 * requires all three children to exist and only then constructs the instance. bind can also be
 * called directly on a view inflated elsewhere from the same layout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 记录item view binding 文件
 *
 */
public final class ItemBinderCollectFileBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    /**
     * Only bind calls this, after each child lookup has returned non-null.
     */
    private ItemBinderCollectFileBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivFileIcon,
                                         @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
        this.rootView = rootView;
        this.ivFileIcon = ivFileIcon;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is created without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectFileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; the optional addView below does that, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectFileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The icon is checked first, so a layout missing all three children reports
            // iv_file_icon.
            id = R.id.iv_file_icon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root class
            // throws ClassCastException here.
            return new ItemBinderCollectFileBinding((LinearLayout) rootView, ivFileIcon, tvFileName,
                    tvFileSize);
        }
        // Example: with tv_file_size absent, id holds R.id.tv_file_size when the block exits, and
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
