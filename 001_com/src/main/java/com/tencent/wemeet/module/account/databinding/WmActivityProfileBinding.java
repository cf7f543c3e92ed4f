/*
 * Binds the profile activity layout, whose top-level view is a ProfileView, and exposes that view
 * through both getRoot and profileView. The inflate overloads build the view detached and add it
 * to the parent only on request. Both finish in bind, which null-checks the view and casts it
 * once.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileView;

public final class WmActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ProfileView rootView;

  @NonNull
  public final ProfileView profileView;

  private WmActivityProfileBinding(@NonNull ProfileView rootView,
      @NonNull ProfileView profileView) {
    this.rootView = rootView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public ProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; any parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.wm_activity_profile, parent, false);
    // With attachToParent true, a null parent would fail in addView, so callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProfileView throws ClassCastException here.
    ProfileView profileView = (ProfileView) rootView;

    return new WmActivityProfileBinding((ProfileView) rootView, profileView);
  }
}
