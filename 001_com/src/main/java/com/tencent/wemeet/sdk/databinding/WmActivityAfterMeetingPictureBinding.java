/*
 * Binds the after-meeting picture layout, whose root is an AfterMeetingPictureView and which
 * references no child views. The one-argument inflate delegates with a null parent, the
 * three-argument one inflates and optionally attaches, and both finish in bind.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingPictureView;

public final class WmActivityAfterMeetingPictureBinding implements ViewBinding {
  @NonNull
  private final AfterMeetingPictureView rootView;

  private WmActivityAfterMeetingPictureBinding(@NonNull AfterMeetingPictureView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AfterMeetingPictureView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAfterMeetingPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAfterMeetingPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.wm_activity_after_meeting_picture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAfterMeetingPictureBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmActivityAfterMeetingPictureBinding((AfterMeetingPictureView) rootView);
  }
}
