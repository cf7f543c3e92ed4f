/*
 * Binds the arch fragment layout: a ConstraintLayout root with three required children, namely a
 * list view, an upgrade-tips view and a search-bar container. inflate builds the tree and
 * delegates to bind. bind looks up each child in a fixed order and builds the binding only when
 * all three are found, throwing otherwise.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ArchListView;
import com.tencent.wemeet.module.companycontacts.view.ArchUpgradeTipsView;

public final class WmCompanyContactsArchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArchListView archListView;

  @NonNull
  public final ArchUpgradeTipsView archUpgradeTipsView;

  /**
   * Only the search-bar container is exposed; none of its inner views are bound here.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  private WmCompanyContactsArchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArchListView archListView, @NonNull ArchUpgradeTipsView archUpgradeTipsView,
      @NonNull ConstraintLayout clSearchBar) {
    this.rootView = rootView;
    this.archListView = archListView;
    this.archUpgradeTipsView = archUpgradeTipsView;
    this.clSearchBar = clSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsArchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout parameters from parent without being
    // added to it yet.
    View root = inflater.inflate(R.layout.wm_company_contacts_arch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsArchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If several views are absent,
      // only the first is reported: archListView, then archUpgradeTipsView, then clSearchBar.
      id = R.id.archListView;
      ArchListView archListView = ViewBindings.findChildViewById(rootView, id);
      if (archListView == null) {
        break missingId;
      }

      id = R.id.archUpgradeTipsView;
      ArchUpgradeTipsView archUpgradeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (archUpgradeTipsView == null) {
        break missingId;
      }

      // By this point both earlier views were found, but a missing clSearchBar alone still aborts
      // the whole binding.
      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      return new WmCompanyContactsArchFragmentBinding((ConstraintLayout) rootView, archListView,
          archUpgradeTipsView, clSearchBar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
