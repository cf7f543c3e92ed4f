/*
 * Wraps a layout whose root is a BreakoutRoomItemView and has no child references, exposing that
 * root with its concrete type through getRoot.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomItemView;

public final class WmBreakOutRoomDiscussContainerBinding implements ViewBinding {
  @NonNull
  private final BreakoutRoomItemView rootView;

  private WmBreakOutRoomDiscussContainerBinding(@NonNull BreakoutRoomItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BreakoutRoomItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakOutRoomDiscussContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakOutRoomDiscussContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent supply the root's layout params.
    // Attachment then happens through addView only when it is requested, so with attachToParent
    // false the returned root has no parent.
    View root = inflater.inflate(R.layout.wm_break_out_room_discuss_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakOutRoomDiscussContainerBinding bind(@NonNull View rootView) {
    // Only null is checked here. The cast below throws ClassCastException if the root isn't a
    // BreakoutRoomItemView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmBreakOutRoomDiscussContainerBinding((BreakoutRoomItemView) rootView);
  }
}
