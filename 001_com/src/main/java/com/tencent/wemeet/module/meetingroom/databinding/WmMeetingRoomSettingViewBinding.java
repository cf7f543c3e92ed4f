/*
 * Binds the schedule meeting-room settings layout, whose root is a ScheduleMeetingRoomSettingView,
 * and exposes nine of its children as typed fields covering location, secrecy, multi-room info and
 * tips. The inflate methods create the layout and hand its root to bind, which can also wrap a
 * view inflated elsewhere. bind looks up the children one by one in a fixed order and stops at the
 * first absent id. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns it.
 */
package com.tencent.wemeet.module.meetingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetingroom.R;
import com.tencent.wemeet.module.meetingroom.view.ExpandableInfoFlowLayout;
import com.tencent.wemeet.module.meetingroom.view.ScheduleMeetingRoomSettingView;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;

public final class WmMeetingRoomSettingViewBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to its custom view type, and it is what getRoot
   * returns.
   */
  private final ScheduleMeetingRoomSettingView rootView;

  public final ConstraintLayout clLocation;

  public final WMSettingItem clSecretiveMeeting;

  public final EditText etScheduleLocation;

  public final FrameLayout flMultiMeetingRoom;

  public final ImageView ivExpandRoomInfo;

  public final TextView meetingRoom;

  public final ExpandableInfoFlowLayout multiMeetingRoomInfo;

  public final TextView tvLabelLocation;

  public final WMMessageEx tvMeetingRoomTips;

  /**
   * Private, so bind is the only way to build an instance, and it passes a non-null value for
   * every child.
   */
  private WmMeetingRoomSettingViewBinding(
      ScheduleMeetingRoomSettingView rootView, ConstraintLayout clLocation,
      WMSettingItem clSecretiveMeeting, EditText etScheduleLocation,
      FrameLayout flMultiMeetingRoom, ImageView ivExpandRoomInfo,
      TextView meetingRoom, ExpandableInfoFlowLayout multiMeetingRoomInfo,
      TextView tvLabelLocation, WMMessageEx tvMeetingRoomTips) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.clSecretiveMeeting = clSecretiveMeeting;
    this.etScheduleLocation = etScheduleLocation;
    this.flMultiMeetingRoom = flMultiMeetingRoom;
    this.ivExpandRoomInfo = ivExpandRoomInfo;
    this.meetingRoom = meetingRoom;
    this.multiMeetingRoomInfo = multiMeetingRoomInfo;
    this.tvLabelLocation = tvLabelLocation;
    this.tvMeetingRoomTips = tvMeetingRoomTips;
  }

  @Override
  public ScheduleMeetingRoomSettingView getRoot() {
    return rootView;
  }

  public static WmMeetingRoomSettingViewBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attach false. The other overload with a null parent and attach
    // true would throw at addView.
    return inflate(inflater, null, false);
  }

  public static WmMeetingRoomSettingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent.
    // Attaching afterwards by hand gives the same tree when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_meeting_room_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmMeetingRoomSettingViewBinding bind(View rootView) {
    // id holds the first required child that was not found
    int id;
    // Nine lookups run in the order of the fields. Any absent child breaks out of this block with
    // id still set to that child, so later lookups are skipped.
    missingId: {
      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clSecretiveMeeting;
      WMSettingItem clSecretiveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (clSecretiveMeeting == null) {
        break missingId;
      }

      id = R.id.etScheduleLocation;
      EditText etScheduleLocation = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleLocation == null) {
        break missingId;
      }

      id = R.id.flMultiMeetingRoom;
      FrameLayout flMultiMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (flMultiMeetingRoom == null) {
        break missingId;
      }

      id = R.id.ivExpandRoomInfo;
      ImageView ivExpandRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandRoomInfo == null) {
        break missingId;
      }

      id = R.id.meetingRoom;
      TextView meetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoom == null) {
        break missingId;
      }

      id = R.id.multiMeetingRoomInfo;
      ExpandableInfoFlowLayout multiMeetingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiMeetingRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvLabelLocation;
      TextView tvLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLocation == null) {
        break missingId;
      }

      id = R.id.tvMeetingRoomTips;
      WMMessageEx tvMeetingRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoomTips == null) {
        break missingId;
      }

      // The root cast happens only once all nine children are found. A root that is not a
      // ScheduleMeetingRoomSettingView throws ClassCastException instead of the missing-view
      // error.
      return new WmMeetingRoomSettingViewBinding((ScheduleMeetingRoomSettingView) rootView, clLocation,
          clSecretiveMeeting, etScheduleLocation, flMultiMeetingRoom, ivExpandRoomInfo,
          meetingRoom, multiMeetingRoomInfo, tvLabelLocation, tvMeetingRoomTips);
    }
    // Example: if the first eight children are found but tvMeetingRoomTips is not, id holds
    // R.id.tvMeetingRoomTips and the exception names that resource. If clLocation were absent,
    // none of the later lookups would run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
