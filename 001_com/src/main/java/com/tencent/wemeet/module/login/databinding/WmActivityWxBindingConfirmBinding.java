/*
 * Binds the Wx binding confirmation layout, whose root is a WxBindingConfirmView; inflate builds
 * it, optionally adds it to the parent, and passes it to bind, which null-checks and casts it for
 * getRoot.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.WxBindingConfirmView;

public final class WmActivityWxBindingConfirmBinding implements ViewBinding {
  @NonNull
  private final WxBindingConfirmView rootView;

  private WmActivityWxBindingConfirmBinding(@NonNull WxBindingConfirmView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WxBindingConfirmView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityWxBindingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityWxBindingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so layout params come from parent while addView below attaches; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.wm_activity_wx_binding_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityWxBindingConfirmBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a WxBindingConfirmView throws ClassCastException.
    return new WmActivityWxBindingConfirmBinding((WxBindingConfirmView) rootView);
  }
}
