/*
 * Holds the layout wm_record_main_button_view, whose root is a RecordMainButtonView; no child
 * views are exposed, so the holder is just the root cast to that type.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.RecordMainButtonView;

/**
 * Description: 录制主按钮
 */
public final class WmRecordMainButtonViewBinding implements ViewBinding {
  @NonNull
  private final RecordMainButtonView rootView;

  private WmRecordMainButtonViewBinding(@NonNull RecordMainButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecordMainButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRecordMainButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRecordMainButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_record_main_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRecordMainButtonViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Besides the null check, the only requirement is the root type; this cast throws
    // ClassCastException if the view is not a RecordMainButtonView.
    return new WmRecordMainButtonViewBinding((RecordMainButtonView) rootView);
  }
}
