/*
 * Binds the profile card's bottom bar layout, a FrameLayout root holding several button
 * containers, by looking up each child view once and keeping it in a final field. inflate creates
 * the view and then calls bind, which checks every required child in turn and fails fast with the
 * resource name of the first one missing. The root field and getRoot return the same FrameLayout.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class ProfileCardBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddFriend;

  @NonNull
  public final LinearLayout btnAddFriendParent;

  @NonNull
  public final FrameLayout btnAddFriendParentFl;

  @NonNull
  public final FrameLayout btnP2p;

  @NonNull
  public final FrameLayout btnSendPhone;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final LinearLayout llProfileCardBottomTransparent;

  /**
   * Same object as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout sessionBottomView;

  private ProfileCardBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddFriend, @NonNull LinearLayout btnAddFriendParent,
      @NonNull FrameLayout btnAddFriendParentFl, @NonNull FrameLayout btnP2p,
      @NonNull FrameLayout btnSendPhone, @NonNull FrameLayout btnShare,
      @NonNull LinearLayout llProfileCardBottomTransparent, @NonNull FrameLayout root,
      @NonNull LinearLayout sessionBottomView) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnAddFriendParent = btnAddFriendParent;
    this.btnAddFriendParentFl = btnAddFriendParentFl;
    this.btnP2p = btnP2p;
    this.btnSendPhone = btnSendPhone;
    this.btnShare = btnShare;
    this.llProfileCardBottomTransparent = llProfileCardBottomTransparent;
    this.root = root;
    this.sessionBottomView = sessionBottomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root. The view is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first in
    // that order; for example, btn_add_friend is reported before btn_share.
    missingId: {
      id = R.id.btn_add_friend;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, and that null is what triggers the break.
      TextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_add_friend_parent;
      LinearLayout btnAddFriendParent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriendParent == null) {
        break missingId;
      }

      id = R.id.btn_add_friend_parent_fl;
      FrameLayout btnAddFriendParentFl = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriendParentFl == null) {
        break missingId;
      }

      id = R.id.btn_p2p;
      FrameLayout btnP2p = ViewBindings.findChildViewById(rootView, id);
      if (btnP2p == null) {
        break missingId;
      }

      id = R.id.btn_send_phone;
      FrameLayout btnSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhone == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.llProfileCardBottomTransparent;
      LinearLayout llProfileCardBottomTransparent = ViewBindings.findChildViewById(rootView, id);
      if (llProfileCardBottomTransparent == null) {
        break missingId;
      }

      // The root itself needs no lookup, so this step cannot break out. The cast throws
      // ClassCastException if the view given is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sessionBottomView;
      LinearLayout sessionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sessionBottomView == null) {
        break missingId;
      }

      return new ProfileCardBottomLayoutBinding((FrameLayout) rootView, btnAddFriend,
          btnAddFriendParent, btnAddFriendParentFl, btnP2p, btnSendPhone, btnShare,
          llProfileCardBottomTransparent, root, sessionBottomView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
