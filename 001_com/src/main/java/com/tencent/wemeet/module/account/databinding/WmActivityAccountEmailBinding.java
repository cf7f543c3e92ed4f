/*
 * Binds the account email layout, whose top-level view is a ProfileEmailView and is the only view
 * it exposes. Either inflate overload builds the view detached. The view is added to the parent
 * only when attachToParent is true, and bind then null-checks it and casts it to the root type.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileEmailView;

public final class WmActivityAccountEmailBinding implements ViewBinding {
  @NonNull
  private final ProfileEmailView rootView;

  private WmActivityAccountEmailBinding(@NonNull ProfileEmailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileEmailView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_account_email, parent, false);
    // Calling this with attachToParent true requires a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAccountEmailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the root is a ProfileEmailView.
    return new WmActivityAccountEmailBinding((ProfileEmailView) rootView);
  }
}
