/*
 * Binds the cloud record setting layout, whose root is a CloudRecordSettingView, and exposes it
 * both through getRoot() and as the activityMeetingSetting field. The inflate overloads feed into
 * bind, which only checks for null and casts.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.CloudRecordSettingView;

public final class WmActivityCloudRecordSettingBinding implements ViewBinding {
  @NonNull
  private final CloudRecordSettingView rootView;

  @NonNull
  public final CloudRecordSettingView activityMeetingSetting;

  private WmActivityCloudRecordSettingBinding(@NonNull CloudRecordSettingView rootView,
      @NonNull CloudRecordSettingView activityMeetingSetting) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
  }

  @Override
  @NonNull
  public CloudRecordSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityCloudRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityCloudRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.wm_activity_cloud_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityCloudRecordSettingBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the sole bound view; a root that is not a CloudRecordSettingView throws
    // ClassCastException.
    CloudRecordSettingView activityMeetingSetting = (CloudRecordSettingView) rootView;

    return new WmActivityCloudRecordSettingBinding((CloudRecordSettingView) rootView,
      activityMeetingSetting);
  }
}
