/*
 * Holds typed references to the seven views of the select-contacts result layout, whose root is a
 * LinearLayout: an action bar, a card, a frame container, three text views and a recycler list.
 * The static inflate methods build the view tree and pass it to bind. bind looks up each view in a
 * fixed order and calls the private constructor only after all seven are found, so a constructed
 * instance always has every field filled.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class FragmentSelectContactsResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView titleContact;

  @NonNull
  public final TextView tvSearch;

  private FragmentSelectContactsResultBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull TextView noData, @NonNull RecyclerView rvRecycler,
      @NonNull TextView titleContact, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cardView = cardView;
    this.container = container;
    this.noData = noData;
    this.rvRecycler = rvRecycler;
    this.titleContact = titleContact;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params, but attaching is left to the explicit
    // addView below. A null parent with attachToParent set would fail at that call.
    View root = inflater.inflate(R.layout.fragment_select_contacts_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Lookups stop at the first absent view, so only that one is reported even when several are
      // missing.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      // For example, if action_bar through no_data are found but rv_recycler is not, id holds
      // R.id.rv_recycler when the break runs, and that is the name reported.
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.title_contact;
      TextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be a LinearLayout. A different root
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentSelectContactsResultBinding((LinearLayout) rootView, actionBar, cardView,
          container, noData, rvRecycler, titleContact, tvSearch);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that carries the resource name of the missing
    // view rather than its bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
