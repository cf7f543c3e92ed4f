/*
 * Binds the merged-forward entry of a collected item: a title and a content text view under a
 * LinearLayout root. inflate builds the tree from item_binder_collect_merge and passes it to bind,
 * which requires both children before creating the instance. If either child is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 记录item view binding 合并转发
 *
 */
public final class ItemBinderCollectMergeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mergeContent;

    @NonNull
    public final TextView mergeTitle;

    /**
     * Private; bind is the only caller, and it passes non-null views only.
     */
    private ItemBinderCollectMergeBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView mergeContent, @NonNull TextView mergeTitle) {
        this.rootView = rootView;
        this.mergeContent = mergeContent;
        this.mergeTitle = mergeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectMergeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectMergeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done below by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectMergeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Content is checked before title, so when both are absent the error names
            // merge_content.
            id = R.id.merge_content;
            TextView mergeContent = ViewBindings.findChildViewById(rootView, id);
            if (mergeContent == null) {
                break missingId;
            }

            id = R.id.merge_title;
            TextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
            if (mergeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemBinderCollectMergeBinding((LinearLayout) rootView, mergeContent, mergeTitle);
        }
        // Example: with merge_title missing, id equals R.id.merge_title here, and that resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
