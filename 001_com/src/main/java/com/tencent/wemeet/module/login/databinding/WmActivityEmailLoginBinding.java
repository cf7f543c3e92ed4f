/*
 * Wraps the email-login layout, whose root is an EmailLoginView, in a binding that exposes only
 * that root; no child views are looked up. inflate creates the view detached, adds it to the
 * parent only when attachToParent is true, and passes it to bind, which casts it.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.EmailLoginView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityEmailLoginBinding implements ViewBinding {
  @NotNull
  private final EmailLoginView rootView;

  private WmActivityEmailLoginBinding(@NotNull EmailLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public EmailLoginView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityEmailLoginBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityEmailLoginBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_email_login, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityEmailLoginBinding bind(@NotNull View rootView) {
    // A null rootView fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EmailLoginView throws ClassCastException.
    return new WmActivityEmailLoginBinding((EmailLoginView) rootView);
  }
}
