/*
 * Holds the inflated password-resetting layout, whose root is a PasswordReSettingView; both
 * inflate overloads end in bind, which rejects a null root and casts it, and getRoot hands back
 * that same cast instance.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordReSettingView;

public final class WmActivityPasswordResettingBinding implements ViewBinding {
  @NonNull
  private final PasswordReSettingView rootView;

  private WmActivityPasswordResettingBinding(@NonNull PasswordReSettingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasswordReSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPasswordResettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPasswordResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so addView below is the only place the root joins the
    // parent, and it needs parent non-null.
    View root = inflater.inflate(R.layout.wm_activity_password_resetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPasswordResettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmActivityPasswordResettingBinding((PasswordReSettingView) rootView);
  }
}
