/*
 * Binds the wm_layout_webview_floating_layout layout, whose root is a single ImageView with no
 * children to look up. Both inflate methods end in bind, which wraps the root view.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

public final class WmLayoutWebviewFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView floatingImg;

  private WmLayoutWebviewFloatingLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView floatingImg) {
    this.rootView = rootView;
    this.floatingImg = floatingImg;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWebviewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWebviewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the ImageView itself; a true flag then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.wm_layout_webview_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWebviewFloatingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView floatingImg = (ImageView) rootView;

    return new WmLayoutWebviewFloatingLayoutBinding((ImageView) rootView, floatingImg);
  }
}
