/*
 * Binds the waiting-room tab layout: a RelativeLayout root with a LinearLayout button container
 * and a PoolSizeableRecyclerView list. Both inflate overloads end in bind, which finds the two
 * children by id and either returns a binding holding all three views or throws naming the first
 * id it could not find.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;

public final class WmFragmentUserMeetingTabWaitingroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout waitingRoomButtonContainer;

  @NonNull
  public final PoolSizeableRecyclerView waitingRoomMembersRV;

  private WmFragmentUserMeetingTabWaitingroomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout waitingRoomButtonContainer,
      @NonNull PoolSizeableRecyclerView waitingRoomMembersRV) {
    this.rootView = rootView;
    this.waitingRoomButtonContainer = waitingRoomButtonContainer;
    this.waitingRoomMembersRV = waitingRoomMembersRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserMeetingTabWaitingroomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentUserMeetingTabWaitingroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still gives the root layout params from parent.
    // It also returns the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.wm_fragment_user_meeting_tab_waitingroom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentUserMeetingTabWaitingroomBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.waitingRoomButtonContainer;
      // findChildViewById searches only below the root, never the root itself, and returns null
      // when the root is not a ViewGroup, so such a root fails on this first id.
      LinearLayout waitingRoomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomButtonContainer == null) {
        break missingId;
      }

      id = R.id.waitingRoomMembersRV;
      PoolSizeableRecyclerView waitingRoomMembersRV = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMembersRV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this line is reached only
      // when both lookups succeeded.
      return new WmFragmentUserMeetingTabWaitingroomBinding((RelativeLayout) rootView,
          waitingRoomButtonContainer, waitingRoomMembersRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
