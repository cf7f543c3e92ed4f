/*
 * Wraps the calendar contacts search layout: a FrameLayout root with a search LinearLayout, a
 * no-data TextView and a results RecyclerView. The inflate overloads build the layout and funnel
 * its root into bind, which callers may also use on a root they already have. bind checks the
 * three children in order and throws on the first missing one, so a returned binding always has
 * every field set.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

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

import com.sysarix.kuasheng.biz.calendar.R;

public final class FragmentCalendarContactsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentCalendarContactsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull TextView noData, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.noData = noData;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off during inflation so the method returns the layout root rather than the
    // parent. That is also why a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_calendar_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarContactsSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order ll_search, no_data, rv_Search decides which id is reported when several are
    // absent; only the first failure reaches the throw.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The id is matched exactly as declared, including its capital S.
      id = R.id.rv_Search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout, after all three lookups have
      // already succeeded.
      return new FragmentCalendarContactsSearchBinding((FrameLayout) rootView, llSearch, noData,
          rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
