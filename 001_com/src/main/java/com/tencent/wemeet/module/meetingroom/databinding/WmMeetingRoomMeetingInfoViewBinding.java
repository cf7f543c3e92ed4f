/*
 * Gives typed access to the children of the meeting-room meeting-info layout, whose root is a
 * MeetingRoomMeetingInfoView. The inflate methods build the layout and pass its root to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up five children in a fixed order and
 * throws on the first one absent, so a layout change that drops or renames one of these ids fails
 * at binding time instead of later.
 */
package com.tencent.wemeet.module.meetingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetingroom.R;
import com.tencent.wemeet.module.meetingroom.view.MeetingRoomMeetingInfoView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingInfoInviteOptionViewToggle;

public final class WmMeetingRoomMeetingInfoViewBinding implements ViewBinding {
  private final MeetingRoomMeetingInfoView rootView;

  public final ConstraintLayout clMeetingRoom;

  public final MeetingInfoInviteOptionViewToggle clMultiMeetingRoom;

  public final TextView tvMeetingRoom;

  public final TextView tvMeetingRoomTitle;

  public final ExpandableTextContainer tvMultiMeetingRoom;

  private WmMeetingRoomMeetingInfoViewBinding(MeetingRoomMeetingInfoView rootView,
      ConstraintLayout clMeetingRoom,
      MeetingInfoInviteOptionViewToggle clMultiMeetingRoom, TextView tvMeetingRoom,
      TextView tvMeetingRoomTitle, ExpandableTextContainer tvMultiMeetingRoom) {
    this.rootView = rootView;
    this.clMeetingRoom = clMeetingRoom;
    this.clMultiMeetingRoom = clMultiMeetingRoom;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingRoomTitle = tvMeetingRoomTitle;
    this.tvMultiMeetingRoom = tvMultiMeetingRoom;
  }

  @Override
  public MeetingRoomMeetingInfoView getRoot() {
    return rootView;
  }

  public static WmMeetingRoomMeetingInfoViewBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and attach false, so no addView happens. Passing null with attach true to
    // the other overload would throw at addView.
    return inflate(inflater, null, false);
  }

  public static WmMeetingRoomMeetingInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the returned view is the layout root bind
    // expects. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_meeting_room_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmMeetingRoomMeetingInfoViewBinding bind(View rootView) {
    // id holds the first required child that was not found
    int id;
    // Children are checked in declaration order, so when several are absent only the first one,
    // starting with clMeetingRoom, is reported.
    missingId: {
      id = R.id.clMeetingRoom;
      ConstraintLayout clMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingRoom == null) {
        break missingId;
      }

      id = R.id.clMultiMeetingRoom;
      MeetingInfoInviteOptionViewToggle clMultiMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMultiMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tvMeetingRoom;
      TextView tvMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tvMeetingRoomTitle;
      TextView tvMeetingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvMultiMeetingRoom;
      ExpandableTextContainer tvMultiMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiMeetingRoom == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new WmMeetingRoomMeetingInfoViewBinding((MeetingRoomMeetingInfoView) rootView, clMeetingRoom,
          clMultiMeetingRoom, tvMeetingRoom, tvMeetingRoomTitle, tvMultiMeetingRoom);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Reaching
    // this point always ends in the exception and never in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
