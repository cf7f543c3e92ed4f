/*
 * Wraps a layout whose root is a single WmCardView, reached only through getRoot. inflate builds
 * the view, adds it to parent only when asked, and calls bind, which checks for null and casts; no
 * child views are looked up.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.uikit.card.WmCardView;
import com.tencent.wemeet.sdk.util.R;

public final class WmItemCardBinding implements ViewBinding {
  @NonNull
  private final WmCardView rootView;

  private WmItemCardBinding(@NonNull WmCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WmCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent, so it is not attached and its root layout_ attributes have
    // no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply LayoutParams here; the add below depends on attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemCardBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WmCardView.
    return new WmItemCardBinding((WmCardView) rootView);
  }
}
