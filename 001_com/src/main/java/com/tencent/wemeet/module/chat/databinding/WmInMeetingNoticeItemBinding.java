/*
 * Binds the views of the R.layout.wm_in_meeting_notice_item layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each child by id, stops at the first one it cannot find,
 * and otherwise calls the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The root must be a LinearLayout and is also exposed as lnMessageParent, so getRoot
 * and that field return the same object.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmInMeetingNoticeItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, which getRoot returns; it is private, so callers reach it only
     * through the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View leftPlaceHolder;

    /**
     * Holds the same object as rootView, because bind takes it from the root itself instead of
     * searching among the children.
     */
    @NonNull
    public final LinearLayout lnMessageParent;

    @NonNull
    public final LinearLayout middlePlaceHolder;

    @NonNull
    public final LinearLayout msgNormal;

    @NonNull
    public final RelativeLayout msgNormalName;

    @NonNull
    public final TextView msgTips;

    @NonNull
    public final LinearLayout noticeContentLl;

    @NonNull
    public final LinearLayout noticeDetailLl;

    @NonNull
    public final View rightPlaceHolder;

    @NonNull
    public final TextView tvMsgSender;

    @NonNull
    public final AppCompatTextView tvMsgText;

    /**
     * The constructor is private, so every instance comes from bind, which has already found every
     * view; the constructor itself stores them without checking.
     */
    private WmInMeetingNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull View leftPlaceHolder,
            @NonNull LinearLayout lnMessageParent, @NonNull LinearLayout middlePlaceHolder,
            @NonNull LinearLayout msgNormal, @NonNull RelativeLayout msgNormalName, @NonNull TextView msgTips,
            @NonNull LinearLayout noticeContentLl, @NonNull LinearLayout noticeDetailLl,
            @NonNull View rightPlaceHolder, @NonNull TextView tvMsgSender,
            @NonNull AppCompatTextView tvMsgText) {
        this.rootView = rootView;
        this.leftPlaceHolder = leftPlaceHolder;
        this.lnMessageParent = lnMessageParent;
        this.middlePlaceHolder = middlePlaceHolder;
        this.msgNormal = msgNormal;
        this.msgNormalName = msgNormalName;
        this.msgTips = msgTips;
        this.noticeContentLl = noticeContentLl;
        this.noticeDetailLl = noticeDetailLl;
        this.rightPlaceHolder = rightPlaceHolder;
        this.tvMsgSender = tvMsgSender;
        this.tvMsgText = tvMsgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInMeetingNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmInMeetingNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: with true, LayoutInflater would return the parent
        // instead of the new root, and bind would then search the wrong view. The parent is still
        // passed so that layout params suited to that container are generated for the root.
        View root = inflater.inflate(R.layout.wm_in_meeting_notice_item, parent, false);
        if (attachToParent) {
            // The view is attached after inflation and before bind; when attachToParent is true,
            // parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmInMeetingNoticeItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below, with id still holding the id that failed. For example, if msgNormal is
        // missing, id equals R.id.msgNormal at the break, the lookups from msgNormalName onward
        // never run, and the message names msgNormal.
        missingId: {
            id = R.id.leftPlaceHolder;
            View leftPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (leftPlaceHolder == null) {
                break missingId;
            }

            // This is not a lookup: the root itself serves as lnMessageParent, so the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout lnMessageParent = (LinearLayout) rootView;

            id = R.id.middlePlaceHolder;
            LinearLayout middlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (middlePlaceHolder == null) {
                break missingId;
            }

            id = R.id.msgNormal;
            LinearLayout msgNormal = ViewBindings.findChildViewById(rootView, id);
            if (msgNormal == null) {
                break missingId;
            }

            id = R.id.msgNormalName;
            RelativeLayout msgNormalName = ViewBindings.findChildViewById(rootView, id);
            if (msgNormalName == null) {
                break missingId;
            }

            id = R.id.msgTips;
            TextView msgTips = ViewBindings.findChildViewById(rootView, id);
            if (msgTips == null) {
                break missingId;
            }

            id = R.id.noticeContentLl;
            LinearLayout noticeContentLl = ViewBindings.findChildViewById(rootView, id);
            if (noticeContentLl == null) {
                break missingId;
            }

            id = R.id.noticeDetailLl;
            LinearLayout noticeDetailLl = ViewBindings.findChildViewById(rootView, id);
            if (noticeDetailLl == null) {
                break missingId;
            }

            id = R.id.rightPlaceHolder;
            View rightPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (rightPlaceHolder == null) {
                break missingId;
            }

            id = R.id.tvMsgSender;
            TextView tvMsgSender = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgSender == null) {
                break missingId;
            }

            id = R.id.tvMsgText;
            AppCompatTextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so the constructor never receives
            // a null view.
            return new WmInMeetingNoticeItemBinding((LinearLayout) rootView, leftPlaceHolder, lnMessageParent,
                    middlePlaceHolder, msgNormal, msgNormalName, msgTips, noticeContentLl, noticeDetailLl,
                    rightPlaceHolder, tvMsgSender, tvMsgText);
        }
        // Converts the numeric id into its package:type/entry resource name, so the error names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
