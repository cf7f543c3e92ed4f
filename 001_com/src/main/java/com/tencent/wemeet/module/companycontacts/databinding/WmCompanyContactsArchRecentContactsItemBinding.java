/*
 * Wraps the recent-contacts item layout, whose root is an ArchRecentContactsItemView, in a
 * ViewBinding. Both inflate overloads load the layout and end in bind. bind casts the root and
 * hands the same object to both fields, so getRoot and recentContactsItemView refer to one view.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ArchRecentContactsItemView;

public final class WmCompanyContactsArchRecentContactsItemBinding implements ViewBinding {
  @NonNull
  private final ArchRecentContactsItemView rootView;

  @NonNull
  public final ArchRecentContactsItemView recentContactsItemView;

  private WmCompanyContactsArchRecentContactsItemBinding(
      @NonNull ArchRecentContactsItemView rootView,
      @NonNull ArchRecentContactsItemView recentContactsItemView) {
    this.rootView = rootView;
    this.recentContactsItemView = recentContactsItemView;
  }

  @Override
  @NonNull
  public ArchRecentContactsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchRecentContactsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsArchRecentContactsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.wm_company_contacts_arch_recent_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsArchRecentContactsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not an
    // ArchRecentContactsItemView.
    ArchRecentContactsItemView recentContactsItemView = (ArchRecentContactsItemView) rootView;

    return new WmCompanyContactsArchRecentContactsItemBinding((ArchRecentContactsItemView) rootView,
        recentContactsItemView);
  }
}
