/*
 * Binds the select-contacts team list layout, whose root is a LinearLayout, to a navigation
 * layout, an included empty-state view wrapped in its own binding, and a recycler list. The
 * inflate overloads build the tree and delegate to bind. bind finds the three children in order
 * and only then calls the private constructor. A missing child throws a NullPointerException
 * carrying its resource name.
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

public final class FragmentSelectContactsTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationLayout navigation;

  /**
   * The no-data state is an included layout, so this field is its binding rather than a text view
   * as in some other layouts of this package.
   */
  @NonNull
  public final ItemSearchNoneBinding noData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentSelectContactsTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull ItemSearchNoneBinding noData,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noData = noData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The addView below attaches
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_contacts_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsTeamListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // For example, if navigation is found but no_data is not, id is R.id.no_data at the break
      // and rv_recycler is never searched.
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included view is wrapped before the recycler lookup, so the instance can hold the
      // binding instead of the raw view.
      ItemSearchNoneBinding binding_noData = ItemSearchNoneBinding.bind(noData);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSelectContactsTeamListBinding((LinearLayout) rootView, navigation,
          binding_noData, rvRecycler);
    }
    // Only reached by a break, so id is the id of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
