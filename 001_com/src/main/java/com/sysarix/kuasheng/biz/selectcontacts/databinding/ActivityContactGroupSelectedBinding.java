/*
 * Binds the contact-group-selected layout. inflate builds the view tree, and bind looks up each
 * required child by id and fails fast on the first one that is absent. The resulting object hands
 * out typed references. A caller inflates once, then reads the public fields and passes getRoot()
 * to setContentView or to a parent; the fields never change after construction.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityContactGroupSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView: bind casts the root view into both this field and rootView, so
   * changes made through rlRoot also show through getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityContactGroupSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull TextView emptyView,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactGroupSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactGroupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_contact_group_selected, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactGroupSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, so changing
      // the root tag in the XML means changing this class as well.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityContactGroupSelectedBinding((RelativeLayout) rootView, actionBar,
          emptyView, llEmptyView, recyclerView, refreshLayout, rlRoot);
    }
    // Turns the numeric id of the first missing view into its package:type/name form for the
    // exception message; for example, an absent recyclerView reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
