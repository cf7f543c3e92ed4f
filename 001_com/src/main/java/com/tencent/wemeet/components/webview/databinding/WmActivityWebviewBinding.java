/*
 * View binding for the web view activity layout. Its root FrameLayout is exposed both as the root
 * and as customWebViewRootView. bind does no child lookups, so it never fails on a missing view.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;

public final class WmActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customWebViewRootView;

  private WmActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customWebViewRootView) {
    this.rootView = rootView;
    this.customWebViewRootView = customWebViewRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true. A true flag
   * with a null parent throws from addView.
   */
  @NonNull
  public static WmActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityWebviewBinding bind(@NonNull View rootView) {
    // This explicit null check gives a clear message before the cast. The cast still throws
    // ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView_ = (FrameLayout) rootView;

    return new WmActivityWebviewBinding((FrameLayout) rootView, rootView_);
  }
}
