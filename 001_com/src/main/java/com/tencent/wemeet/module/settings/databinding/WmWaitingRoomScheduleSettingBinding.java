/*
 * Inflates or wraps a single WaitingRoomScheduleSettingView and exposes it both as the root and as
 * the wmEnableWaitingRoom field.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.WaitingRoomScheduleSettingView;

import java.util.Objects;

public final class WmWaitingRoomScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final WaitingRoomScheduleSettingView rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final WaitingRoomScheduleSettingView wmEnableWaitingRoom;

  private WmWaitingRoomScheduleSettingBinding(@NonNull WaitingRoomScheduleSettingView rootView,
      @NonNull WaitingRoomScheduleSettingView wmEnableWaitingRoom) {
    this.rootView = rootView;
    this.wmEnableWaitingRoom = wmEnableWaitingRoom;
  }

  @Override
  @NonNull
  public WaitingRoomScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWaitingRoomScheduleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWaitingRoomScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView only when attachToParent is true keeps the returned root
    // as the inflated view; a null parent with attaching requested throws at addView.
    View root = inflater.inflate(R.layout.wm_waiting_room_schedule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWaitingRoomScheduleSettingBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this null check is the only validation; a root of another type
    // throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    WaitingRoomScheduleSettingView wmEnableWaitingRoom = (WaitingRoomScheduleSettingView) rootView;

    return new WmWaitingRoomScheduleSettingBinding((WaitingRoomScheduleSettingView) rootView,
        wmEnableWaitingRoom);
  }
}
