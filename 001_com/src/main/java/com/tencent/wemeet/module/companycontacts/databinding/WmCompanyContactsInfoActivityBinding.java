/*
 * Wraps the contacts info activity layout, whose root is a ContactsInfoView, in a ViewBinding.
 * bind casts the root once and stores it as both rootView and contactsInfoView. Both inflate
 * overloads lead to bind after loading the layout.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsInfoView;

public final class WmCompanyContactsInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ContactsInfoView rootView;

  @NonNull
  public final ContactsInfoView contactsInfoView;

  private WmCompanyContactsInfoActivityBinding(@NonNull ContactsInfoView rootView,
      @NonNull ContactsInfoView contactsInfoView) {
    this.rootView = rootView;
    this.contactsInfoView = contactsInfoView;
  }

  @Override
  @NonNull
  public ContactsInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached by addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wm_company_contacts_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsInfoActivityBinding bind(@NonNull View rootView) {
    // Rejects null by name, rather than building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a ContactsInfoView.
    ContactsInfoView contactsInfoView = (ContactsInfoView) rootView;

    return new WmCompanyContactsInfoActivityBinding((ContactsInfoView) rootView, contactsInfoView);
  }
}
