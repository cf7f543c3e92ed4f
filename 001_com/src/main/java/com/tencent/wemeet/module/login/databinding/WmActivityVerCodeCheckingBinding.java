/*
 * Holds the verification-code checking layout, whose root is a VerCodeCheckingView; the inflate
 * overloads create the root and call bind, which rejects null and casts, leaving getRoot to return
 * it.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.VerCodeCheckingView;

public final class WmActivityVerCodeCheckingBinding implements ViewBinding {
  @NonNull
  private final VerCodeCheckingView rootView;

  private WmActivityVerCodeCheckingBinding(@NonNull VerCodeCheckingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VerCodeCheckingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityVerCodeCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityVerCodeCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the if below does any attaching and requires parent
    // non-null.
    View root = inflater.inflate(R.layout.wm_activity_ver_code_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityVerCodeCheckingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new WmActivityVerCodeCheckingBinding((VerCodeCheckingView) rootView);
  }
}
