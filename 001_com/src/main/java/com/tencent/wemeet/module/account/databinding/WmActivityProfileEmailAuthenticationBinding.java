/*
 * Binds the profile email authentication layout, whose top-level ProfileEmailAuthenticationView is
 * the only view it exposes. The one-argument inflate passes a null parent and false. The
 * three-argument inflate builds the view detached, attaches it if asked, and then calls bind. bind
 * refuses a null view and casts the view to the root type.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileEmailAuthenticationView;

public final class WmActivityProfileEmailAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ProfileEmailAuthenticationView rootView;

  private WmActivityProfileEmailAuthenticationBinding(
      @NonNull ProfileEmailAuthenticationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileEmailAuthenticationView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityProfileEmailAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityProfileEmailAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_profile_email_authentication, parent, false);
    // Requesting attachToParent with a null parent fails in addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityProfileEmailAuthenticationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ProfileEmailAuthenticationView, this cast throws ClassCastException.
    return new WmActivityProfileEmailAuthenticationBinding((ProfileEmailAuthenticationView) rootView);
  }
}
