/*
 * Wraps a layout whose single root is a BreakoutRoomIconView and exposes it, typed, through
 * getRoot, with no child fields. inflate can add that root to a parent before binding.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomIconView;

public final class WmBreakoutRoomIconViewBinding implements ViewBinding {
  @NonNull
  private final BreakoutRoomIconView rootView;

  private WmBreakoutRoomIconViewBinding(@NonNull BreakoutRoomIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BreakoutRoomIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakoutRoomIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakoutRoomIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent no layout params are generated for the root, and attachToParent must then
    // be false, because addView is called on parent.
    View root = inflater.inflate(R.layout.wm_breakout_room_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakoutRoomIconViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is of any other type.
    return new WmBreakoutRoomIconViewBinding((BreakoutRoomIconView) rootView);
  }
}
