/*
 * Binds the menu top-margin item, whose whole layout is a single WmMultiplyChoiceView with no
 * children looked up. inflate produces that view and optionally adds it to the parent. bind then
 * wraps it so that getRoot returns it with its concrete type.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView;

/** View binding wrapper for {@code R.layout.wm_item_menu_margin_top}. */
public final class WmItemMenuMarginTopBinding implements ViewBinding {
  @NonNull
  private final WmMultiplyChoiceView rootView;

  private WmItemMenuMarginTopBinding(@NonNull WmMultiplyChoiceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WmMultiplyChoiceView getRoot() {
    return rootView;
  }

  /** Inflate WmItemMenuMarginTopBinding from layout inflater. */
  @NonNull
  public static WmItemMenuMarginTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemMenuMarginTopBinding from layout inflater. */
  @NonNull
  public static WmItemMenuMarginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the item itself; addView handles the attaching
    // when asked.
    View view = inflater.inflate(R.layout.wm_item_menu_margin_top, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemMenuMarginTopBinding from view hierarchy. */
  @NonNull
  public static WmItemMenuMarginTopBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the root is wrapped; a
    // null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a WmMultiplyChoiceView, otherwise this cast throws ClassCastException.
    return new WmItemMenuMarginTopBinding((WmMultiplyChoiceView) rootView);
  }
}
