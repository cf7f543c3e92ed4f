/*
 * Binds the row layout for one member who is already selected, with its avatar, delete button, the
 * llName LinearLayout and two text views. inflate adds the layout into the given parent and binds
 * that parent. bind looks up the five children in order and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first missing one.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import java.util.Objects;

public final class WmOpenAppShareSelectedMemberItemBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or to whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private WmOpenAppShareSelectedMemberItemBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView btnDelete, @NonNull LinearLayout llName,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnDelete = btnDelete;
    this.llName = llName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate always attaches to parent, so parent is also the root that bind searches and
    // must be non-null.
    inflater.inflate(R.layout.wm_open_app_share_selected_member_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WmOpenAppShareSelectedMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Checks run avatarView, btnDelete, llName, subTitle, title, and id tracks the current one for
    // the error message.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      // Reached only when all five lookups succeeded.
      return new WmOpenAppShareSelectedMemberItemBinding(rootView, avatarView, btnDelete, llName,
          subTitle, title);
    }
    // Example: a root lacking only llName passes the first two checks and fails the third, so the
    // message names llName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
