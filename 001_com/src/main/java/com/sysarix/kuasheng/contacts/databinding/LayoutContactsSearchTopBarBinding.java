/*
 * Binds the contacts search top bar layout: two FrameLayouts, an ImageView, a TextView, the root
 * LinearLayout, and a nested LayoutSearchBinding for the included search view. The inflate
 * overloads create the layout unattached, optionally add it to the parent, and then call bind.
 * bind resolves the children in a fixed order, and the first one that is absent ends the lookup
 * with a NullPointerException carrying its resource name. On success every field holds a non-null
 * view or binding.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.LayoutSearchBinding;
import com.sysarix.kuasheng.contacts.R;

public final class LayoutContactsSearchTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBarPlusParent;

  @NonNull
  public final FrameLayout flStatisticLayout;

  @NonNull
  public final ImageView ivActionBarPlus;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Wraps the included search layout; it is built by passing the child found under
   * R.id.layoutSearch to LayoutSearchBinding.bind.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final TextView tvStatistic;

  private LayoutContactsSearchTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBarPlusParent, @NonNull FrameLayout flStatisticLayout,
      @NonNull ImageView ivActionBarPlus, @NonNull LinearLayout layoutContainer,
      @NonNull LayoutSearchBinding layoutSearch, @NonNull TextView tvStatistic) {
    this.rootView = rootView;
    this.actionBarPlusParent = actionBarPlusParent;
    this.flStatisticLayout = flStatisticLayout;
    this.ivActionBarPlus = ivActionBarPlus;
    this.layoutContainer = layoutContainer;
    this.layoutSearch = layoutSearch;
    this.tvStatistic = tvStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsSearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsSearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps the layout root as the view handed to bind; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_contacts_search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsSearchTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the missing view.
    // With five lookups, the reported ID is the first missing one in this order: plus parent,
    // statistic layout, plus icon, search, statistic text.
    missingId: {
      id = R.id.action_bar_plus_parent;
      FrameLayout actionBarPlusParent = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPlusParent == null) {
        break missingId;
      }

      id = R.id.fl_statistic_layout;
      FrameLayout flStatisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (flStatisticLayout == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_plus;
      ImageView ivActionBarPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarPlus == null) {
        break missingId;
      }

      // layoutContainer is the root itself, so it is the same object getRoot returns; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layoutSearch;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The include is found as a plain View, and the lookup of its inner views is delegated to
      // LayoutSearchBinding.bind.
      LayoutSearchBinding binding_layoutSearch = LayoutSearchBinding.bind(layoutSearch);

      id = R.id.tv_statistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      return new LayoutContactsSearchTopBarBinding((LinearLayout) rootView, actionBarPlusParent,
          flStatisticLayout, ivActionBarPlus, layoutContainer, binding_layoutSearch, tvStatistic);
    }
    // getResourceName turns the numeric ID left by the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
