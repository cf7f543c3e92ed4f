/*
 * Binds the meeting-calling layout to typed fields. Either inflate overload builds the view tree
 * from the layout resource and passes it to bind. bind finds each required child by ID and hands
 * them, with the root cast to ShadowLayout, to the private constructor. Callers add getRoot to
 * their own hierarchy and fill or read the text views through the public fields. bind never
 * returns a partly filled object; it throws as soon as a child is missing.
 */
package com.sysarix.kuasheng.biz.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.meeting.R;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

public final class ViewMeetingCallingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout lLRoot;

  @NonNull
  public final TextView meetingCallingGo;

  @NonNull
  public final TextView meetingCallingKnow;

  @NonNull
  public final TextView meetingCallingMeetingCode;

  @NonNull
  public final TextView meetingCallingMeetingRoom;

  @NonNull
  public final TextView meetingCallingName;

  @NonNull
  public final TextView meetingCallingTitle;

  private ViewMeetingCallingBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout lLRoot,
      @NonNull TextView meetingCallingGo, @NonNull TextView meetingCallingKnow,
      @NonNull TextView meetingCallingMeetingCode, @NonNull TextView meetingCallingMeetingRoom,
      @NonNull TextView meetingCallingName, @NonNull TextView meetingCallingTitle) {
    this.rootView = rootView;
    this.lLRoot = lLRoot;
    this.meetingCallingGo = meetingCallingGo;
    this.meetingCallingKnow = meetingCallingKnow;
    this.meetingCallingMeetingCode = meetingCallingMeetingCode;
    this.meetingCallingMeetingRoom = meetingCallingMeetingRoom;
    this.meetingCallingName = meetingCallingName;
    this.meetingCallingTitle = meetingCallingTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so no parent layout params are applied and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, keeps the returned view as the
    // layout's own root rather than the parent, which bind needs for its cast. When attachToParent
    // is true, parent must be non-null or addView throws.
    final View view = inflater.inflate(R.layout.view_meeting_calling, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static ViewMeetingCallingBinding bind(@NonNull View view) {
    // id always holds the last ID tried, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out to the error path. The return inside runs only when all seven
    // children are found, and the fixed lookup order means the first missing one is the one
    // reported.
    missingId: {
      id = R.id.lLRoot;

      LinearLayout lLRoot = ViewBindings.findChildViewById(view, id);
      if (lLRoot == null) {
        break missingId;
      }

      id = R.id.meeting_calling_go;

      TextView meetingCallingGo = ViewBindings.findChildViewById(view, id);
      if (meetingCallingGo == null) {
        break missingId;
      }

      id = R.id.meeting_calling_know;

      TextView meetingCallingKnow = ViewBindings.findChildViewById(view, id);
      if (meetingCallingKnow == null) {
        break missingId;
      }

      id = R.id.meeting_calling_meeting_code;

      TextView meetingCallingMeetingCode = ViewBindings.findChildViewById(view, id);
      if (meetingCallingMeetingCode == null) {
        break missingId;
      }

      id = R.id.meeting_calling_meeting_room;

      TextView meetingCallingMeetingRoom = ViewBindings.findChildViewById(view, id);
      if (meetingCallingMeetingRoom == null) {
        break missingId;
      }

      id = R.id.meeting_calling_name;

      TextView meetingCallingName = ViewBindings.findChildViewById(view, id);
      if (meetingCallingName == null) {
        break missingId;
      }

      id = R.id.meeting_calling_title;

      TextView meetingCallingTitle = ViewBindings.findChildViewById(view, id);
      if (meetingCallingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new ViewMeetingCallingBinding((ShadowLayout) view, lLRoot, meetingCallingGo,
          meetingCallingKnow, meetingCallingMeetingCode, meetingCallingMeetingRoom,
          meetingCallingName, meetingCallingTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message names
    // the missing view rather than a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
