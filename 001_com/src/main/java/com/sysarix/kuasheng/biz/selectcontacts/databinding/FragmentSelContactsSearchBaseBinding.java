/*
 * Holds the views of the search base layout under a FrameLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and wraps the included
 * no-data block in a binding of its own. It builds the holder only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelContactsSearchBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout noData;

  /**
   * This is the same object as the root view; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final IncludeSelContactsSearchNoDataBinding searchNoData;

  @NonNull
  public final RelativeLayout tvExpandUp;

  private FragmentSelContactsSearchBaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout noData, @NonNull FrameLayout parent,
      @NonNull RecyclerView recycler, @NonNull IncludeSelContactsSearchNoDataBinding searchNoData,
      @NonNull RelativeLayout tvExpandUp) {
    this.rootView = rootView;
    this.container = container;
    this.noData = noData;
    this.parent = parent;
    this.recycler = recycler;
    this.searchNoData = searchNoData;
    this.tvExpandUp = tvExpandUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params, while
    // inflate still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsSearchBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_data;
      FrameLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // parent needs no lookup, so it can never trigger the missing-view path. It is the root
      // itself, cast to FrameLayout just as the root is in the constructor call.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_no_data;
      View searchNoData = ViewBindings.findChildViewById(rootView, id);
      if (searchNoData == null) {
        break missingId;
      }
      // Only the included layout's root is null-checked here; its inner views are resolved by the
      // nested bind. The holder stores that binding object, not the raw view.
      IncludeSelContactsSearchNoDataBinding binding_searchNoData = IncludeSelContactsSearchNoDataBinding.bind(searchNoData);

      id = R.id.tv_expand_up;
      RelativeLayout tvExpandUp = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandUp == null) {
        break missingId;
      }

      // Reaching this line means all five lookups passed.
      return new FragmentSelContactsSearchBaseBinding((FrameLayout) rootView, container, noData,
          parent, recycler, binding_searchNoData, tvExpandUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
