/*
 * Wraps the after-meeting summary layout, whose root view is an AfterMeetingSummaryView, behind
 * the ViewBinding interface. Both inflate overloads produce the root and pass it to bind, which
 * null-checks and casts it; no child views are bound.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingSummaryView;

public final class WmActivityAfterMeetingSummaryBinding implements ViewBinding {
  @NonNull
  private final AfterMeetingSummaryView rootView;

  private WmActivityAfterMeetingSummaryBinding(@NonNull AfterMeetingSummaryView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AfterMeetingSummaryView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAfterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAfterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so at this point the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.wm_activity_after_meeting_summary, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAfterMeetingSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root view is not an AfterMeetingSummaryView.
    return new WmActivityAfterMeetingSummaryBinding((AfterMeetingSummaryView) rootView);
  }
}
