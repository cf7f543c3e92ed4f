/*
 * Binds a layout made of a single ScheduleDurationPickerView with no children to look up. inflate
 * creates it, and bind casts the root, which serves both as the root and as the
 * schedulePickerDuration field.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleDurationPickerView;

public final class WmItemDurationPickerBinding implements ViewBinding {
  @NonNull
  private final ScheduleDurationPickerView rootView;

  @NonNull
  public final ScheduleDurationPickerView schedulePickerDuration;

  private WmItemDurationPickerBinding(@NonNull ScheduleDurationPickerView rootView,
      @NonNull ScheduleDurationPickerView schedulePickerDuration) {
    this.rootView = rootView;
    this.schedulePickerDuration = schedulePickerDuration;
  }

  @Override
  @NonNull
  public ScheduleDurationPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate plus a manual addView keeps the picker, not the parent, as the view handed
    // to bind; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.wm_item_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemDurationPickerBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast throws ClassCastException for any other view type.
    ScheduleDurationPickerView schedulePickerDuration = (ScheduleDurationPickerView) rootView;

    return new WmItemDurationPickerBinding((ScheduleDurationPickerView) rootView,
        schedulePickerDuration);
  }
}
