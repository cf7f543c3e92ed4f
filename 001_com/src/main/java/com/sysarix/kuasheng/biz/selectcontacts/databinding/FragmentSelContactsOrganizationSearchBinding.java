/*
 * Gives typed access to the fragment_sel_contacts_organization_search layout, whose root is a
 * RecyclerView. bind performs no id lookups: it casts the root and exposes it both through
 * getRoot() and as rvSearch, so both refer to one object.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelContactsOrganizationSearchBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentSelContactsOrganizationSearchBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsOrganizationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsOrganizationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sel_contacts_organization_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsOrganizationSearchBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since @NonNull does not stop a null from being passed at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSearch is the root view itself, so no child lookup is needed. A root that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView rvSearch = (RecyclerView) rootView;

    return new FragmentSelContactsOrganizationSearchBinding((RecyclerView) rootView, rvSearch);
  }
}
