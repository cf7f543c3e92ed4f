/*
 * Binds the in-meeting member action views, which are inflated straight into a container supplied
 * by the caller instead of under a root of their own. inflate adds the layout's contents to parent
 * and then binds parent itself, so the container becomes the binding's root and getRoot returns
 * the caller's view. bind checks six required descendants in a fixed order and throws on the first
 * one that is absent. The root is typed as View and is never cast, so any view that holds these
 * descendants can be bound.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView;

import java.util.Objects;

public final class WmDialogInmeetingMemberActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AvatarView memberAvatar;

  @NonNull
  public final ConstraintLayout memberMenuDialogContent;

  @NonNull
  public final MemberMenuView memberMenuView;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvMemberUsername;

  private WmDialogInmeetingMemberActionBinding(@NonNull View rootView,
      @NonNull ImageView imgClose, @NonNull AvatarView memberAvatar,
      @NonNull ConstraintLayout memberMenuDialogContent, @NonNull MemberMenuView memberMenuView,
      @NonNull TextView tvMemberTitle, @NonNull TextView tvMemberUsername) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.memberAvatar = memberAvatar;
    this.memberMenuDialogContent = memberMenuDialogContent;
    this.memberMenuView = memberMenuView;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMemberUsername = tvMemberUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. A null parent fails at once with a NullPointerException
   * whose message is "parent".
   */
  @NonNull
  public static WmDialogInmeetingMemberActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent. Calling it twice on one
    // container adds them twice, and bind then returns the first match for each id in child order.
    inflater.inflate(R.layout.wm_dialog_inmeeting_member_action, parent);
    // parent is bound because the inflated views now sit below it as descendants.
    return bind(parent);
  }

  @NonNull
  public static WmDialogInmeetingMemberActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      AvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.memberMenuDialogContent;
      ConstraintLayout memberMenuDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuDialogContent == null) {
        break missingId;
      }

      id = R.id.memberMenuView;
      MemberMenuView memberMenuView = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuView == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberUsername;
      TextView tvMemberUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberUsername == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns exactly the view given to bind.
      return new WmDialogInmeetingMemberActionBinding(rootView, imgClose, memberAvatar,
          memberMenuDialogContent, memberMenuView, tvMemberTitle, tvMemberUsername);
    }
    // If, for example, memberMenuView and tvMemberTitle are both absent, only memberMenuView, the
    // first one checked, is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
