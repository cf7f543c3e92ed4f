/*
 * Wraps the home tab layout, whose root is a CompanyContactsExtensionView, in a ViewBinding with
 * no other named child, so the root is reachable only through getRoot. inflate loads the layout,
 * attaches it to parent when asked, and passes it to bind.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsExtensionView;

public final class WmCompanyContactsHomeTabViewBinding implements ViewBinding {
  @NonNull
  private final CompanyContactsExtensionView rootView;

  private WmCompanyContactsHomeTabViewBinding(@NonNull CompanyContactsExtensionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CompanyContactsExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsHomeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsHomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the inflater only reads layout params from parent; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.wm_company_contacts_home_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsHomeTabViewBinding bind(@NonNull View rootView) {
    // Makes a null root fail by name, rather than building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is of another type.
    return new WmCompanyContactsHomeTabViewBinding((CompanyContactsExtensionView) rootView);
  }
}
