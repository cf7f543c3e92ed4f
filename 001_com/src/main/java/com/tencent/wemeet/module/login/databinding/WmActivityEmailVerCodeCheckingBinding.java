/*
 * Wraps the email verification-code checking layout, whose root is an EmailVerCodeCheckingView, in
 * a binding that exposes just that root, with no child views looked up. inflate builds the view
 * detached, attaches it only on request, and passes it to bind, which casts it.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.EmailVerCodeCheckingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityEmailVerCodeCheckingBinding implements ViewBinding {
  @NotNull
  private final EmailVerCodeCheckingView rootView;

  private WmActivityEmailVerCodeCheckingBinding(@NotNull EmailVerCodeCheckingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public EmailVerCodeCheckingView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityEmailVerCodeCheckingBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityEmailVerCodeCheckingBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_email_ver_code_checking, parent, false);
    // attachToParent true requires a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityEmailVerCodeCheckingBinding bind(@NotNull View rootView) {
    // A null view fails fast here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an EmailVerCodeCheckingView.
    return new WmActivityEmailVerCodeCheckingBinding((EmailVerCodeCheckingView) rootView);
  }
}
