/*
 * Binds one waiting-room row into a caller-supplied parent, exposing an avatar, a name, an org
 * name and remark, allow and remove TextViews, a loading TextView and a LinearLayout for the empty
 * state. inflate merges the layout into the parent and binds the parent, which becomes the root.
 * bind finds all eight children by id, in field order, and either returns a binding with all of
 * them or throws naming the first one it cannot find.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmWaitingRoomItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llWaitingRoomStateNone;

  @NonNull
  public final TextView tvWaitingRoomStateLoading;

  @NonNull
  public final TextView waitingOrgRoomItemName;

  @NonNull
  public final TextView waitingOrgRoomItemRemark;

  @NonNull
  public final TextView waitingRoomItemAllow;

  @NonNull
  public final AvatarView waitingRoomItemAvatar;

  @NonNull
  public final TextView waitingRoomItemName;

  @NonNull
  public final TextView waitingRoomItemRemove;

  private WmWaitingRoomItemViewBinding(@NonNull android.view.View rootView,
      @NonNull LinearLayout llWaitingRoomStateNone,
      @NonNull TextView tvWaitingRoomStateLoading, @NonNull TextView waitingOrgRoomItemName,
      @NonNull TextView waitingOrgRoomItemRemark, @NonNull TextView waitingRoomItemAllow,
      @NonNull AvatarView waitingRoomItemAvatar, @NonNull TextView waitingRoomItemName,
      @NonNull TextView waitingRoomItemRemove) {
    this.rootView = rootView;
    this.llWaitingRoomStateNone = llWaitingRoomStateNone;
    this.tvWaitingRoomStateLoading = tvWaitingRoomStateLoading;
    this.waitingOrgRoomItemName = waitingOrgRoomItemName;
    this.waitingOrgRoomItemRemark = waitingOrgRoomItemRemark;
    this.waitingRoomItemAllow = waitingRoomItemAllow;
    this.waitingRoomItemAvatar = waitingRoomItemAvatar;
    this.waitingRoomItemName = waitingRoomItemName;
    this.waitingRoomItemRemove = waitingRoomItemRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWaitingRoomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the parent is both the inflation target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the row's views are added into the given parent rather than under a
    // new root.
    inflater.inflate(R.layout.wm_waiting_room_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWaitingRoomItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the eight lookups, so a break out of this block leaves it
    // naming the absent view. If llWaitingRoomStateNone is absent, none of the later seven lookups
    // run.
    missingId: {
      id = R.id.llWaitingRoomStateNone;
      LinearLayout llWaitingRoomStateNone = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingRoomStateNone == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomStateLoading;
      TextView tvWaitingRoomStateLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomStateLoading == null) {
        break missingId;
      }

      id = R.id.waitingOrgRoomItemName;
      TextView waitingOrgRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (waitingOrgRoomItemName == null) {
        break missingId;
      }

      id = R.id.waitingOrgRoomItemRemark;
      TextView waitingOrgRoomItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (waitingOrgRoomItemRemark == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemAllow;
      TextView waitingRoomItemAllow = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomItemAllow == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemAvatar;
      // AvatarView is looked up by id like the TextViews; a view of another class under this id
      // would fail at the assignment, not be reported as absent.
      AvatarView waitingRoomItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomItemAvatar == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemName;
      TextView waitingRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomItemName == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemRemove;
      TextView waitingRoomItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomItemRemove == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup broke out on null. The root is not cast
      // and stays a plain View.
      return new WmWaitingRoomItemViewBinding(rootView, llWaitingRoomStateNone,
          tvWaitingRoomStateLoading, waitingOrgRoomItemName, waitingOrgRoomItemRemark,
          waitingRoomItemAllow, waitingRoomItemAvatar, waitingRoomItemName, waitingRoomItemRemove);
    }
    // The id left by the last assignment names the view that failed. For example, an absent
    // waitingRoomItemRemove yields a message ending in waitingRoomItemRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
