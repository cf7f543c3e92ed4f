/*
 * Binds the layout for one row in the member selection list, giving direct access to its avatar,
 * selection icon and two text views. inflate puts the layout's views into the given parent and
 * binds that parent. bind checks the four children in the order avatarView, selectIcon, subTitle,
 * title, and throws for the first one that is absent.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import java.util.Objects;

public final class WmOpenAppShareSelectMemberItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private WmOpenAppShareSelectMemberItemBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView selectIcon, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.selectIcon = selectIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are added to parent itself, so the returned binding's root is parent, and parent
    // must be non-null.
    inflater.inflate(R.layout.wm_open_app_share_select_member_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WmOpenAppShareSelectMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // id is set before every lookup so that, after a break, it holds the id of the missing child.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children were found under the same root.
      return new WmOpenAppShareSelectMemberItemBinding(rootView, avatarView, selectIcon, subTitle,
          title);
    }
    // Example: a root that has every child except selectIcon and title fails on selectIcon, the
    // earlier of the two in the check order, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
