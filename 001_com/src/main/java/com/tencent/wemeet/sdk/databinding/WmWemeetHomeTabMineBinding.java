/*
 * Binds a layout whose root is a FrameLayout and exposes only that root. Both inflate overloads
 * end in bind, which checks for null and casts without looking up any children.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmWemeetHomeTabMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WmWemeetHomeTabMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWemeetHomeTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWemeetHomeTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.wm_wemeet_home_tab_mine, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWemeetHomeTabMineBinding bind(@NonNull View rootView) {
    // No child lookups are made, so a null root is caught only by this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a FrameLayout.
    return new WmWemeetHomeTabMineBinding((FrameLayout) rootView);
  }
}
