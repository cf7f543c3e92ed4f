/*
 * Binds the wm_in_meeting_handup_list_user_info_item layout, whose root is an
 * InMeetingHandupListUserInfoItemView, to typed references for its five required children. These
 * are a tip ImageView, an AvatarView, two TextViews and the ConstraintLayout around the name.
 * inflate creates the tree and hands it to bind, which resolves the children in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. getRoot returns the
 * root with its own type, so callers reach that view's methods without a cast.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingHandupListUserInfoItemView;

public final class WmInMeetingHandupListUserInfoItemBinding implements ViewBinding {
  @NonNull
  private final InMeetingHandupListUserInfoItemView rootView;

  @NonNull
  public final ImageView handupTipsPic;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  private WmInMeetingHandupListUserInfoItemBinding(
      @NonNull InMeetingHandupListUserInfoItemView rootView, @NonNull ImageView handupTipsPic,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvRemark, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.handupTipsPic = handupTipsPic;
    this.ivAvatar = ivAvatar;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public InMeetingHandupListUserInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingHandupListUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingHandupListUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root receives parent-derived layout params without being attached
    // twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_in_meeting_handup_list_user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingHandupListUserInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID must sit below the item view, and this order decides which ID is reported when
      // several are missing.
      id = R.id.handupTipsPic;
      ImageView handupTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (handupTipsPic == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an InMeetingHandupListUserInfoItemView,
      // otherwise ClassCastException is thrown.
      return new WmInMeetingHandupListUserInfoItemBinding((InMeetingHandupListUserInfoItemView) rootView,
          handupTipsPic, ivAvatar, tvRemark, tvUserName, userNameLayout);
    }
    // Example: if both tvRemark and tvUserName are missing, the break happens at tvRemark, so only
    // that name appears and tvUserName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
