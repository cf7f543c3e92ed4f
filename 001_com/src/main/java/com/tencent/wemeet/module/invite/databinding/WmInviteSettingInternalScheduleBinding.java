/*
 * Wraps a layout whose root is an InviteSettingInternalViewSchedule and exposes no child fields,
 * so callers reach everything through getRoot. inflate builds the view detached and optionally
 * appends it to parent, and bind only checks and casts it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingInternalViewSchedule;

public final class WmInviteSettingInternalScheduleBinding implements ViewBinding {
  @NonNull
  private final InviteSettingInternalViewSchedule rootView;

  private WmInviteSettingInternalScheduleBinding(
      @NonNull InviteSettingInternalViewSchedule rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InviteSettingInternalViewSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSettingInternalScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteSettingInternalScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_invite_setting_internal_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteSettingInternalScheduleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new WmInviteSettingInternalScheduleBinding((InviteSettingInternalViewSchedule) rootView);
  }
}
