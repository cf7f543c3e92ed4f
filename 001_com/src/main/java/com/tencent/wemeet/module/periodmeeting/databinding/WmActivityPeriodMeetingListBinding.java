/*
 * Binds the period-meeting list layout, whose root is a PeriodMeetingListView. bind casts that
 * root once for rootView and once for viewMeetingDetailInfo, so the two fields hold the same
 * object and no child lookup is needed.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.PeriodMeetingListView;

public final class WmActivityPeriodMeetingListBinding implements ViewBinding {
  @NonNull
  private final PeriodMeetingListView rootView;

  /**
   * Refers to the same view as the root.
   */
  @NonNull
  public final PeriodMeetingListView viewMeetingDetailInfo;

  private WmActivityPeriodMeetingListBinding(@NonNull PeriodMeetingListView rootView,
      @NonNull PeriodMeetingListView viewMeetingDetailInfo) {
    this.rootView = rootView;
    this.viewMeetingDetailInfo = viewMeetingDetailInfo;
  }

  @NonNull
  @Override
  public PeriodMeetingListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPeriodMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPeriodMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_period_meeting_list, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPeriodMeetingListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a PeriodMeetingListView.
    PeriodMeetingListView viewMeetingDetailInfo = (PeriodMeetingListView) rootView;

    return new WmActivityPeriodMeetingListBinding((PeriodMeetingListView) rootView,
        viewMeetingDetailInfo);
  }
}
