/*
 * Binds the profile authentication layout, whose top-level ProfileAuthenticationView is the only
 * view it exposes. Inflation always creates the view detached. The three-argument inflate adds the
 * view to the parent only when asked. bind then rejects a null view and casts it to the root type.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileAuthenticationView;

public final class WmActivityProfileAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ProfileAuthenticationView rootView;

  private WmActivityProfileAuthenticationBinding(@NonNull ProfileAuthenticationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileAuthenticationView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityProfileAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityProfileAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a parent still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_profile_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityProfileAuthenticationBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" and never reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ProfileAuthenticationView, this cast throws ClassCastException.
    return new WmActivityProfileAuthenticationBinding((ProfileAuthenticationView) rootView);
  }
}
