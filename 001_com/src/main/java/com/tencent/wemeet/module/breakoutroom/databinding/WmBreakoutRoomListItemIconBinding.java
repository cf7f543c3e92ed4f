/*
 * Wraps a layout made of one ImageView and exposes it twice: as the typed root and as the icon
 * field. Inflation and the optional attachment lead to bind, which needs no child lookup.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.breakoutroom.R;

public final class WmBreakoutRoomListItemIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ImageView icon;

  private WmBreakoutRoomListItemIconBinding(@NonNull ImageView rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakoutRoomListItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakoutRoomListItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_breakout_room_list_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakoutRoomListItemIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon is the root itself, so it is cast instead of found. A root that isn't an ImageView
    // throws ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new WmBreakoutRoomListItemIconBinding((ImageView) rootView, icon);
  }
}
