/*
 * View binding for a layout whose root is a WebThirdAppInmeetingView, with no child fields.
 * Inflation goes through bind after optional attachment, and bind only null-checks and casts the
 * root.
 */
package com.tencent.wemeet.module.appbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.WebThirdAppInmeetingView;

public final class WmWebThirdAppInmeetingViewBinding implements ViewBinding {
  @NonNull
  private final WebThirdAppInmeetingView rootView;

  private WmWebThirdAppInmeetingViewBinding(@NonNull WebThirdAppInmeetingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebThirdAppInmeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebThirdAppInmeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebThirdAppInmeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the caller's attachToParent choice alone decides
    // whether it is added to parent.
    View root = inflater.inflate(R.layout.wm_web_third_app_inmeeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebThirdAppInmeetingViewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView. A non-null view of
    // another class fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmWebThirdAppInmeetingViewBinding((WebThirdAppInmeetingView) rootView);
  }
}
