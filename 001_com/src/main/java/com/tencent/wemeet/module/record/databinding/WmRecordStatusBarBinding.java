/*
 * Holds the layout wm_record_status_bar, whose root is a RecordStatusBarView; no child views are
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
import com.tencent.wemeet.module.record.view.RecordStatusBarView;

/**
 * Description: 录制状态条
 */
public final class WmRecordStatusBarBinding implements ViewBinding {
  @NonNull
  private final RecordStatusBarView rootView;

  private WmRecordStatusBarBinding(@NonNull RecordStatusBarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecordStatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRecordStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRecordStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_record_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRecordStatusBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Beyond the null check, this cast is the only requirement: a view that is not a
    // RecordStatusBarView throws ClassCastException.
    return new WmRecordStatusBarBinding((RecordStatusBarView) rootView);
  }
}
