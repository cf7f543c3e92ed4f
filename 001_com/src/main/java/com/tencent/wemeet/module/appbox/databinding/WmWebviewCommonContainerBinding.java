/*
 * View binding for a layout inflated straight into a caller-supplied parent, with one required
 * WebViewMainCommonContainer child. Its single inflate overload adds the layout's views to parent
 * and then binds parent itself. getRoot therefore returns that parent rather than a view created
 * by the layout.
 */
package com.tencent.wemeet.module.appbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.main.WebViewMainCommonContainer;
import com.tencent.wemeet.module.appbox.R;

public final class WmWebviewCommonContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebViewMainCommonContainer webViewCommonContainer;

  private WmWebviewCommonContainerBinding(@NonNull View rootView,
      @NonNull WebViewMainCommonContainer webViewCommonContainer) {
    this.rootView = rootView;
    this.webViewCommonContainer = webViewCommonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebviewCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it during inflation and parent then
    // serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent, so bind finds
    // the container among parent's descendants.
    inflater.inflate(R.layout.wm_webview_common_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebviewCommonContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewCommonContainer;
      WebViewMainCommonContainer webViewCommonContainer = (WebViewMainCommonContainer) ViewBindings.findChildViewById(rootView, id);
      if (webViewCommonContainer == null) {
        break missingId;
      }

      // The root is kept as a plain View, so bind accepts a parent of any type as long as the
      // container child is found.
      return new WmWebviewCommonContainerBinding(rootView, webViewCommonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
