/*
 * Holds the registration layout, whose root is a RegisterView; inflate builds it and calls bind,
 * which guards against a null root and casts it, and getRoot returns that root.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.RegisterView;

public final class WmActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RegisterView rootView;

  private WmActivityRegisterBinding(@NonNull RegisterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RegisterView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater attaching; the if below adds the root itself, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.wm_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityRegisterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RegisterView root passes this cast.
    return new WmActivityRegisterBinding((RegisterView) rootView);
  }
}
