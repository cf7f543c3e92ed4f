/*
 * Binds a user invite item that holds one AvatarView under a RelativeLayout root. inflate builds
 * the item detached, optionally adds it to parent, and passes it to bind. bind either finds
 * ivAvatar or throws an exception that names that id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmScheduleUserInviteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  private WmScheduleUserInviteItemBinding(@NonNull RelativeLayout rootView,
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
  public static WmScheduleUserInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleUserInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_schedule_user_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleUserInviteItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The layout's ivAvatar must be an AvatarView, because the lookup result is cast on
      // assignment.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ivAvatar is the only required child. The RelativeLayout cast requires the layout's root to
      // be that class.
      return new WmScheduleUserInviteItemBinding((RelativeLayout) rootView, ivAvatar);
    }
    // With a single lookup, id here is always R.id.ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
