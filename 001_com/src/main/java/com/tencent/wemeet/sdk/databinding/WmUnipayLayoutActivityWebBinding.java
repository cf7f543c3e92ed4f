/*
 * Holds typed references to the views of a web screen that pairs a header bar with an
 * android.webkit.WebView. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the header into its own nested header binding before finding the WebView and its
 * container, and it throws naming the first missing id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmUnipayLayoutActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: its getRoot() is the included header view, and its fields are
   * the header's buttons and title.
   */
  @NonNull
  public final WmUnipayViewHeaderBinding midasHeaderLayout;

  @NonNull
  public final WebView unipayIdWebView;

  @NonNull
  public final LinearLayout unipayIdWebviewLayout;

  private WmUnipayLayoutActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull WmUnipayViewHeaderBinding midasHeaderLayout, @NonNull WebView unipayIdWebView,
      @NonNull LinearLayout unipayIdWebviewLayout) {
    this.rootView = rootView;
    this.midasHeaderLayout = midasHeaderLayout;
    this.unipayIdWebView = unipayIdWebView;
    this.unipayIdWebviewLayout = unipayIdWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUnipayLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmUnipayLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null,
    // because addView then attaches the root to it.
    View root = inflater.inflate(R.layout.wm_unipay_layout_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmUnipayLayoutActivityWebBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.midas_header_layout;
      // Found as a plain View because the header binding's bind does the typed lookups; if the
      // header lacks one of its own children, that nested bind throws first, before the WebView is
      // checked.
      View midasHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (midasHeaderLayout == null) {
        break missingId;
      }
      WmUnipayViewHeaderBinding binding_midasHeaderLayout = WmUnipayViewHeaderBinding.bind(midasHeaderLayout);

      id = R.id.unipay_id_WebView;
      WebView unipayIdWebView = ViewBindings.findChildViewById(rootView, id);
      if (unipayIdWebView == null) {
        break missingId;
      }

      id = R.id.unipay_id_webview_layout;
      LinearLayout unipayIdWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (unipayIdWebviewLayout == null) {
        break missingId;
      }

      return new WmUnipayLayoutActivityWebBinding((LinearLayout) rootView, binding_midasHeaderLayout,
          unipayIdWebView, unipayIdWebviewLayout);
    }
    // id holds the first missing one of midas_header_layout, unipay_id_WebView and
    // unipay_id_webview_layout, which are checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
