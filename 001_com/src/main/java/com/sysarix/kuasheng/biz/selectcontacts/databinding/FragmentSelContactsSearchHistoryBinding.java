/*
 * Holds the views of the search-history layout under a FrameLayout root. Either inflate overload
 * builds the tree and funnels into bind, so code that inflated the layout elsewhere can call bind
 * directly with the same result. bind resolves six children by id in order and turns the included
 * no-history block into its own binding. It throws a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentSelContactsSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View marginDivider;

  /**
   * This is the binding of the included no-history block, not its raw root view.
   */
  @NonNull
  public final IncludeSelContactsSearchNoDataBinding noHistoryData;

  @NonNull
  public final FrameLayout noHistoryDataContain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  private FragmentSelContactsSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull View marginDivider,
      @NonNull IncludeSelContactsSearchNoDataBinding noHistoryData,
      @NonNull FrameLayout noHistoryDataContain, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.container = container;
    this.marginDivider = marginDivider;
    this.noHistoryData = noHistoryData;
    this.noHistoryDataContain = noHistoryDataContain;
    this.recyclerView = recyclerView;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build the root's layout params from, so
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the root is added to parent afterwards, which gives the same attached result.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both margin_divider and tv_del were missing, id would
    // hold margin_divider at the break, and only that name would appear in the message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.no_history_data;
      View noHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryData == null) {
        break missingId;
      }
      // Only a non-null root reaches the nested bind, and its result replaces the raw view in the
      // holder.
      IncludeSelContactsSearchNoDataBinding binding_noHistoryData = IncludeSelContactsSearchNoDataBinding.bind(noHistoryData);

      id = R.id.no_history_data_contain;
      FrameLayout noHistoryDataContain = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryDataContain == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. Every looked-up field passed to the constructor here
      // has already passed its null check.
      return new FragmentSelContactsSearchHistoryBinding((FrameLayout) rootView, container,
          marginDivider, binding_noHistoryData, noHistoryDataContain, recyclerView, tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
