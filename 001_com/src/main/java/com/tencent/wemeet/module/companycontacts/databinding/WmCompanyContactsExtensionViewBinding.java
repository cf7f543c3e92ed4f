/*
 * Wraps the extension-view layout, whose root is a CompanyContactsView, in a ViewBinding. inflate
 * loads the layout and attaches it to parent when asked. bind casts the root and stores it in both
 * rootView and contactsView.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsView;

public final class WmCompanyContactsExtensionViewBinding implements ViewBinding {
  @NonNull
  private final CompanyContactsView rootView;

  @NonNull
  public final CompanyContactsView contactsView;

  private WmCompanyContactsExtensionViewBinding(@NonNull CompanyContactsView rootView,
      @NonNull CompanyContactsView contactsView) {
    this.rootView = rootView;
    this.contactsView = contactsView;
  }

  @Override
  @NonNull
  public CompanyContactsView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsExtensionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsExtensionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView when requested.
    View root = inflater.inflate(R.layout.wm_company_contacts_extension_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsExtensionViewBinding bind(@NonNull View rootView) {
    // A null root fails here by name, instead of yielding a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a CompanyContactsView.
    CompanyContactsView contactsView = (CompanyContactsView) rootView;

    return new WmCompanyContactsExtensionViewBinding((CompanyContactsView) rootView, contactsView);
  }
}
