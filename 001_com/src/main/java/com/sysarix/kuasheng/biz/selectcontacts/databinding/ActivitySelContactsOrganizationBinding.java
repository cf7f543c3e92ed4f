/*
 * Binds the organization-selection layout: a LinearLayout root with a QMUIEmptyView, a search
 * container, one RecyclerView and three TextViews. bind resolves the six children in declaration
 * order and throws on the first absent one. The inflate overloads create the tree and route
 * through bind, so every instance holds all six references.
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
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class ActivitySelContactsOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the QMUI library's empty view, so the layout must use that widget or a subclass for
   * this id.
   */
  @NonNull
  public final QMUIEmptyView layoutLoading;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckChild;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private ActivitySelContactsOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIEmptyView layoutLoading, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCheckChild,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvCheckChild = tvCheckChild;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_sel_contacts_organization, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelContactsOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id always holds the most recently tried
      // one.
      id = R.id.layout_loading;
      QMUIEmptyView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_check_child;
      TextView tvCheckChild = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckChild == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root changes type, even
      // though every child was found.
      return new ActivitySelContactsOrganizationBinding((LinearLayout) rootView, layoutLoading,
          llSearch, recyclerView, tvCheckChild, tvConfirm, tvReset);
    }
    // Converts the id left from the failed step into a readable resource name; for a missing
    // tv_reset, the message names tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
