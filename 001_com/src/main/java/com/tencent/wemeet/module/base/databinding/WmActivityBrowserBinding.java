/*
 * Binds a browser screen layout: a ConstraintLayout root containing a header, a progress bar and a
 * WebView. Callers inflate it, optionally into a parent, and bind resolves the three children by
 * ID, failing with the name of the first missing one.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ProgressBar pbWebProbar;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootBrowserView;

  @NonNull
  public final WebView webView;

  private WmActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView headerView, @NonNull ProgressBar pbWebProbar,
      @NonNull ConstraintLayout rootBrowserView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.pbWebProbar = pbWebProbar;
    this.rootBrowserView = rootBrowserView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.wm_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go header, then progress bar, then WebView; the first null result exits the block
    // with id set to that view's ID.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pbWebProbar;
      ProgressBar pbWebProbar = ViewBindings.findChildViewById(rootView, id);
      if (pbWebProbar == null) {
        break missingId;
      }

      // The root is used as rootBrowserView without a lookup, so this step cannot fail for a
      // missing ID and leaves id unchanged. A root of another type throws ClassCastException here.
      ConstraintLayout rootBrowserView = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and rootBrowserView passed here are the same ConstraintLayout.
      return new WmActivityBrowserBinding((ConstraintLayout) rootView, headerView, pbWebProbar,
          rootBrowserView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
