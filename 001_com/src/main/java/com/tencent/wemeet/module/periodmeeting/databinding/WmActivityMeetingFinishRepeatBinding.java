/*
 * Binds the meeting-finish-repeat layout, whose root is itself a MeetingFinishRepeatView, so the
 * binding holds only that root. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.MeetingFinishRepeatView;

public final class WmActivityMeetingFinishRepeatBinding implements ViewBinding {
  @NonNull
  private final MeetingFinishRepeatView rootView;

  private WmActivityMeetingFinishRepeatBinding(@NonNull MeetingFinishRepeatView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MeetingFinishRepeatView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityMeetingFinishRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMeetingFinishRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.wm_activity_meeting_finish_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityMeetingFinishRepeatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a MeetingFinishRepeatView.
    return new WmActivityMeetingFinishRepeatBinding((MeetingFinishRepeatView) rootView);
  }
}
