/*
 * Wraps the conversation_list_item tree in a holder of its typed views: an avatar, name row,
 * status and flag icons, content, time, tip and unread texts, and a divider. inflate builds the
 * tree from the layout resource and hands the root to bind. bind casts the root first and then
 * resolves each child in a fixed order, stopping at the first missing one. The root also serves as
 * the container field, so both names refer to one RelativeLayout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ConversationListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind assigns the root view itself here. Changes made through container
     * and through getRoot() act on the same view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView imgMsgStatus;

    @NonNull
    public final ImageView imgUrgeTip;

    @NonNull
    public final ImageView ivCorpTeamFlag;

    @NonNull
    public final ImageView ivDealWait;

    @NonNull
    public final ImageView ivDisturb;

    /**
     * The view under iv_head must be a MaskImageView. A plain ImageView there would fail with
     * ClassCastException at assignment in bind.
     */
    @NonNull
    public final MaskImageView ivHead;

    @NonNull
    public final ImageView metalFrame;

    @NonNull
    public final ImageView nameMedalLabel;

    @NonNull
    public final LinearLayout nameParent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHasUnread;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    /**
     * The view under tv_unread must be a BGABadgeTextView for the same reason, since the lookup
     * result is cast to the field's type.
     */
    @NonNull
    public final BGABadgeTextView tvUnread;

    /**
     * Typed as plain View, so any view class under v_divider is accepted.
     */
    @NonNull
    public final View vDivider;

    private ConversationListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView imgMsgStatus,
            @NonNull ImageView imgUrgeTip, @NonNull ImageView ivCorpTeamFlag,
            @NonNull ImageView ivDealWait, @NonNull ImageView ivDisturb,
            @NonNull MaskImageView ivHead, @NonNull ImageView metalFrame,
            @NonNull ImageView nameMedalLabel, @NonNull LinearLayout nameParent,
            @NonNull TextView tvContent, @NonNull TextView tvHasUnread, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull BGABadgeTextView tvUnread,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.container = container;
        this.imgMsgStatus = imgMsgStatus;
        this.imgUrgeTip = imgUrgeTip;
        this.ivCorpTeamFlag = ivCorpTeamFlag;
        this.ivDealWait = ivDealWait;
        this.ivDisturb = ivDisturb;
        this.ivHead = ivHead;
        this.metalFrame = metalFrame;
        this.nameMedalLabel = nameMedalLabel;
        this.nameParent = nameParent;
        this.tvContent = tvContent;
        this.tvHasUnread = tvHasUnread;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvUnread = tvUnread;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes go
        // unresolved until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams. The returned view is always
        // the item's own root.
        View root = inflater.inflate(R.layout.conversation_list_item, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a RelativeLayout fails here with
        // ClassCastException before any missing child would be reported.
        RelativeLayout container = (RelativeLayout) rootView;

        // Set before each lookup so that after a break it names the id that failed.
        int id;
        // Any null lookup breaks out of this block and skips the return, so reaching the code
        // after the block means a view was missing.
        missingId: {
            id = R.id.img_msg_status;
            // findChildViewById returns null when no view under rootView has the id. That null,
            // not an exception, drives the break.
            ImageView imgMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgMsgStatus == null) {
                break missingId;
            }

            id = R.id.img_urge_tip;
            ImageView imgUrgeTip = ViewBindings.findChildViewById(rootView, id);
            if (imgUrgeTip == null) {
                break missingId;
            }

            id = R.id.iv_corp_team_flag;
            ImageView ivCorpTeamFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCorpTeamFlag == null) {
                break missingId;
            }

            id = R.id.iv_deal_wait;
            ImageView ivDealWait = ViewBindings.findChildViewById(rootView, id);
            if (ivDealWait == null) {
                break missingId;
            }

            id = R.id.iv_disturb;
            ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
            if (ivDisturb == null) {
                break missingId;
            }

            id = R.id.iv_head;
            MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.metalFrame;
            ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
            if (metalFrame == null) {
                break missingId;
            }

            id = R.id.name_medal_label;
            ImageView nameMedalLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameMedalLabel == null) {
                break missingId;
            }

            // The only LinearLayout among the children. The view under name_parent must be that
            // class or the assignment throws ClassCastException.
            id = R.id.name_parent;
            LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
            if (nameParent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_has_unread;
            TextView tvHasUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvHasUnread == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            BGABadgeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container, which is what
            // makes the two fields the same object.
            return new ConversationListItemBinding((RelativeLayout) rootView, container,
                    imgMsgStatus, imgUrgeTip, ivCorpTeamFlag, ivDealWait, ivDisturb, ivHead,
                    metalFrame, nameMedalLabel, nameParent, tvContent, tvHasUnread, tvName, tvTime,
                    tvTips, tvUnread, vDivider);
        }
        // getResourceName turns the failing numeric id into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException whose message carries the resource
        // name, so only the first absent id in lookup order appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
