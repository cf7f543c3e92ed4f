/*
 * Wraps the message_item_meeting_card layout, a LinearLayout root carrying one ImageView and
 * twelve TextViews, and exposes each of them as a final field. inflate creates the view tree and
 * passes it to bind. bind fetches every child by id in a fixed order and builds the binding only
 * once all of them are found. The root is stored twice: as rootView behind getRoot and as the
 * public messageItemMeetingCard field.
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

public final class MessageItemMeetingCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout messageItemMeetingCard;

  @NonNull
  public final TextView tvCode;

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

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStartTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private MessageItemMeetingCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull LinearLayout messageItemMeetingCard,
      @NonNull TextView tvCode, @NonNull TextView tvConfirmBtn, @NonNull TextView tvDuration,
      @NonNull TextView tvMeeting, @NonNull TextView tvSponsor, @NonNull TextView tvTime,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndTip, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartTip, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.messageItemMeetingCard = messageItemMeetingCard;
    this.tvCode = tvCode;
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
  public static MessageItemMeetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMeetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below through addView, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.message_item_meeting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMeetingCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing child into a jump to the throw below, with id left at
    // the last id tried, so one error path serves all thirteen lookups.
    missingId: {
      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a layout whose root is another ViewGroup fails
      // with ClassCastException rather than with the missing-view error.
      LinearLayout messageItemMeetingCard = (LinearLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      // Example: if only tv_title is absent, the twelve earlier lookups succeed, id ends as
      // R.id.tv_title, and the error names that resource.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MessageItemMeetingCardBinding((LinearLayout) rootView, ivTipIcon,
          messageItemMeetingCard, tvCode, tvConfirmBtn, tvDuration, tvMeeting, tvSponsor, tvTime,
          tvTimeEnd, tvTimeEndTip, tvTimeStart, tvTimeStartTip, tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
