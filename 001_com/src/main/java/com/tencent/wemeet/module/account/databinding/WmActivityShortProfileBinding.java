/*
 * Binds the short profile layout, whose top-level view is a ShortProfileView, and exposes it both
 * as the root and as shortProfileView. Both inflate overloads create the view detached and add it
 * to a parent only when attachToParent is true. bind checks the view for null and casts it once,
 * then passes the result to both fields.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ShortProfileView;

public final class WmActivityShortProfileBinding implements ViewBinding {
  @NonNull
  private final ShortProfileView rootView;

  @NonNull
  public final ShortProfileView shortProfileView;

  private WmActivityShortProfileBinding(@NonNull ShortProfileView rootView,
      @NonNull ShortProfileView shortProfileView) {
    this.rootView = rootView;
    this.shortProfileView = shortProfileView;
  }

  @Override
  @NonNull
  public ShortProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityShortProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityShortProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; any parent only helps compute the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.wm_activity_short_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityShortProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShortProfileView throws ClassCastException.
    ShortProfileView shortProfileView = (ShortProfileView) rootView;

    return new WmActivityShortProfileBinding((ShortProfileView) rootView, shortProfileView);
  }
}
