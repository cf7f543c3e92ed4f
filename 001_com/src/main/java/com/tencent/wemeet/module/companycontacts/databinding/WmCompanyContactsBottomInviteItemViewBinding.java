/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, and exposes
 * its AvatarView. inflate adds the layout's views to parent and then binds against parent itself,
 * so getRoot returns that parent, not a view from the layout. bind throws a NullPointerException
 * naming the id if no avatarView is found below the root.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmCompanyContactsBottomInviteItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  private WmCompanyContactsBottomInviteItemViewBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsBottomInviteItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.wm_company_contacts_bottom_invite_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsBottomInviteItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container can serve as the root.
      return new WmCompanyContactsBottomInviteItemViewBinding(rootView, avatarView);
    }
    // Turns R.id.avatarView into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
