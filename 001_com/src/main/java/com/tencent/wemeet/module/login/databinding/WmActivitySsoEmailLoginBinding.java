/*
 * Wraps the SSO email login layout, whose root is an SSOEmailLoginView; inflate produces it,
 * attaches it to parent on request, and passes it to bind, which null-checks, casts, and stores it
 * for getRoot.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SSOEmailLoginView;

public final class WmActivitySsoEmailLoginBinding implements ViewBinding {
  @NonNull
  private final SSOEmailLoginView rootView;

  private WmActivitySsoEmailLoginBinding(@NonNull SSOEmailLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SSOEmailLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivitySsoEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivitySsoEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is fixed at false so the inflater only reads layout params from parent;
    // attachToParent true then needs parent non-null.
    View root = inflater.inflate(R.layout.wm_activity_sso_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivitySsoEmailLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only an SSOEmailLoginView root survives this cast.
    return new WmActivitySsoEmailLoginBinding((SSOEmailLoginView) rootView);
  }
}
