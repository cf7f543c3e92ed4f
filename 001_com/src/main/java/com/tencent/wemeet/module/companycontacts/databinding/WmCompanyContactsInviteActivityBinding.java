/*
 * Wraps the invite activity layout, whose root is an InviteView, in a ViewBinding. bind casts the
 * root once and stores it in both rootView and inviteView, and both inflate overloads end there.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.InviteView;

public final class WmCompanyContactsInviteActivityBinding implements ViewBinding {
  @NonNull
  private final InviteView rootView;

  @NonNull
  public final InviteView inviteView;

  private WmCompanyContactsInviteActivityBinding(@NonNull InviteView rootView,
      @NonNull InviteView inviteView) {
    this.rootView = rootView;
    this.inviteView = inviteView;
  }

  @Override
  @NonNull
  public InviteView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.wm_company_contacts_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsInviteActivityBinding bind(@NonNull View rootView) {
    // A null root fails here by name, instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not an InviteView.
    InviteView inviteView = (InviteView) rootView;

    return new WmCompanyContactsInviteActivityBinding((InviteView) rootView, inviteView);
  }
}
