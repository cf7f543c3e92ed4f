/*
 * Binds R.layout.wm_item_emoji_danmu_comment, a LinearLayout root holding two ImageViews and a
 * TextView, to typed fields. inflate builds the tree and hands it to bind, which looks up
 * ivEmojiDanmu, ivEmojiDanmuTwo and then tvEmojiDan in that order. bind builds the binding only if
 * all three are found and otherwise throws, naming the first one missing.
 */
package com.tencent.wemeet.module.chat.databinding;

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

import com.tencent.wemeet.module.chat.R;

public final class WmItemEmojiDanmuCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmojiDanmu;

    @NonNull
    public final ImageView ivEmojiDanmuTwo;

    @NonNull
    public final TextView tvEmojiDan;

    /**
     * Private, so that instances come only from bind after its checks; the views are stored as
     * passed.
     */
    private WmItemEmojiDanmuCommentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEmojiDanmu, @NonNull ImageView ivEmojiDanmuTwo,
            @NonNull TextView tvEmojiDan) {
        this.rootView = rootView;
        this.ivEmojiDanmu = ivEmojiDanmu;
        this.ivEmojiDanmuTwo = ivEmojiDanmuTwo;
        this.tvEmojiDan = tvEmojiDan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemEmojiDanmuCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemEmojiDanmuCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, not the
        // parent; bind needs that root to find the children.
        View root = inflater.inflate(R.layout.wm_item_emoji_danmu_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemEmojiDanmuCommentBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks to the throw with id still set to the id that failed. For
        // example, if ivEmojiDanmuTwo is missing, ivEmojiDanmu has been found, tvEmojiDan is never
        // searched, and the message names ivEmojiDanmuTwo.
        missingId: {
            id = R.id.ivEmojiDanmu;
            ImageView ivEmojiDanmu = ViewBindings.findChildViewById(rootView, id);
            if (ivEmojiDanmu == null) {
                break missingId;
            }

            id = R.id.ivEmojiDanmuTwo;
            ImageView ivEmojiDanmuTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivEmojiDanmuTwo == null) {
                break missingId;
            }

            id = R.id.tvEmojiDan;
            TextView tvEmojiDan = ViewBindings.findChildViewById(rootView, id);
            if (tvEmojiDan == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // if it is not.
            return new WmItemEmojiDanmuCommentBinding((LinearLayout) rootView, ivEmojiDanmu, ivEmojiDanmuTwo,
                    tvEmojiDan);
        }
        // Resolves the id that failed to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
