/*
 * Gives typed access to the views of the inflated fragment_contacts_friend_apply_list layout: a
 * FrameLayout root, an included no-data layout and a RecyclerView. Both inflate overloads end in
 * bind, which looks up each required child once and either builds the holder or throws an
 * exception naming the first id it could not find.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class FragmentContactsFriendApplyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutContactsNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentContactsFriendApplyListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutContactsNoDataBinding layoutNoData, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsFriendApplyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsFriendApplyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while the line below decides on attaching; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_contacts_friend_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsFriendApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the first absent view; e.g.
    // layout_no_data found but rv_recycler missing reports rv_recycler.
    missingId: {
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutContactsNoDataBinding binding_layoutNoData = LayoutContactsNoDataBinding.bind(layoutNoData);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new FragmentContactsFriendApplyListBinding((FrameLayout) rootView, binding_layoutNoData,
          rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
