/*
 * Binds the toolbar hands-up layout, whose root is itself a HandsupIconView with no child views to
 * resolve. inflate builds the view detached, adds it to the parent when asked, and bind then wraps
 * that root.
 */
package com.tencent.wemeet.module.handsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.handsup.R;
import com.tencent.wemeet.module.handsup.view.HandsupIconView;

public final class WmToolbarHandsupViewBinding implements ViewBinding {
  @NonNull
  private final HandsupIconView rootView;

  private WmToolbarHandsupViewBinding(@NonNull HandsupIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HandsupIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolbarHandsupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolbarHandsupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_toolbar_handsup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolbarHandsupViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error, and the binding would hold
    // null as its root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a HandsupIconView.
    return new WmToolbarHandsupViewBinding((HandsupIconView) rootView);
  }
}
