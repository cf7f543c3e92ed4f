/*
 * Binds the newer merged-forward entry, where the content is a LinearLayout container instead of a
 * single text view, and the title is a text view. inflate builds the tree from
 * item_binder_collect_merge_new and passes it to bind. bind checks both children in order before
 * calling the private constructor, and throws on the first one missing.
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
public final class ItemBinderCollectMergeNewBinding implements ViewBinding {
    /**
     * Stored from bind's argument after a cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container rather than a text view, so callers fill it with child views of their own.
     */
    @NonNull
    public final LinearLayout layoutMergeContent;

    @NonNull
    public final TextView mergeTitle;

    /**
     * Only bind creates instances, after confirming both children exist.
     */
    private ItemBinderCollectMergeNewBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout layoutMergeContent, @NonNull TextView mergeTitle) {
        this.rootView = rootView;
        this.layoutMergeContent = layoutMergeContent;
        this.mergeTitle = mergeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectMergeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectMergeNewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater; a true attachToParent triggers addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_merge_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectMergeNewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.layout_merge_content;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment. A view with this id of another class throws ClassCastException instead
            // of being reported as missing.
            LinearLayout layoutMergeContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMergeContent == null) {
                break missingId;
            }

            id = R.id.merge_title;
            TextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
            if (mergeTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a LinearLayout fails this
            // cast.
            return new ItemBinderCollectMergeNewBinding((LinearLayout) rootView, layoutMergeContent,
                    mergeTitle);
        }
        // Example: if layout_merge_content is absent, the block exits before merge_title is looked
        // up, and the message names layout_merge_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
