/*
 * Wraps a layout whose root is itself a PersonalMeetingSettingView, with no child views to look
 * up. bind null-checks and casts the root and stores it in both fields. It therefore cannot fail
 * on a missing id, only on a null root or one of the wrong type.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingView;

import java.util.Objects;

public final class WmSettingsActivityPersonalMeetingSettingBinding implements ViewBinding {
  /**
   * getRoot returns this; the public rootView field holds the same object.
   */
  @NonNull
  private final PersonalMeetingSettingView root;

  @NonNull
  public final PersonalMeetingSettingView rootView;

  private WmSettingsActivityPersonalMeetingSettingBinding(
      @NonNull PersonalMeetingSettingView root, @NonNull PersonalMeetingSettingView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PersonalMeetingSettingView getRoot() {
    return root;
  }

  @NonNull
  public static WmSettingsActivityPersonalMeetingSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityPersonalMeetingSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and attaching is done below; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wm_settings_activity_personal_meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityPersonalMeetingSettingBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" instead of failing at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is any other view type.
    PersonalMeetingSettingView rootView_ = (PersonalMeetingSettingView) rootView;
    return new WmSettingsActivityPersonalMeetingSettingBinding(rootView_, rootView_);
  }
}
