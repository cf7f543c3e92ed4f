/*
 * Binds the select-contacts subordinate layout, whose root is a LinearLayout, to a navigation
 * layout, a no-data text view, a recycler list and an included select-all row wrapped in its own
 * binding. The inflate overloads produce the view tree and delegate to bind. bind resolves the
 * four children in order and builds the instance only when none is missing. Otherwise it throws
 * with the resource name of the first one not found.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;

public final class FragmentSelectContactsSubordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the common UI NavigationLayout, so the lookup returns that class directly with no
   * cast.
   */
  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * A nested binding for the included select-all layout. Its own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutSelContactsSelAllBinding selAll;

  private FragmentSelectContactsSubordinateBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull TextView noDataTxt,
      @NonNull RecyclerView rvRecycler, @NonNull LayoutSelContactsSelAllBinding selAll) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noDataTxt = noDataTxt;
    this.rvRecycler = rvRecycler;
    this.selAll = selAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsSubordinateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsSubordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent is used only for layout params.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_select_contacts_subordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsSubordinateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup. After a break, id therefore names the view that was
      // not found.
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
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
      // The select-all row is the last lookup. If it is absent, R.id.sel_all is reported even
      // though the other three were found.
      LayoutSelContactsSelAllBinding binding_selAll = LayoutSelContactsSelAllBinding.bind(selAll);

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new FragmentSelectContactsSubordinateBinding((LinearLayout) rootView, navigation,
          noDataTxt, rvRecycler, binding_selAll);
    }
    // Reached only by a break, so the resource name here is always that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
