/*
 * Binds the search fragment layout, whose root is a SearchFragmentView, so the binding's root and
 * its searchFragmentView field refer to one object. The one-argument inflate delegates with no
 * parent. The three-argument one inflates, optionally attaches, then calls bind, which casts
 * without any child lookup.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.SearchFragmentView;

public final class WmCompanyContactsSearchFragmentBinding implements ViewBinding {

  @NonNull
  private final SearchFragmentView rootView;

  @NonNull
  public final SearchFragmentView searchFragmentView;

  private WmCompanyContactsSearchFragmentBinding(@NonNull SearchFragmentView rootView,
      @NonNull SearchFragmentView searchFragmentView) {
    this.rootView = rootView;
    this.searchFragmentView = searchFragmentView;
  }

  @Override
  @NonNull
  public SearchFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which is what bind must cast;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.wm_company_contacts_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsSearchFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a SearchFragmentView fails with ClassCastException here.
    SearchFragmentView searchFragmentView = (SearchFragmentView) rootView;

    return new WmCompanyContactsSearchFragmentBinding((SearchFragmentView) rootView, searchFragmentView);
  }
}
