/*
 * Holds typed references to the views of the fragment_workbench_edit_search layout, so callers can
 * reach them without repeated id lookups. An instance comes either from inflate, which inflates
 * the layout and passes its root to bind, or from bind called directly on an existing root. bind
 * searches the root for each required child by id and wraps the two included layouts in their own
 * binding classes. It throws if any child is absent, so a returned instance has every field set.
 * The root must be a LinearLayout, because it is cast to one and also stored as layoutSearchPage.
 */
package com.sysarix.kuasheng.workbench.databinding;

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

import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class FragmentWorkbenchEditSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout found under include_search_no_date; its inner views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final IncludeSearchNoDataWorkBinding includeSearchNoDate;

  /**
   * Binding for the included layout found under layout_search, built by
   * LayoutSearchEditBinding.bind on that child view.
   */
  @NonNull
  public final LayoutSearchEditBinding layoutSearch;

  @NonNull
  public final FrameLayout layoutSearchList;

  /**
   * Same object as rootView: bind casts the root itself to LinearLayout instead of looking this
   * view up by id.
   */
  @NonNull
  public final LinearLayout layoutSearchPage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  private FragmentWorkbenchEditSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchNoDataWorkBinding includeSearchNoDate,
      @NonNull LayoutSearchEditBinding layoutSearch, @NonNull FrameLayout layoutSearchList,
      @NonNull LinearLayout layoutSearchPage, @NonNull RecyclerView rv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.includeSearchNoDate = includeSearchNoDate;
    this.layoutSearch = layoutSearch;
    this.layoutSearchList = layoutSearchList;
    this.layoutSearchPage = layoutSearchPage;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchEditSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchEditSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_workbench_edit_search, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchEditSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup, so after a null result
    // breaks out of the block, id still holds the missing view's id; lookups run in this fixed
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.include_search_no_date;
      View includeSearchNoDate = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchNoDate == null) {
        break missingId;
      }
      // The included layout's own bind runs before the later lookups, so a view missing inside it
      // throws from that class's bind, not from this one.
      IncludeSearchNoDataWorkBinding binding_includeSearchNoDate = IncludeSearchNoDataWorkBinding.bind(includeSearchNoDate);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      LayoutSearchEditBinding binding_layoutSearch = LayoutSearchEditBinding.bind(layoutSearch);

      id = R.id.layout_search_list;
      FrameLayout layoutSearchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchList == null) {
        break missingId;
      }

      // No lookup and no null check here; a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutSearchPage = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentWorkbenchEditSearchBinding((LinearLayout) rootView,
          binding_includeSearchNoDate, binding_layoutSearch, layoutSearchList, layoutSearchPage,
          rv, tvCancel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_cancel is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
