/*
 * Wraps the shared document web view layout, whose root is itself a ShareDocWebView, so the
 * binding holds no child views; inflate builds the layout and bind casts its root.
 */
package com.tencent.wemeet.module.webshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.webshare.R;
import com.tencent.wemeet.module.webshare.view.ShareDocWebView;

public final class WmWebShareShareDocWebviewBinding implements ViewBinding {
  @NonNull
  private final ShareDocWebView rootView;

  private WmWebShareShareDocWebviewBinding(@NonNull ShareDocWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShareDocWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebShareShareDocWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebShareShareDocWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_web_share_share_doc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebShareShareDocWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected just above; any root that is not a ShareDocWebView makes this cast
    // throw ClassCastException.
    return new WmWebShareShareDocWebviewBinding((ShareDocWebView) rootView);
  }
}
