/*
 * Binds the page indicator item, whose entire layout is one ImageView. inflate builds it and
 * optionally attaches it to the parent. bind wraps it so getRoot returns the ImageView directly,
 * and callers need no lookup.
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

/** View binding wrapper for {@code R.layout.wm_item_page_indicator}. */
public final class WmItemPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private WmItemPageIndicatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /** Inflate WmItemPageIndicatorBinding from layout inflater. */
  @NonNull
  public static WmItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemPageIndicatorBinding from layout inflater. */
  @NonNull
  public static WmItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ImageView itself; addView does the attaching
    // when requested.
    View view = inflater.inflate(R.layout.wm_item_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemPageIndicatorBinding from view hierarchy. */
  @NonNull
  public static WmItemPageIndicatorBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation; a null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, otherwise this cast throws ClassCastException.
    return new WmItemPageIndicatorBinding((ImageView) rootView);
  }
}
