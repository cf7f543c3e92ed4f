/*
 * Holds typed references to a web screen laid out like the android.webkit variant, but
 * unipayIdWebView is typed as the WebView from the imported SDK package rather than
 * android.webkit.WebView. The inflate overloads create the layout and pass its root to bind. bind
 * builds the nested header binding first, then finds the WebView and its container, and throws
 * with the first missing id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.tencent.wemeet.sdk.R;

public final class WmUnipayLayoutActivityWebX5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WmUnipayViewHeaderBinding midasHeaderLayout;

  /**
   * The layout's view under unipay_id_WebView must be this SDK WebView class; a platform WebView
   * there passes the null check but fails with ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final WebView unipayIdWebView;

  @NonNull
  public final LinearLayout unipayIdWebviewLayout;

  private WmUnipayLayoutActivityWebX5Binding(@NonNull LinearLayout rootView,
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
  public static WmUnipayLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmUnipayLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching happens through the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_unipay_layout_activity_web_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmUnipayLayoutActivityWebX5Binding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.midas_header_layout;
      // The header binding's own bind throws if the back, close or refresh button or the title is
      // absent, so a broken header is reported before the WebView lookup runs.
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

      return new WmUnipayLayoutActivityWebX5Binding((LinearLayout) rootView,
          binding_midasHeaderLayout, unipayIdWebView, unipayIdWebviewLayout);
    }
    // Reached only by a break, with id naming the header, the WebView or the container, whichever
    // was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
