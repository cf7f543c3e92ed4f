/*
 * Binds a layout whose only view is a ScheduleTimePickerView. inflate creates it, and bind casts
 * the root and stores it both as the root and as schedulePickerTime, with no child lookup.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleTimePickerView;

public final class WmItemTimerPickerBinding implements ViewBinding {
  @NonNull
  private final ScheduleTimePickerView rootView;

  @NonNull
  public final ScheduleTimePickerView schedulePickerTime;

  private WmItemTimerPickerBinding(@NonNull ScheduleTimePickerView rootView,
      @NonNull ScheduleTimePickerView schedulePickerTime) {
    this.rootView = rootView;
    this.schedulePickerTime = schedulePickerTime;
  }

  @Override
  @NonNull
  public ScheduleTimePickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the picker itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_item_timer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTimerPickerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently; without it a null root would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view type.
    ScheduleTimePickerView schedulePickerTime = (ScheduleTimePickerView) rootView;

    return new WmItemTimerPickerBinding((ScheduleTimePickerView) rootView, schedulePickerTime);
  }
}
