/*
 * Binds the menu underline item, a layout whose root is a plain View with no children to look up.
 * inflate creates it and adds it to the parent when asked. bind wraps it, and getRoot then returns
 * that same View.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_menu_underline}. */
public final class WmItemMenuUnderlineBinding implements ViewBinding {
  /**
   * Typed as the base View, so bind needs no cast and accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  private WmItemMenuUnderlineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflate WmItemMenuUnderlineBinding from layout inflater. */
  @NonNull
  public static WmItemMenuUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemMenuUnderlineBinding from layout inflater. */
  @NonNull
  public static WmItemMenuUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item itself, which bind wraps; addView attaches it
    // afterward on request.
    View view = inflater.inflate(R.layout.wm_item_menu_underline, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemMenuUnderlineBinding from view hierarchy. */
  @NonNull
  public static WmItemMenuUnderlineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmItemMenuUnderlineBinding(rootView);
  }
}
