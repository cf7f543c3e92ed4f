/*
 * Binds the common webview container layout: `inflate` adds the layout's views into a
 * caller-supplied parent, and `bind` then resolves nine child views by ID. The failed-load section
 * is not exposed as a bare view; it is wrapped in its own `WmWebviewLoadFailedBinding`. Lookups
 * run in a fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. The binding's root is whatever view was passed to `bind`, and no cast is
 * applied to it.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;
import com.tencent.wemeet.components.webview.WebViewNavBar;
import com.tencent.wemeet.components.webview.activity.WebViewGestureLayout;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

import java.util.Objects;

public final class WmWebviewMainCommonContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView btnGoForward;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final WebViewGestureLayout swipeBackLayout;

  @NonNull
  public final WebViewNavBar webHeaderView;

  @NonNull
  public final WebProgressBar webProgressBar;

  /**
   * This is a nested binding rather than a View, so the failed-load page's children are reached
   * through its own fields.
   */
  @NonNull
  public final WmWebviewLoadFailedBinding wvLoadFailed;

  @NonNull
  public final ConstraintLayout wvToolbar;

  /**
   * Typed as a plain View, so only the base View API is available through it.
   */
  @NonNull
  public final View wvToolbarCopy;

  private WmWebviewMainCommonContainerBinding(@NonNull View rootView,
      @NonNull ImageView btnGoBack, @NonNull ImageView btnGoForward,
      @NonNull FrameLayout flFragmentContainer, @NonNull WebViewGestureLayout swipeBackLayout,
      @NonNull WebViewNavBar webHeaderView, @NonNull WebProgressBar webProgressBar,
      @NonNull WmWebviewLoadFailedBinding wvLoadFailed, @NonNull ConstraintLayout wvToolbar,
      @NonNull View wvToolbarCopy) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnGoForward = btnGoForward;
    this.flFragmentContainer = flFragmentContainer;
    this.swipeBackLayout = swipeBackLayout;
    this.webHeaderView = webHeaderView;
    this.webProgressBar = webProgressBar;
    this.wvLoadFailed = wvLoadFailed;
    this.wvToolbar = wvToolbar;
    this.wvToolbarCopy = wvToolbarCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebviewMainCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `inflate(int, ViewGroup)` with a non-null root attaches the inflated views to that root, so
    // `parent` must be real for this form to work.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_webview_main_common_container, parent);
    // The inflated views now live inside `parent`, so the lookups search `parent`, and `parent`
    // becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static WmWebviewMainCommonContainerBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID gets reported. For example, if both `wvToolbar`
    // and `wvToolbarCopy` are absent, only `wvToolbar` is named.
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnGoForward;
      ImageView btnGoForward = ViewBindings.findChildViewById(rootView, id);
      if (btnGoForward == null) {
        break missingId;
      }

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.swipeBackLayout;
      WebViewGestureLayout swipeBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeBackLayout == null) {
        break missingId;
      }

      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      WebProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // The nested binding is built here, before the last two lookups, so it is created even if
      // `wvToolbar` or `wvToolbarCopy` turns out to be missing.
      WmWebviewLoadFailedBinding binding_wvLoadFailed = WmWebviewLoadFailedBinding.bind(wvLoadFailed);

      id = R.id.wvToolbar;
      ConstraintLayout wvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wvToolbar == null) {
        break missingId;
      }

      id = R.id.wvToolbarCopy;
      View wvToolbarCopy = ViewBindings.findChildViewById(rootView, id);
      if (wvToolbarCopy == null) {
        break missingId;
      }

      // `rootView` is stored uncast, so `bind` accepts any View type as the container root.
      return new WmWebviewMainCommonContainerBinding(rootView, btnGoBack, btnGoForward,
          flFragmentContainer, swipeBackLayout, webHeaderView, webProgressBar,
          binding_wvLoadFailed, wvToolbar, wvToolbarCopy);
    }
    // The message reads "Missing required view with ID: " followed by the resource name of the
    // first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
