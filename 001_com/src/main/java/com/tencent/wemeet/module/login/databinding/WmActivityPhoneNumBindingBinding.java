/*
 * Gives typed access to the phone-number binding screen's root, a PhoneNumberBindingView; inflate
 * builds the layout with an optional parent, then defers to bind, which rejects null and casts, so
 * getRoot returns that same root.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberBindingView;

public final class WmActivityPhoneNumBindingBinding implements ViewBinding {
  @NonNull
  private final PhoneNumberBindingView rootView;

  private WmActivityPhoneNumBindingBinding(@NonNull PhoneNumberBindingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhoneNumberBindingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPhoneNumBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPhoneNumBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only lends layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_activity_phone_num_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPhoneNumBindingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up; the whole binding is this cast root.
    return new WmActivityPhoneNumBindingBinding((PhoneNumberBindingView) rootView);
  }
}
