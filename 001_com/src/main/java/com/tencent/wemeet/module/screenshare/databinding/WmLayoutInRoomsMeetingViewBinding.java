/*
 * Binds the in-rooms meeting layout, whose root is an InRoomsMeetingView exposed both as the root
 * and as screenShareInitInRooms. inflate builds and optionally attaches the tree, then bind checks
 * the root for null and casts it.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.InRoomsMeetingView;

public final class WmLayoutInRoomsMeetingViewBinding implements ViewBinding {
  @NonNull
  private final InRoomsMeetingView rootView;

  /**
   * Always the same object as rootView, so either reference reaches the one view.
   */
  @NonNull
  public final InRoomsMeetingView screenShareInitInRooms;

  private WmLayoutInRoomsMeetingViewBinding(@NonNull InRoomsMeetingView rootView,
      @NonNull InRoomsMeetingView screenShareInitInRooms) {
    this.rootView = rootView;
    this.screenShareInitInRooms = screenShareInitInRooms;
  }

  @Override
  @NonNull
  public InRoomsMeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutInRoomsMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutInRoomsMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_in_rooms_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutInRoomsMeetingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before the binding is built.
    InRoomsMeetingView screenShareInitInRooms = (InRoomsMeetingView) rootView;

    return new WmLayoutInRoomsMeetingViewBinding((InRoomsMeetingView) rootView,
        screenShareInitInRooms);
  }
}
