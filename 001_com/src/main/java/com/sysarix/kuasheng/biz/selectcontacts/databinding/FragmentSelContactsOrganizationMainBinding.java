/*
 * Gives typed access to the fragment_sel_contacts_organization_main layout, whose root is itself a
 * RecyclerView. bind does no child lookups: it casts the root and exposes that same object as both
 * getRoot() and recyclerView.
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

public final class FragmentSelContactsOrganizationMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSelContactsOrganizationMainBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsOrganizationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsOrganizationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sel_contacts_organization_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsOrganizationMainBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root is rejected here with a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, not a child. A root of any other type throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentSelContactsOrganizationMainBinding((RecyclerView) rootView, recyclerView);
  }
}
