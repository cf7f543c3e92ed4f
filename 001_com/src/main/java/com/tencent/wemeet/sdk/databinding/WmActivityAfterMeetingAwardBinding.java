/*
 * Wraps an inflated after-meeting award layout whose root is itself an AfterMeetingAwardView, and
 * exposes that root through getRoot. Both inflate overloads end in bind, which checks for null and
 * casts; the layout has no child views to look up.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingAwardView;

public final class WmActivityAfterMeetingAwardBinding implements ViewBinding {
  @NonNull
  private final AfterMeetingAwardView rootView;

  private WmActivityAfterMeetingAwardBinding(@NonNull AfterMeetingAwardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AfterMeetingAwardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAfterMeetingAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAfterMeetingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.wm_activity_after_meeting_award, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAfterMeetingAwardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new WmActivityAfterMeetingAwardBinding((AfterMeetingAwardView) rootView);
  }
}
