/*
 * Wraps the password-setting layout, whose single typed view is its PasswordSettingView root:
 * inflate creates it, bind validates and casts it, and the binding keeps only that root, exposing
 * it through getRoot.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordSettingView;

public final class WmActivityPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final PasswordSettingView rootView;

  private WmActivityPasswordSettingBinding(@NonNull PasswordSettingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasswordSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent solely for layout params; attachToParent true calls addView on
    // parent, so a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.wm_activity_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPasswordSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting here means bind only accepts a PasswordSettingView root.
    return new WmActivityPasswordSettingBinding((PasswordSettingView) rootView);
  }
}
