/*
 * Wraps a layout made of a single Button root and returns it, typed as Button, from getRoot. Both
 * inflate overloads go through bind, which checks only for null and for the type.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.breakoutroom.R;

public final class WmBreakoutRoomListBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private WmBreakoutRoomListBtnBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakoutRoomListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakoutRoomListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_breakout_room_list_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakoutRoomListBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a Button throws ClassCastException here.
    return new WmBreakoutRoomListBtnBinding((Button) rootView);
  }
}
