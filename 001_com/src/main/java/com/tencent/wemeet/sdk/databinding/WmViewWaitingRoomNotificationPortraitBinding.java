/*
 * Holds the portrait waiting-room notification layout together with its checkout, no-more-remind
 * and title TextViews, found once by ID. Every path ends in bind: inflate with no parent, inflate
 * with an optional parent, or bind on a view that already exists. bind checks the three children
 * in declaration order and throws on the first one it cannot find. It shares child IDs with the
 * landscape binding, so code that reads only these fields works with either orientation.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmViewWaitingRoomNotificationPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waitingRoomNotificationCheckout;

  @NonNull
  public final TextView waitingRoomNotificationNoMoreRemind;

  @NonNull
  public final TextView waitingRoomNotificationTitle;

  private WmViewWaitingRoomNotificationPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView waitingRoomNotificationCheckout,
      @NonNull TextView waitingRoomNotificationNoMoreRemind,
      @NonNull TextView waitingRoomNotificationTitle) {
    this.rootView = rootView;
    this.waitingRoomNotificationCheckout = waitingRoomNotificationCheckout;
    this.waitingRoomNotificationNoMoreRemind = waitingRoomNotificationNoMoreRemind;
    this.waitingRoomNotificationTitle = waitingRoomNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewWaitingRoomNotificationPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewWaitingRoomNotificationPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; a non-null parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.wm_view_waiting_room_notification_portrait, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewWaitingRoomNotificationPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A missing child skips the constructor call and jumps past this block, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.waitingRoomNotificationCheckout;
      TextView waitingRoomNotificationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationCheckout == null) {
        break missingId;
      }

      id = R.id.waitingRoomNotificationNoMoreRemind;
      TextView waitingRoomNotificationNoMoreRemind = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationNoMoreRemind == null) {
        break missingId;
      }

      id = R.id.waitingRoomNotificationTitle;
      TextView waitingRoomNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WmViewWaitingRoomNotificationPortraitBinding((LinearLayout) rootView,
          waitingRoomNotificationCheckout, waitingRoomNotificationNoMoreRemind,
          waitingRoomNotificationTitle);
    }
    // The resource name turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
