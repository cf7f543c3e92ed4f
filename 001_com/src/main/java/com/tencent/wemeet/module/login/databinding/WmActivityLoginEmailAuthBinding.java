/*
 * Wraps the login email-auth layout, whose root is a LoginEmailAuthView, in a binding that exposes
 * only that root, with no child lookups. inflate creates the view detached, adds it to the parent
 * only when attachToParent is true, and passes it to bind, which casts it.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.LoginEmailAuthView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityLoginEmailAuthBinding implements ViewBinding {
  @NotNull
  private final LoginEmailAuthView rootView;

  private WmActivityLoginEmailAuthBinding(@NotNull LoginEmailAuthView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public LoginEmailAuthView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityLoginEmailAuthBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityLoginEmailAuthBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_login_email_auth, parent, false);
    // This branch calls addView on parent directly, so parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityLoginEmailAuthBinding bind(@NotNull View rootView) {
    // A null view fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new WmActivityLoginEmailAuthBinding((LoginEmailAuthView) rootView);
  }
}
