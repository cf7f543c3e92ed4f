/*
 * Binds the period-meeting custom-repeat layout, whose root is a PeriodMeetingCustomRepeatView.
 * The public viewMeetingDetailInfo field is filled with that root itself, so bind does no child
 * lookup and both fields point to one object.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.PeriodMeetingCustomRepeatView;

public final class WmActivityPeriodMeetingCustomRepeatBinding implements ViewBinding {
  @NonNull
  private final PeriodMeetingCustomRepeatView rootView;

  /**
   * Same instance as rootView; exposed directly, while rootView is reached through getRoot.
   */
  @NonNull
  public final PeriodMeetingCustomRepeatView viewMeetingDetailInfo;

  private WmActivityPeriodMeetingCustomRepeatBinding(@NonNull PeriodMeetingCustomRepeatView rootView,
      @NonNull PeriodMeetingCustomRepeatView viewMeetingDetailInfo) {
    this.rootView = rootView;
    this.viewMeetingDetailInfo = viewMeetingDetailInfo;
  }

  @NonNull
  @Override
  public PeriodMeetingCustomRepeatView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPeriodMeetingCustomRepeatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPeriodMeetingCustomRepeatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not the parent; the optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.wm_activity_period_meeting_custom_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPeriodMeetingCustomRepeatBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly since @NonNull gives no run-time check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PeriodMeetingCustomRepeatView viewMeetingDetailInfo = (PeriodMeetingCustomRepeatView) rootView;

    return new WmActivityPeriodMeetingCustomRepeatBinding((PeriodMeetingCustomRepeatView) rootView,
        viewMeetingDetailInfo);
  }
}
