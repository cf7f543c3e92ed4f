/*
 * Binds the stateful menu item, whose root is a WmMultiplyChoiceView containing a RedDotView. Both
 * inflate overloads create the item, attach it on request and pass it to bind. bind finds the red
 * dot by ID and wraps it with the root in an immutable binding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView;

/** View binding wrapper for {@code R.layout.wm_item_menu_stateful_view}. */
public final class WmItemMenuStatefulViewBinding implements ViewBinding {
  @NonNull
  private final WmMultiplyChoiceView rootView;

  @NonNull
  public final RedDotView redDot;

  private WmItemMenuStatefulViewBinding(@NonNull WmMultiplyChoiceView rootView,
      @NonNull RedDotView redDot) {
    this.rootView = rootView;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public WmMultiplyChoiceView getRoot() {
    return rootView;
  }

  /** Inflate WmItemMenuStatefulViewBinding from layout inflater. */
  @NonNull
  public static WmItemMenuStatefulViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemMenuStatefulViewBinding from layout inflater. */
  @NonNull
  public static WmItemMenuStatefulViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the item itself; addView does the attaching
    // when attachToParent is true.
    View view = inflater.inflate(R.layout.wm_item_menu_stateful_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemMenuStatefulViewBinding from view hierarchy. */
  @NonNull
  public static WmItemMenuStatefulViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, no labeled block is needed: a null lookup throws immediately
    // with the red dot's resource name.
    id = R.id.redDot;
    RedDotView redDot = ViewBindings.findChildViewById(rootView, id);
    if (redDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a WmMultiplyChoiceView, otherwise this cast throws ClassCastException.
    return new WmItemMenuStatefulViewBinding((WmMultiplyChoiceView) rootView, redDot);
  }
}
