/*
 * Wraps the loading screen layout, whose FrameLayout root is its only bound view, so there are no
 * child lookups and bind only checks and casts the root.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.login.R;

public final class ActivityLoginWorkLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLoginWorkLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWorkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWorkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is passed; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.activity_login_work_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWorkLoadingBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, this is bind's only guard: a null root throws a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityLoginWorkLoadingBinding((FrameLayout) rootView);
  }
}
