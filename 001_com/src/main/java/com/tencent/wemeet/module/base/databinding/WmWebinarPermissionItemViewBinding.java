/*
 * Binds a layout whose root is a ConstraintLayout containing eight views: two Buttons, a nested
 * ConstraintLayout, an AvatarView, a RightLinearLayout and three TextViews. Both inflate overloads
 * create the root without attaching, optionally add it to parent and pass it to bind. bind finds
 * the eight children by id in a fixed order, throws a NullPointerException naming the first one
 * missing, and casts the root to ConstraintLayout when all are present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RightLinearLayout;

public final class WmWebinarPermissionItemViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * A ConstraintLayout found by id beneath the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final RightLinearLayout nickAndRole;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRole;

  private WmWebinarPermissionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull ConstraintLayout centerContent, @NonNull AvatarView ivAvatar,
      @NonNull RightLinearLayout nickAndRole, @NonNull TextView permissionDesc,
      @NonNull TextView tvNick, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.centerContent = centerContent;
    this.ivAvatar = ivAvatar;
    this.nickAndRole = nickAndRole;
    this.permissionDesc = permissionDesc;
    this.tvNick = tvNick;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPermissionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarPermissionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the layout params while attachment is left to
    // addView below.
    View root = inflater.inflate(R.layout.wm_webinar_permission_item_view, parent, false);
    // attachToParent true with this method requires a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarPermissionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups; a break leaves it on the first view not
    // found.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nickAndRole;
      RightLinearLayout nickAndRole = ViewBindings.findChildViewById(rootView, id);
      if (nickAndRole == null) {
        break missingId;
      }

      id = R.id.permissionDesc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      // The field tvNick is filled from the id tv_nick, and tvRole below from tv_role, so a
      // renamed id in the layout makes bind throw here.
      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new WmWebinarPermissionItemViewBinding((ConstraintLayout) rootView, btnAccept,
          btnReject, centerContent, ivAvatar, nickAndRole, permissionDesc, tvNick, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
