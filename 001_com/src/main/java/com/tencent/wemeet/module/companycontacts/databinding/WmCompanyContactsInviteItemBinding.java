/*
 * Binds the invite item layout, whose root is itself an InviteItemView, so the binding holds that
 * single view under two fields. Both inflate overloads end in bind, which only casts the root and
 * does no child lookups.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.InviteItemView;

public final class WmCompanyContactsInviteItemBinding implements ViewBinding {

  @NonNull
  private final InviteItemView rootView;

  @NonNull
  public final InviteItemView inviteItemView;

  private WmCompanyContactsInviteItemBinding(@NonNull InviteItemView rootView,
      @NonNull InviteItemView inviteItemView) {
    this.rootView = rootView;
    this.inviteItemView = inviteItemView;
  }

  @Override
  @NonNull
  public InviteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind always receives the InviteItemView. The parent only supplies layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.wm_company_contacts_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsInviteItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an InviteItemView; rootView and
    // inviteItemView end up as the same object.
    InviteItemView inviteItemView = (InviteItemView) rootView;

    return new WmCompanyContactsInviteItemBinding((InviteItemView) rootView, inviteItemView);
  }
}
