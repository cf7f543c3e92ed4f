/*
 * Wraps the email-register layout, whose root is an EmailRegisterView, in a binding that exposes
 * only that root, with no child lookups. inflate creates the view detached, adds it to the parent
 * only when attachToParent is true, and hands it to bind, which casts it.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.EmailRegisterView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityEmailRegisterBinding implements ViewBinding {
  @NotNull
  private final EmailRegisterView rootView;

  private WmActivityEmailRegisterBinding(@NotNull EmailRegisterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public EmailRegisterView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityEmailRegisterBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityEmailRegisterBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_email_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityEmailRegisterBinding bind(@NotNull View rootView) {
    // Rejects a null view with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new WmActivityEmailRegisterBinding((EmailRegisterView) rootView);
  }
}
