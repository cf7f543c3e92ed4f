/*
 * Wraps a layout whose root is an InviteSettingWeworkViewSchedule and exposes no child fields, so
 * everything is reached through getRoot. inflate builds the view detached, optionally adds it to
 * parent, and then bind checks and casts it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingWeworkViewSchedule;

public final class WmInviteSettingWeworkScheduleBinding implements ViewBinding {
  @NonNull
  private final InviteSettingWeworkViewSchedule rootView;

  private WmInviteSettingWeworkScheduleBinding(
      @NonNull InviteSettingWeworkViewSchedule rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InviteSettingWeworkViewSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSettingWeworkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteSettingWeworkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The following addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_invite_setting_wework_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteSettingWeworkScheduleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InviteSettingWeworkViewSchedule throws ClassCastException here.
    return new WmInviteSettingWeworkScheduleBinding((InviteSettingWeworkViewSchedule) rootView);
  }
}
