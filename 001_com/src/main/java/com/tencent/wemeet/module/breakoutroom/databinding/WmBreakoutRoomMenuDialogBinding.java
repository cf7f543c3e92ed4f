/*
 * Binds the breakout room menu dialog layout: a RelativeLayout root holding a close image, a
 * MemberMenuView and a room title text. inflate creates the hierarchy unattached, optionally adds
 * it to a parent, then passes it to bind. bind searches for the three children in order and either
 * returns a fully populated binding or throws, naming the first view it couldn't find.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView;

public final class WmBreakoutRoomMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MemberMenuView menuView;

  @NonNull
  public final TextView roomTitle;

  private WmBreakoutRoomMenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull MemberMenuView menuView,
      @NonNull TextView roomTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.menuView = menuView;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakoutRoomMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBreakoutRoomMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_breakout_room_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBreakoutRoomMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which error is reported. If both menuView and roomTitle are absent, the break
    // happens at menuView and only that ID is named.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.menuView;
      // Typed as MemberMenuView by the assignment, so a view of another class under this ID throws
      // ClassCastException instead of taking the break.
      MemberMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children have been found.
      return new WmBreakoutRoomMenuDialogBinding((RelativeLayout) rootView, imgClose, menuView,
          roomTitle);
    }
    // Reached only after a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
