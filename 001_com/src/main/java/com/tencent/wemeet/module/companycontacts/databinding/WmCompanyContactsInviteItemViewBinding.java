/*
 * Binds the invite item view layout, which is inflated straight into a caller-supplied parent, and
 * exposes its avatar, delete icon, job title and name views. inflate adds the layout's views under
 * the parent and then hands the parent to bind, so the parent itself becomes the root. bind looks
 * up each child by ID and throws a NullPointerException naming the first one it can't find.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmCompanyContactsInviteItemViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  private WmCompanyContactsInviteItemViewBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivDelete, @NonNull TextView tvJobTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivDelete = ivDelete;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInviteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views have nowhere else to go; passing null fails
    // here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so its return value is ignored and parent is
    // bound instead.
    inflater.inflate(R.layout.wm_company_contacts_invite_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsInviteItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if avatarView resolves but ivDelete does not, the message names
      // ivDelete's resource.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WmCompanyContactsInviteItemViewBinding(rootView, avatarView, ivDelete, tvJobTitle,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
