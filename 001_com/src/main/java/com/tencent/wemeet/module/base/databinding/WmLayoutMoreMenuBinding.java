/*
 * Wraps the wm_layout_more_menu layout, whose root is an RGridLayout exposed both through getRoot
 * and as girdLayout. Both inflate overloads reach bind, which needs no child lookup: it only
 * rejects a null root and casts it, so a root of any other type throws ClassCastException.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.actionsheet2.RGridLayout;

public final class WmLayoutMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RGridLayout rootView;

  /**
   * Holds the same RGridLayout instance as rootView.
   */
  @NonNull
  public final RGridLayout girdLayout;

  private WmLayoutMoreMenuBinding(@NonNull RGridLayout rootView,
      @NonNull RGridLayout girdLayout) {
    this.rootView = rootView;
    this.girdLayout = girdLayout;
  }

  @Override
  @NonNull
  public RGridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RGridLayout itself; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.wm_layout_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutMoreMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RGridLayout gridLayout = (RGridLayout) rootView;

    return new WmLayoutMoreMenuBinding((RGridLayout) rootView, gridLayout);
  }
}
