/*
 * Binds the select-contacts search layout, whose root is a FrameLayout, to typed fields: a
 * RelativeLayout for the no-data state, a TextView inside the layout, a search recycler list, and
 * two frame containers, one for history and one for search. inflate builds the tree and passes it
 * to bind. bind finds the five children in a fixed order and builds the instance only when all are
 * present. It throws a NullPointerException naming the first missing view.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelectContactsSearchBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the LinearLayout roots of the result layouts, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here no_data is bound as a RelativeLayout, while the result layouts bind the same id name as a
   * TextView. Each binding casts to the type its own layout declares.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final FrameLayout selContactsHistoryContainer;

  @NonNull
  public final FrameLayout selContactsSearchContainer;

  private FragmentSelectContactsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout noData, @NonNull TextView noDataTxt, @NonNull RecyclerView rvSearch,
      @NonNull FrameLayout selContactsHistoryContainer,
      @NonNull FrameLayout selContactsSearchContainer) {
    this.rootView = rootView;
    this.noData = noData;
    this.noDataTxt = noDataTxt;
    this.rvSearch = rvSearch;
    this.selContactsHistoryContainer = selContactsHistoryContainer;
    this.selContactsSearchContainer = selContactsSearchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is passed, and attaches only through
    // addView. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_select_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is assigned before each search so the catch-all below can name whichever view was not
      // found.
      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      // For example, if no_data and no_data_txt resolve but rv_Search does not, the break leaves
      // id at R.id.rv_Search, and that name goes into the message.
      id = R.id.rv_Search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.sel_contacts_history_container;
      FrameLayout selContactsHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (selContactsHistoryContainer == null) {
        break missingId;
      }

      id = R.id.sel_contacts_search_container;
      FrameLayout selContactsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (selContactsSearchContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires a FrameLayout root.
      return new FragmentSelectContactsSearchBinding((FrameLayout) rootView, noData, noDataTxt,
          rvSearch, selContactsHistoryContainer, selContactsSearchContainer);
    }
    // Only reachable by a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
