/*
 * Binds the search result item layout, whose root is a SearchItemView held under both getRoot and
 * searchItemView. The inflate overloads converge on bind, which does no child lookups and only
 * casts the root.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.SearchItemView;

public final class WmCompanyContactsSearchItemBinding implements ViewBinding {

  @NonNull
  private final SearchItemView rootView;

  @NonNull
  public final SearchItemView searchItemView;

  private WmCompanyContactsSearchItemBinding(@NonNull SearchItemView rootView,
      @NonNull SearchItemView searchItemView) {
    this.rootView = rootView;
    this.searchItemView = searchItemView;
  }

  @Override
  @NonNull
  public SearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent;
    // attaching is done separately so that bind always gets the SearchItemView.
    View root = inflater.inflate(R.layout.wm_company_contacts_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view of another type.
    SearchItemView searchItemView = (SearchItemView) rootView;

    return new WmCompanyContactsSearchItemBinding((SearchItemView) rootView, searchItemView);
  }
}
