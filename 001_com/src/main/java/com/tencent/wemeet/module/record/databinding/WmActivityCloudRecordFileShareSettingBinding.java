/*
 * Binds the cloud record file share setting layout, whose root is itself a
 * CloudRecordFileShareSettingView. Callers either inflate the layout through the static inflate
 * overloads, which end in bind, or pass an existing root straight to bind. The binding then
 * exposes that same root both through getRoot() and as a public field.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordFileShareSettingView;

public final class WmActivityCloudRecordFileShareSettingBinding implements ViewBinding {
  @NonNull
  private final CloudRecordFileShareSettingView rootView;

  @NonNull
  public final CloudRecordFileShareSettingView cloudRecordFileShareSettingView;

  private WmActivityCloudRecordFileShareSettingBinding(
      @NonNull CloudRecordFileShareSettingView rootView,
      @NonNull CloudRecordFileShareSettingView cloudRecordFileShareSettingView) {
    this.rootView = rootView;
    this.cloudRecordFileShareSettingView = cloudRecordFileShareSettingView;
  }

  @Override
  @NonNull
  public CloudRecordFileShareSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityCloudRecordFileShareSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityCloudRecordFileShareSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; attaching happens below through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_cloud_record_file_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityCloudRecordFileShareSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so the field and rootView are one object; a root of another
    // type fails this cast.
    CloudRecordFileShareSettingView cloudRecordFileShareSettingView = (CloudRecordFileShareSettingView) rootView;

    return new WmActivityCloudRecordFileShareSettingBinding((CloudRecordFileShareSettingView) rootView,
      cloudRecordFileShareSettingView);
  }
}
