/*
 * Binds the select-contacts result-search layout, whose root is a LinearLayout, and exposes a
 * no-data text view, a search recycler list, an included top search bar and a frame container.
 * Either inflate overload builds the view tree and then defers to bind. bind resolves the four
 * children in order and turns the included search bar into its own nested binding. It creates the
 * instance only when every lookup succeeds, and otherwise throws with the name of the first
 * missing view.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalTopSearchEditBinding;

public final class FragmentSelectContactsResultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * A nested binding for the included top search edit layout. Its inner views are reached through
   * this object, not directly from the root.
   */
  @NonNull
  public final LayoutGlobalTopSearchEditBinding searchView;

  @NonNull
  public final FrameLayout selContactsSearchContainer;

  private FragmentSelectContactsResultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView rvSearch,
      @NonNull LayoutGlobalTopSearchEditBinding searchView,
      @NonNull FrameLayout selContactsSearchContainer) {
    this.rootView = rootView;
    this.noData = noData;
    this.rvSearch = rvSearch;
    this.searchView = searchView;
    this.selContactsSearchContainer = selContactsSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here, so the view is added to the parent only by the addView
    // call below. That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_contacts_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsResultSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The constant must match the mixed-case id rv_Search as it is declared in the layout.
      // Renaming the id there changes this reference.
      id = R.id.rv_Search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The search bar binding is built before the container lookup, so checks run in this order:
      // no_data, rv_Search, search_view, then sel_contacts_search_container.
      LayoutGlobalTopSearchEditBinding binding_searchView = LayoutGlobalTopSearchEditBinding.bind(searchView);

      id = R.id.sel_contacts_search_container;
      FrameLayout selContactsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (selContactsSearchContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new FragmentSelectContactsResultSearchBinding((LinearLayout) rootView, noData, rvSearch,
          binding_searchView, selContactsSearchContainer);
    }
    // id still holds the value set just before the failed lookup, so the name reported is the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
