/*
 * Wraps the repeat-frequency-setting layout, whose root view is a
 * MeetingRepeatFrequencySettingView and is the only view the binding keeps. inflate builds the
 * layout and hands its root to bind, which rejects null and casts.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.MeetingRepeatFrequencySettingView;

public final class WmActivityMeetingRepeatFrequencySettingBinding implements ViewBinding {
  @NonNull
  private final MeetingRepeatFrequencySettingView rootView;

  private WmActivityMeetingRepeatFrequencySettingBinding(
      @NonNull MeetingRepeatFrequencySettingView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MeetingRepeatFrequencySettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityMeetingRepeatFrequencySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMeetingRepeatFrequencySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_meeting_repeat_frequency_setting, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityMeetingRepeatFrequencySettingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null is caught here with an
    // explicit NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the root is another view type.
    return new WmActivityMeetingRepeatFrequencySettingBinding((MeetingRepeatFrequencySettingView) rootView);
  }
}
