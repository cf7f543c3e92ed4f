/*
 * Wraps a layout whose root is a LinearLayout and needs no child lookups, so binding cannot fail
 * because a view is missing. The only field besides the root is the root itself, under a second
 * name.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutImageFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutImageFailed;

  private WmLayoutImageFailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutImageFailed) {
    this.rootView = rootView;
    this.layoutImageFailed = layoutImageFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutImageFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutImageFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here, and a true attach flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_image_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutImageFailedBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root with a NullPointerException that names rootView,
    // before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root also serves as layoutImageFailed. A root of any other type throws
    // ClassCastException here.
    LinearLayout layoutImageFailed = (LinearLayout) rootView;

    return new WmLayoutImageFailedBinding((LinearLayout) rootView, layoutImageFailed);
  }
}
