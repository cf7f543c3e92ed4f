/*
 * Binds a layout made of a single ImageView, so the root view and the only exposed child are one
 * and the same object. bind needs no child lookups: it checks for null, casts the root, and stores
 * that reference in both fields.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmItemTipsCircleTypeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCircleTips;

  private WmItemTipsCircleTypeBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCircleTips) {
    this.rootView = rootView;
    this.ivCircleTips = ivCircleTips;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTipsCircleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTipsCircleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_tips_circle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTipsCircleTypeBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no child lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not an ImageView throws
    // ClassCastException.
    ImageView ivCircleTips = (ImageView) rootView;

    return new WmItemTipsCircleTypeBinding((ImageView) rootView, ivCircleTips);
  }
}
