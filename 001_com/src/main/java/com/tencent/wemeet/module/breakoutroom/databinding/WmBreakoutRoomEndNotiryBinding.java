/*
 * Binds the breakout room end notification layout, whose LinearLayout root holds a close image and
 * a title text. inflate builds the hierarchy unattached, optionally adds it to the parent, then
 * hands it to bind. bind resolves the two children and reuses the root itself as
 * breakOutRoomNotifyLL, so that field and getRoot return the same object.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;

public final class WmBreakoutRoomEndNotiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breakOutRoomNotifyClose;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout breakOutRoomNotifyLL;

  @NonNull
  public final TextView breakOutRoomNotifyTitle;

  private WmBreakoutRoomEndNotiryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breakOutRoomNotifyClose, @NonNull LinearLayout breakOutRoomNotifyLL,
      @NonNull TextView breakOutRoomNotifyTitle) {
    this.rootView = rootView;
    this.breakOutRoomNotifyClose = breakOutRoomNotifyClose;
    this.breakOutRoomNotifyLL = breakOutRoomNotifyLL;
    this.breakOutRoomNotifyTitle = breakOutRoomNotifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakoutRoomEndNotiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakoutRoomEndNotiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_breakout_room_end_notiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakoutRoomEndNotiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.breakOutRoomNotifyClose;
      ImageView breakOutRoomNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomNotifyClose == null) {
        break missingId;
      }

      // This entry is the root, so it is cast instead of looked up, and id is not updated for it.
      // A root that isn't a LinearLayout throws ClassCastException here, after the close image has
      // already been found.
      LinearLayout breakOutRoomNotifyLL = (LinearLayout) rootView;

      // Because the cast comes first, a root of the wrong type is reported as a ClassCastException
      // even if the title is also missing.
      id = R.id.breakOutRoomNotifyTitle;
      TextView breakOutRoomNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomNotifyTitle == null) {
        break missingId;
      }

      return new WmBreakoutRoomEndNotiryBinding((LinearLayout) rootView, breakOutRoomNotifyClose,
          breakOutRoomNotifyLL, breakOutRoomNotifyTitle);
    }
    // id still holds whichever of the two child IDs failed. The root entry never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
