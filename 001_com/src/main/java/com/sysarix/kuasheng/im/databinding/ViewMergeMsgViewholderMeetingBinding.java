/*
 * Binds the views of the view_merge_msg_viewholder_meeting layout, whose root is a LinearLayout,
 * to typed final fields so callers can reach them without their own lookups. The inflate overloads
 * build the view tree and hand its root to bind. bind finds each required child by id, throws if
 * one is missing, and otherwise passes them all to the private constructor. An instance comes only
 * from inflate or bind, and its fields never change afterwards.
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

public final class ViewMergeMsgViewholderMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child. Changes made through this field and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout messageItemMeeting;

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
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ViewMergeMsgViewholderMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull LinearLayout messageItemMeeting,
      @NonNull TextView tvCode, @NonNull TextView tvConfirmBtn, @NonNull TextView tvDuration,
      @NonNull TextView tvMeeting, @NonNull TextView tvSponsor, @NonNull TextView tvTime,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndTip, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartTip, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.messageItemMeeting = messageItemMeeting;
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
  public static ViewMergeMsgViewholderMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. Passing the parent still lets
   * LayoutInflater build layout params from it, and the optional addView then attaches the root. A
   * true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewMergeMsgViewholderMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one not found, so on a break id
   * holds the id of the view that failed. For example, a root with iv_tip_icon and tv_code but no
   * tv_confirm_btn leaves id at R.id.tv_confirm_btn, and the views after it are never looked up.
   */
  @NonNull
  public static ViewMergeMsgViewholderMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_tip_icon;
      // findChildViewById searches only below rootView, so a match on the root's own id would not
      // count.
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      // The root is cast here without setting id, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message below.
      LinearLayout messageItemMeeting = (LinearLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderMeetingBinding((LinearLayout) rootView, ivTipIcon,
          messageItemMeeting, tvCode, tvConfirmBtn, tvDuration, tvMeeting, tvSponsor, tvTime,
          tvTimeEnd, tvTimeEndTip, tvTimeStart, tvTimeStartTip, tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
