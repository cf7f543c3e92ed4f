/*
 * Wraps the conversation_list_item_fold_top tree in a holder of its views: a left icon, a right
 * arrow, a content text and two dividers. inflate builds the tree from the layout resource and
 * hands the root to bind. bind resolves the five children in a fixed order and throws at the first
 * one it cannot find. Only after every lookup succeeds does it cast the root to RelativeLayout and
 * build the holder.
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

public final class ConversationListItemFoldTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFoldLeftIcon;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final TextView tvFoldContent;

    @NonNull
    public final View vDivider;

    /**
     * vTopDivider and vDivider are separate views under distinct ids. Both are typed as plain
     * View, so any view class is accepted.
     */
    @NonNull
    public final View vTopDivider;

    private ConversationListItemFoldTopBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivFoldLeftIcon, @NonNull ImageView ivRightArrow,
            @NonNull TextView tvFoldContent, @NonNull View vDivider, @NonNull View vTopDivider) {
        this.rootView = rootView;
        this.ivFoldLeftIcon = ivFoldLeftIcon;
        this.ivRightArrow = ivRightArrow;
        this.tvFoldContent = tvFoldContent;
        this.vDivider = vDivider;
        this.vTopDivider = vTopDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListItemFoldTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationListItemFoldTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. Attaching happens below, so the
        // returned view is always this layout's root.
        View root = inflater.inflate(R.layout.conversation_list_item_fold_top, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemFoldTopBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the id that failed.
        int id;
        // Every null lookup exits here and skips the return, so control falls through to the throw
        // only when a child is missing.
        missingId: {
            id = R.id.iv_fold_left_icon;
            ImageView ivFoldLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFoldLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.tv_fold_content;
            TextView tvFoldContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFoldContent == null) {
                break missingId;
            }

            // The id name v_divider also appears in ConversationListItemBinding. Lookups are
            // limited to the views under the given rootView, so sharing an id name across layouts
            // does not mix them up.
            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_top_divider;
            View vTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTopDivider == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new ConversationListItemFoldTopBinding((RelativeLayout) rootView, ivFoldLeftIcon,
                    ivRightArrow, tvFoldContent, vDivider, vTopDivider);
        }
        // getResourceName converts the numeric id to its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers that want to handle a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
