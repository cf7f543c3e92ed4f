/*
 * Binds a layout whose root is itself a MeetingInfoView, with no child lookups. The inflate
 * overloads inflate the layout resource and hand the root to bind. bind checks the root for null
 * and casts it. Both fields point to that same root object.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingInfoView;

public final class WmActivityMeetingDetailInfoBinding implements ViewBinding {
  @NonNull
  private final MeetingInfoView rootView;

  @NonNull
  public final MeetingInfoView viewMeetingDetailInfo;

  private WmActivityMeetingDetailInfoBinding(@NonNull MeetingInfoView rootView,
      @NonNull MeetingInfoView viewMeetingDetailInfo) {
    this.rootView = rootView;
    this.viewMeetingDetailInfo = viewMeetingDetailInfo;
  }

  @Override
  @NonNull
  public MeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityMeetingDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMeetingDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_meeting_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityMeetingDetailInfoBinding bind(@NonNull View rootView) {
    // Runtime guard in addition to the annotation. A null root fails here with message "rootView"
    // rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the viewMeetingDetailInfo id, so no lookup is needed. A root of another
    // type throws ClassCastException.
    MeetingInfoView viewMeetingDetailInfo = (MeetingInfoView) rootView;

    return new WmActivityMeetingDetailInfoBinding((MeetingInfoView) rootView,
        viewMeetingDetailInfo);
  }
}
