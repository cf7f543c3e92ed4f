/*
 * Binds the views of the R.layout.wm_in_meeting_open_app_item layout, a LinearLayout root with
 * text views, an ImageView and a ProgressBar, to typed final fields. inflate builds the tree and
 * passes it to bind. bind looks up each child in a fixed order, starting with ivSendFailed, and
 * only builds the binding once all of them are found. The root is stored twice, as rootView for
 * getRoot and as lnMessageParent. Instances hold only view references and can be created only
 * through bind.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmInMeetingOpenAppItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same object as lnMessageParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSendFailed;

    @NonNull
    public final View leftPlaceHolder;

    /**
     * Not found by id: bind casts the root into this field, so it adds no lookup and can never be
     * the reason bind throws.
     */
    @NonNull
    public final LinearLayout lnMessageParent;

    @NonNull
    public final LinearLayout middlePlaceHolder;

    @NonNull
    public final LinearLayout msgNormal;

    @NonNull
    public final TextView msgTips;

    @NonNull
    public final ProgressBar pbSendLoading;

    @NonNull
    public final View rightPlaceHolder;

    @NonNull
    public final TextView tvMsgPrivateLabel;

    @NonNull
    public final TextView tvMsgSender;

    @NonNull
    public final TextView tvMsgSendto;

    @NonNull
    public final TextView tvMsgUsername;

    /**
     * Private, so that every instance comes from bind after all of its lookups have succeeded; the
     * fields are assigned without any null checks.
     */
    private WmInMeetingOpenAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSendFailed,
            @NonNull View leftPlaceHolder, @NonNull LinearLayout lnMessageParent,
            @NonNull LinearLayout middlePlaceHolder, @NonNull LinearLayout msgNormal, @NonNull TextView msgTips,
            @NonNull ProgressBar pbSendLoading, @NonNull View rightPlaceHolder,
            @NonNull TextView tvMsgPrivateLabel, @NonNull TextView tvMsgSender, @NonNull TextView tvMsgSendto,
            @NonNull TextView tvMsgUsername) {
        this.rootView = rootView;
        this.ivSendFailed = ivSendFailed;
        this.leftPlaceHolder = leftPlaceHolder;
        this.lnMessageParent = lnMessageParent;
        this.middlePlaceHolder = middlePlaceHolder;
        this.msgNormal = msgNormal;
        this.msgTips = msgTips;
        this.pbSendLoading = pbSendLoading;
        this.rightPlaceHolder = rightPlaceHolder;
        this.tvMsgPrivateLabel = tvMsgPrivateLabel;
        this.tvMsgSender = tvMsgSender;
        this.tvMsgSendto = tvMsgSendto;
        this.tvMsgUsername = tvMsgUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInMeetingOpenAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the root gets no container-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmInMeetingOpenAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because true would make LayoutInflater return
        // the parent and bind would then look up views under the wrong root. The parent is passed
        // only so that matching layout params are generated.
        View root = inflater.inflate(R.layout.wm_in_meeting_open_app_item, parent, false);
        // The view is added only after inflation; this path needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmInMeetingOpenAppItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // On any missing view, the break skips the return and reaches the throw, with id set to
        // the last id tried. For example, if pbSendLoading is absent, ivSendFailed through msgTips
        // have already been found, rightPlaceHolder and the later views are never searched, and
        // the exception names pbSendLoading.
        missingId: {
            id = R.id.ivSendFailed;
            ImageView ivSendFailed = ViewBindings.findChildViewById(rootView, id);
            if (ivSendFailed == null) {
                break missingId;
            }

            id = R.id.leftPlaceHolder;
            View leftPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (leftPlaceHolder == null) {
                break missingId;
            }

            // The root doubles as lnMessageParent; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout, even when every child exists.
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

            id = R.id.msgTips;
            TextView msgTips = ViewBindings.findChildViewById(rootView, id);
            if (msgTips == null) {
                break missingId;
            }

            id = R.id.pbSendLoading;
            ProgressBar pbSendLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbSendLoading == null) {
                break missingId;
            }

            id = R.id.rightPlaceHolder;
            View rightPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (rightPlaceHolder == null) {
                break missingId;
            }

            id = R.id.tvMsgPrivateLabel;
            TextView tvMsgPrivateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgPrivateLabel == null) {
                break missingId;
            }

            id = R.id.tvMsgSender;
            TextView tvMsgSender = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgSender == null) {
                break missingId;
            }

            id = R.id.tvMsgSendto;
            TextView tvMsgSendto = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgSendto == null) {
                break missingId;
            }

            id = R.id.tvMsgUsername;
            TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgUsername == null) {
                break missingId;
            }

            // Runs only after every lookup has passed, so every argument is non-null.
            return new WmInMeetingOpenAppItemBinding((LinearLayout) rootView, ivSendFailed, leftPlaceHolder,
                    lnMessageParent, middlePlaceHolder, msgNormal, msgTips, pbSendLoading, rightPlaceHolder,
                    tvMsgPrivateLabel, tvMsgSender, tvMsgSendto, tvMsgUsername);
        }
        // Converts the id that failed into its resource name, so the exception message identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
