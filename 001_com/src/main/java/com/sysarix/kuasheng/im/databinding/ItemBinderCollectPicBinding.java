/*
 * Binds the picture entry of a collected item, which has an image view and a LinearLayout named
 * llLose, under a FrameLayout root. inflate builds the tree from item_binder_collect_pic and
 * passes it to bind. bind requires both children before it constructs the instance, and otherwise
 * throws a NullPointerException with the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 记录item view binding 图片
 *
 */
public final class ItemBinderCollectPicBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so ivPic and llLose are stacked in one frame rather than laid out
     * in a row.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout llLose;

    /**
     * Only bind calls this, after both lookups have returned non-null.
     */
    private ItemBinderCollectPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
                                        @NonNull LinearLayout llLose) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llLose = llLose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectPicBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectPicBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // ivPic is looked up before llLose, so when both are absent the error names iv_pic.
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_lose;
            LinearLayout llLose = ViewBindings.findChildViewById(rootView, id);
            if (llLose == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemBinderCollectPicBinding((FrameLayout) rootView, ivPic, llLose);
        }
        // Example: with ll_lose missing, id holds R.id.ll_lose, and its resource name is added to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
