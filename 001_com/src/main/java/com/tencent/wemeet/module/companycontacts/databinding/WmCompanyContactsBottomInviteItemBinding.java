/*
 * Wraps the bottom invite item layout, whose root is a BottomInviteItemView, in a ViewBinding.
 * Inflating goes through bind, which casts the root once and stores it in both rootView and
 * inviteItemView, so the two fields always hold the same view.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.BottomInviteItemView;

public final class WmCompanyContactsBottomInviteItemBinding implements ViewBinding {
  @NonNull
  private final BottomInviteItemView rootView;

  @NonNull
  public final BottomInviteItemView inviteItemView;

  private WmCompanyContactsBottomInviteItemBinding(@NonNull BottomInviteItemView rootView,
      @NonNull BottomInviteItemView inviteItemView) {
    this.rootView = rootView;
    this.inviteItemView = inviteItemView;
  }

  @Override
  @NonNull
  public BottomInviteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsBottomInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsBottomInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is added to parent below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wm_company_contacts_bottom_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsBottomInviteItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView,
    // instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a BottomInviteItemView.
    BottomInviteItemView inviteItemView = (BottomInviteItemView) rootView;

    return new WmCompanyContactsBottomInviteItemBinding((BottomInviteItemView) rootView, inviteItemView);
  }
}
