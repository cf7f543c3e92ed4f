/*
 * Binds the company-contacts activity layout, whose root is itself a CompanyContactsView. That one
 * object therefore serves as both the root and the contactsView field. inflate creates the layout
 * and passes it to bind, which only null-checks and casts it and looks up no child views.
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

public final class WmCompanyContactsActivityBinding implements ViewBinding {
  @NonNull
  private final CompanyContactsView rootView;

  @NonNull
  public final CompanyContactsView contactsView;

  private WmCompanyContactsActivityBinding(@NonNull CompanyContactsView rootView,
      @NonNull CompanyContactsView contactsView) {
    this.rootView = rootView;
    // Both fields hold the same reference, taken from the single cast in bind.
    this.contactsView = contactsView;
  }

  @Override
  @NonNull
  public CompanyContactsView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters. The
    // view is added by hand below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_company_contacts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CompanyContactsView.
    CompanyContactsView contactsView = (CompanyContactsView) rootView;

    return new WmCompanyContactsActivityBinding((CompanyContactsView) rootView, contactsView);
  }
}
