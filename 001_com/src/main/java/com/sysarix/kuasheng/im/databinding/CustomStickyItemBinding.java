/*
 * Wraps the custom_sticky_item layout, whose whole tree is a single ImageView. That view is
 * exposed both as the root and as singleIv.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class CustomStickyItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * The same object as rootView, set from the root in bind rather than looked up as a child.
     */
    @NonNull
    public final ImageView singleIv;

    private CustomStickyItemBinding(@NonNull ImageView rootView, @NonNull ImageView singleIv) {
        this.rootView = rootView;
        this.singleIv = singleIv;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStickyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_sticky_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStickyItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds. Without this check a null would be
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not an ImageView. There are no children to look
        // up, so this cast is the only way bind can fail on a non-null view.
        ImageView singleIv = (ImageView) rootView;

        return new CustomStickyItemBinding((ImageView) rootView, singleIv);
    }
}
