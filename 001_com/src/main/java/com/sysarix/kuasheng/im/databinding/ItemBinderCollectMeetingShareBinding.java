/*
 * Binds the meeting-share entry of a collected item: one tip icon and eleven text views under a
 * LinearLayout root. inflate builds the tree from item_binder_collect_meeting_share, optionally
 * adds it to a parent, and passes it to bind. bind looks up all twelve children in declaration
 * order and stops at the first missing one. Only when every lookup succeeds does it call the
 * private constructor, so each public field of a returned instance refers to a view that was
 * present.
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
 * 记录item view binding 会议
 *
 */
public final class ItemBinderCollectMeetingShareBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only non-text child; it is the first one bind looks up.
     */
    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final TextView tvConfirmBtn;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMeeting;

    @NonNull
    public final TextView tvSponsor;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTimeEndTip;

    /**
     * The start and end time views each have a matching tip view, and bind requires all four of
     * them.
     */
    @NonNull
    public final TextView tvTimeStart;

    @NonNull
    public final TextView tvTimeStartTip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * All eleven TextView parameters share one type, so the compiler cannot catch two swapped
     * arguments. bind passes them in declaration order, and any new field must go into the same
     * position in both places.
     */
    private ItemBinderCollectMeetingShareBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageView ivTipIcon, @NonNull TextView tvConfirmBtn, @NonNull TextView tvDuration,
                                                 @NonNull TextView tvMeeting, @NonNull TextView tvSponsor, @NonNull TextView tvTime,
                                                 @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndTip, @NonNull TextView tvTimeStart,
                                                 @NonNull TextView tvTimeStartTip, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTipIcon = ivTipIcon;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvDuration = tvDuration;
        this.tvMeeting = tvMeeting;
        this.tvSponsor = tvSponsor;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeEndTip = tvTimeEndTip;
        this.tvTimeStart = tvTimeStart;
        this.tvTimeStartTip = tvTimeStartTip;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectMeetingShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and leaves the root detached, so it has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectMeetingShareBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when a parent is given; the parent only supplies
        // layout params until addView runs below.
        View root = inflater.inflate(R.layout.item_binder_collect_meeting_share, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectMeetingShareBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Twelve lookups follow in fixed order, and each one can end the block early with id
            // set to the view it failed on.
            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tv_confirm_btn;
            TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmBtn == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_meeting;
            TextView tvMeeting = ViewBindings.findChildViewById(rootView, id);
            if (tvMeeting == null) {
                break missingId;
            }

            id = R.id.tv_sponsor;
            TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsor == null) {
                break missingId;
            }

            // tv_time is the sixth lookup, so an absence here means the first five children were
            // found.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_end;
            TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_time_end_tip;
            TextView tvTimeEndTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEndTip == null) {
                break missingId;
            }

            id = R.id.tv_time_start;
            TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStart == null) {
                break missingId;
            }

            id = R.id.tv_time_start_tip;
            TextView tvTimeStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStartTip == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemBinderCollectMeetingShareBinding((LinearLayout) rootView, ivTipIcon,
                    tvConfirmBtn, tvDuration, tvMeeting, tvSponsor, tvTime, tvTimeEnd, tvTimeEndTip,
                    tvTimeStart, tvTimeStartTip, tvTip, tvTitle);
        }
        // Example: if tv_duration is absent, the first two lookups succeed, the third sets id to
        // R.id.tv_duration and breaks, and the remaining nine are never looked up. The message
        // then names tv_duration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
