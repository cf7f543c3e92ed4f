/*
 * Holds the two views of the forward-search layout under a LinearLayout root. One is a top search
 * bar bound through LayoutGlobalTopSearchEditBinding from the common UI package; the other is a
 * FrameLayout. inflate builds the tree and hands it to bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalTopSearchEditBinding;

public final class FragmentSelectContactsForwardSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding of the included search bar, not its raw root view.
   */
  @NonNull
  public final LayoutGlobalTopSearchEditBinding searchView;

  @NonNull
  public final FrameLayout selContactsSearchContainer;

  private FragmentSelectContactsForwardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGlobalTopSearchEditBinding searchView,
      @NonNull FrameLayout selContactsSearchContainer) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.selContactsSearchContainer = selContactsSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsForwardSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsForwardSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attachToParent only decides the later
    // addView.
    View root = inflater.inflate(R.layout.fragment_select_contacts_forward_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsForwardSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search bar is resolved and bound before the container is looked up. If the container is
    // missing, id is left at R.id.sel_contacts_search_container for the message.
    missingId: {
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      LayoutGlobalTopSearchEditBinding binding_searchView = LayoutGlobalTopSearchEditBinding.bind(searchView);

      id = R.id.sel_contacts_search_container;
      FrameLayout selContactsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (selContactsSearchContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSelectContactsForwardSearchBinding((LinearLayout) rootView,
          binding_searchView, selContactsSearchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
