/*
 * Binds the mini-app share entry of a collected item: an image, three text views, and the root
 * itself exposed as llH5Root. inflate builds the tree from item_binder_collect_mini_app_share and
 * passes it to bind. bind looks up the four child views by id and takes llH5Root from the root. It
 * creates the instance only if every lookup succeeds, and otherwise throws on the first missing
 * id.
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
 * 记录item view binding 小程序分享
 *
 */
public final class ItemBinderCollectMiniAppShareBinding implements ViewBinding {
    /**
     * The same object as llH5Root, since bind sets both from the one view it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;

    /**
     * Not a child lookup: it is the root view itself, so getRoot() and this field return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llH5Root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEndContent;

    @NonNull
    public final TextView tvH5Title;

    /**
     * Private; bind passes the root twice, once as rootView and once as llH5Root.
     */
    private ItemBinderCollectMiniAppShareBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageView ivContent, @NonNull LinearLayout llH5Root, @NonNull TextView tvContent,
                                                 @NonNull TextView tvEndContent, @NonNull TextView tvH5Title) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.llH5Root = llH5Root;
        this.tvContent = tvContent;
        this.tvEndContent = tvEndContent;
        this.tvH5Title = tvH5Title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectMiniAppShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectMiniAppShareBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; a true attachToParent adds it below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_binder_collect_mini_app_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectMiniAppShareBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The image is checked first, so a layout with no children at all reports iv_content.
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so no null check applies here. A root that
            // is not a LinearLayout throws ClassCastException at this point, between the first and
            // second lookups.
            LinearLayout llH5Root = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_end_content;
            TextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEndContent == null) {
                break missingId;
            }

            // The last required child; a layout lacking only this view fails after the other three
            // lookups.
            id = R.id.tv_h5_title;
            TextView tvH5Title = ViewBindings.findChildViewById(rootView, id);
            if (tvH5Title == null) {
                break missingId;
            }

            return new ItemBinderCollectMiniAppShareBinding((LinearLayout) rootView, ivContent, llH5Root,
                    tvContent, tvEndContent, tvH5Title);
        }
        // Example: if tv_end_content is absent, id holds R.id.tv_end_content here, and tv_h5_title
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
