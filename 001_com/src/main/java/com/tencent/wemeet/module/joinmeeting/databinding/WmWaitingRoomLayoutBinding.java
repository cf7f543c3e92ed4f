/*
 * Wraps the waiting-room layout whose root is itself a WaitingRoomView and has no child views
 * bound, so the binding only holds that root. The inflate overloads end in bind, which checks for
 * null and casts.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.WaitingRoomView;

public final class WmWaitingRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final WaitingRoomView rootView;

  private WmWaitingRoomLayoutBinding(@NonNull WaitingRoomView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WaitingRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWaitingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWaitingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_waiting_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWaitingRoomLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, since this binding has no child lookups that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a WaitingRoomView, so only this
    // layout's root or another WaitingRoomView can be bound.
    return new WmWaitingRoomLayoutBinding((WaitingRoomView) rootView);
  }
}
