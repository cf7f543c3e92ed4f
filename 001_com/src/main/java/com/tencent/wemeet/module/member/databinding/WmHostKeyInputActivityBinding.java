/*
 * Binds the host-key input layout, whose root view is itself a HostKeyInputView. bind does no
 * child lookups: it checks the root for null and casts it, so both getRoot and the hostKeyActivity
 * field return that same root instance.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyInputView;

import java.util.Objects;

public final class WmHostKeyInputActivityBinding implements ViewBinding {
  @NonNull
  private final HostKeyInputView rootView;

  @NonNull
  public final HostKeyInputView hostKeyActivity;

  private WmHostKeyInputActivityBinding(@NonNull HostKeyInputView rootView,
      @NonNull HostKeyInputView hostKeyActivity) {
    this.rootView = rootView;
    this.hostKeyActivity = hostKeyActivity;
  }

  @Override
  @NonNull
  public HostKeyInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHostKeyInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHostKeyInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params, while the attach is left to
    // the check below.
    View root = inflater.inflate(R.layout.wm_host_key_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHostKeyInputActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here; there is no missing-view path
    // since nothing is searched.
    HostKeyInputView hostKeyActivity = (HostKeyInputView) rootView;

    return new WmHostKeyInputActivityBinding((HostKeyInputView) rootView, hostKeyActivity);
  }
}
