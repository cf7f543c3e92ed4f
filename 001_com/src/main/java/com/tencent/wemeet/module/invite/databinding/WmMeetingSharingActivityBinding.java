/*
 * Wraps a layout whose root is a MeetingShareView and exposes no child fields, so callers use
 * getRoot for everything. inflate creates the view detached, appends it to parent only on request,
 * and then bind checks and casts it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.MeetingShareView;

public final class WmMeetingSharingActivityBinding implements ViewBinding {
  @NonNull
  private final MeetingShareView rootView;

  private WmMeetingSharingActivityBinding(@NonNull MeetingShareView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MeetingShareView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingSharingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMeetingSharingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params. addView below requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_meeting_sharing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMeetingSharingActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class throws ClassCastException here.
    return new WmMeetingSharingActivityBinding((MeetingShareView) rootView);
  }
}
