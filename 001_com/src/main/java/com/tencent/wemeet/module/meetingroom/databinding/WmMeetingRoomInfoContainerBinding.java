/*
 * Wraps the meeting-room info container layout and exposes its cancel icon and info text as typed
 * fields. Both inflate methods end in bind, which looks each child up by id and throws on the
 * first one that is absent.
 */
package com.tencent.wemeet.module.meetingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetingroom.R;

public final class WmMeetingRoomInfoContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMultiMeetingRoomInfo;

  public final ImageView ivMultiCancelMeetingRoom;

  public final TextView tvMultiMeetingRoomInfo;

  private WmMeetingRoomInfoContainerBinding(ConstraintLayout rootView,
      ConstraintLayout clMultiMeetingRoomInfo,
      ImageView ivMultiCancelMeetingRoom, TextView tvMultiMeetingRoomInfo) {
    this.rootView = rootView;
    this.clMultiMeetingRoomInfo = clMultiMeetingRoomInfo;
    this.ivMultiCancelMeetingRoom = ivMultiCancelMeetingRoom;
    this.tvMultiMeetingRoomInfo = tvMultiMeetingRoomInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and attach false. Calling the three-argument form with a null parent and
   * attach true would fail at addView.
   */
  public static WmMeetingRoomInfoContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WmMeetingRoomInfoContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout's own root is always returned, which bind needs.
    // The optional attach is then done by hand.
    View root = inflater.inflate(R.layout.wm_meeting_room_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmMeetingRoomInfoContainerBinding bind(View rootView) {
    // The root itself serves as clMultiMeetingRoomInfo, so the same object is stored twice. A root
    // that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout clMultiMeetingRoomInfo = (ConstraintLayout) rootView;

    // id holds the first required child that was not found
    int id;
    missingId: {
      id = R.id.ivMultiCancelMeetingRoom;
      ImageView ivMultiCancelMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiCancelMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tvMultiMeetingRoomInfo;
      TextView tvMultiMeetingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiMeetingRoomInfo == null) {
        break missingId;
      }

      return new WmMeetingRoomInfoContainerBinding((ConstraintLayout) rootView,
          clMultiMeetingRoomInfo, ivMultiCancelMeetingRoom, tvMultiMeetingRoomInfo);
    }
    // Example: if the cancel icon is found but the info text is not, id still holds
    // R.id.tvMultiMeetingRoomInfo, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
