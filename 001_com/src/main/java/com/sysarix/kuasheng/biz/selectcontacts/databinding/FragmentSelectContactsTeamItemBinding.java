/*
 * Binds one team item layout of the select-contacts flow, whose root is a LinearLayout. It exposes
 * an included empty-state view, a plain divider-like view, a navigation layout, a recycler list
 * and an included select-all row. inflate builds the tree and defers to bind. bind checks the five
 * children in order and wraps each of the two included layouts in its own binding as soon as it is
 * found. Only a complete set produces an instance; otherwise a NullPointerException names the
 * first missing id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;

public final class FragmentSelectContactsTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included empty-state layout, the same binding type the team list uses
   * for its no_data view.
   */
  @NonNull
  public final ItemSearchNoneBinding includeEmpty;

  /**
   * Kept as a plain View because the lookup needs no more specific type for it.
   */
  @NonNull
  public final View navLine;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * A nested binding for the select-all-and-guest row, which is a different binding type from the
   * select-all row in the subordinate layout.
   */
  @NonNull
  public final LayoutSelContactsSelAllAndGuestBinding selAll;

  private FragmentSelectContactsTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSearchNoneBinding includeEmpty, @NonNull View navLine,
      @NonNull NavigationLayout navigation, @NonNull RecyclerView rvRecycler,
      @NonNull LayoutSelContactsSelAllAndGuestBinding selAll) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.navLine = navLine;
    this.navigation = navigation;
    this.rvRecycler = rvRecycler;
    this.selAll = selAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout params only. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_contacts_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsTeamItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // include_empty is checked first, so it is the one reported when it and later views are all
      // missing.
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The empty-state binding is created before nav_line is even looked up.
      ItemSearchNoneBinding binding_includeEmpty = ItemSearchNoneBinding.bind(includeEmpty);

      id = R.id.nav_line;
      View navLine = ViewBindings.findChildViewById(rootView, id);
      if (navLine == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.sel_all;
      View selAll = ViewBindings.findChildViewById(rootView, id);
      if (selAll == null) {
        break missingId;
      }
      // For example, if the first four views resolve and sel_all does not, id stays at
      // R.id.sel_all and no select-all binding is made.
      LayoutSelContactsSelAllAndGuestBinding binding_selAll = LayoutSelContactsSelAllAndGuestBinding.bind(selAll);

      // Reached only after all five lookups succeeded. The cast requires a LinearLayout root.
      return new FragmentSelectContactsTeamItemBinding((LinearLayout) rootView, binding_includeEmpty,
          navLine, navigation, rvRecycler, binding_selAll);
    }
    // id is never reassigned after the failing lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
