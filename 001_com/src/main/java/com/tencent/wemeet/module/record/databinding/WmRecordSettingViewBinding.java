/*
 * Holds the layout wm_record_setting_view, whose root is a RecordSettingView; no child views are
 * exposed, so the holder is only that root under its own type.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.RecordSettingView;

/**
 * Description: 录制设置view
 */
public final class WmRecordSettingViewBinding implements ViewBinding {
  @NonNull
  private final RecordSettingView rootView;

  private WmRecordSettingViewBinding(@NonNull RecordSettingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecordSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_record_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRecordSettingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Beyond the null check, this cast is the only requirement: a view that is not a
    // RecordSettingView throws ClassCastException.
    return new WmRecordSettingViewBinding((RecordSettingView) rootView);
  }
}
