/*
 * Wraps the wm_schedule_corporate_user_invite_item layout, whose root is a RelativeLayout holding
 * one required AvatarView. The inflate overloads build the view tree, and bind checks for the
 * avatar and captures it, so a binding exists only when that child is present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmScheduleCorporateUserInviteItemBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The avatar view of the invited user.
   */
  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Private so that only bind creates instances, after the avatar has been checked as non-null.
   */
  private WmScheduleCorporateUserInviteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleCorporateUserInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleCorporateUserInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_schedule_corporate_user_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleCorporateUserInviteItemBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed: the single lookup either succeeds
    // or throws with the id/ivAvatar resource name.
    int id = R.id.ivAvatar;
    AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the lookup, so a root of the wrong type that does contain the avatar
    // fails here with ClassCastException.
    return new WmScheduleCorporateUserInviteItemBinding((RelativeLayout) rootView, ivAvatar);
  }
}
