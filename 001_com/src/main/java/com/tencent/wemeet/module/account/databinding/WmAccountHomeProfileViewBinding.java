/*
 * Binds the home profile layout, whose top-level view is a HomeProfileView, and exposes that view
 * both as the root and as homeProfileView. The one-argument inflate passes no parent. The
 * three-argument inflate always inflates the layout detached, adds it to the parent only on
 * request, and passes the new view to bind, which null-checks the view and casts it.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.HomeProfileView;

public final class WmAccountHomeProfileViewBinding implements ViewBinding {
  @NonNull
  private final HomeProfileView rootView;

  @NonNull
  public final HomeProfileView homeProfileView;

  private WmAccountHomeProfileViewBinding(@NonNull HomeProfileView rootView,
      @NonNull HomeProfileView homeProfileView) {
    this.rootView = rootView;
    this.homeProfileView = homeProfileView;
  }

  @Override
  @NonNull
  public HomeProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAccountHomeProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAccountHomeProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_account_home_profile_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAccountHomeProfileViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a HomeProfileView, this cast throws ClassCastException.
    HomeProfileView homeProfileView = (HomeProfileView) rootView;

    return new WmAccountHomeProfileViewBinding((HomeProfileView) rootView, homeProfileView);
  }
}
