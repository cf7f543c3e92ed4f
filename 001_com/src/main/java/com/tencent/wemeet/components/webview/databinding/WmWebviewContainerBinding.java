/*
 * View binding for the web view container. The layout is inflated straight into a parent the
 * caller supplies, and that parent becomes the binding root. bind looks up ten required children
 * in a fixed order, stops at the first missing one, and throws a NullPointerException with its
 * resource name. The load-failed child is wrapped by WmWebviewLoadFailedBinding.bind, which checks
 * its own four children, so a failure can also come from that nested binding.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;
import com.tencent.wemeet.components.webview.WebViewNavBar;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

public final class WmWebviewContainerBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the caller passed, not a view declared by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView btnGoForward;

  @NonNull
  public final ViewStub viewStubWebFloatingLayout;

  @NonNull
  public final WebViewNavBar webHeaderView;

  @NonNull
  public final FrameLayout webParentContainer;

  @NonNull
  public final WebProgressBar webProgressBar;

  @NonNull
  public final FrameLayout webProgressBarLayout;

  /**
   * A nested binding rather than a plain view, giving direct access to the reload button, image
   * and failure texts.
   */
  @NonNull
  public final WmWebviewLoadFailedBinding wvLoadFailed;

  @NonNull
  public final ConstraintLayout wvToolbar;

  @NonNull
  public final View wvToolbarCopy;

  private WmWebviewContainerBinding(@NonNull View rootView, @NonNull ImageView btnGoBack,
      @NonNull ImageView btnGoForward, @NonNull ViewStub viewStubWebFloatingLayout,
      @NonNull WebViewNavBar webHeaderView, @NonNull FrameLayout webParentContainer,
      @NonNull WebProgressBar webProgressBar, @NonNull FrameLayout webProgressBarLayout,
      @NonNull WmWebviewLoadFailedBinding wvLoadFailed, @NonNull ConstraintLayout wvToolbar,
      @NonNull View wvToolbarCopy) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnGoForward = btnGoForward;
    this.viewStubWebFloatingLayout = viewStubWebFloatingLayout;
    this.webHeaderView = webHeaderView;
    this.webParentContainer = webParentContainer;
    this.webProgressBar = webProgressBar;
    this.webProgressBarLayout = webProgressBarLayout;
    this.wvLoadFailed = wvLoadFailed;
    this.wvToolbar = wvToolbar;
    this.wvToolbarCopy = wvToolbarCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant. Inflating with a non-null parent and no flag attaches the
   * layout's views to parent, and bind is then called on parent, so the children are searched
   * under it.
   */
  @NonNull
  public static WmWebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_webview_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebviewContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if btnGoBack exists but btnGoForward does not, the message names
    // btnGoForward's resource and no later IDs are checked.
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

      id = R.id.viewStubWebFloatingLayout;
      ViewStub viewStubWebFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubWebFloatingLayout == null) {
        break missingId;
      }

      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.webParentContainer;
      FrameLayout webParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webParentContainer == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      WebProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webProgressBarLayout;
      FrameLayout webProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // Binding the nested layout here means a missing child inside it throws from
      // WmWebviewLoadFailedBinding, with that inner ID in the message, before wvToolbar is
      // checked.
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

      return new WmWebviewContainerBinding(rootView, btnGoBack, btnGoForward,
          viewStubWebFloatingLayout, webHeaderView, webParentContainer, webProgressBar,
          webProgressBarLayout, binding_wvLoadFailed, wvToolbar, wvToolbarCopy);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
