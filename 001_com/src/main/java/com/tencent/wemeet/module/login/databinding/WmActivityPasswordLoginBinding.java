/*
 * Binds the password-login screen layout, whose root view is a PasswordLoginView, to a typed
 * holder: inflate builds the tree and passes its root to bind, which null-checks and casts it, and
 * getRoot returns it unchanged.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordLoginView;

public final class WmActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final PasswordLoginView rootView;

  private WmActivityPasswordLoginBinding(@NonNull PasswordLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasswordLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPasswordLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException.
    return new WmActivityPasswordLoginBinding((PasswordLoginView) rootView);
  }
}
