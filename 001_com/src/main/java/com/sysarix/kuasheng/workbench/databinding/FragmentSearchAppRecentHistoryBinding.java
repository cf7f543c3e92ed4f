/*
 * Binds the recent search history fragment layout. inflate parses the layout resource and passes
 * its FrameLayout root to bind. bind finds six required children by ID: a RecyclerView for history
 * entries, three LinearLayout sections and two text views. Lookups run in field order, and the
 * first one missing stops binding with a NullPointerException naming its ID, so a returned holder
 * never has a null view.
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

public final class FragmentSearchAppRecentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hisRecycler;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHisClear;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final TextView searchNoDateText;

  @NonNull
  public final TextView tvDelHistory;

  private FragmentSearchAppRecentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hisRecycler, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutHisClear, @NonNull LinearLayout layoutHistory,
      @NonNull TextView searchNoDateText, @NonNull TextView tvDelHistory) {
    this.rootView = rootView;
    this.hisRecycler = hisRecycler;
    this.layoutEmpty = layoutEmpty;
    this.layoutHisClear = layoutHisClear;
    this.layoutHistory = layoutHistory;
    this.searchNoDateText = searchNoDateText;
    this.tvDelHistory = tvDelHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAppRecentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAppRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_search_app_recent_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAppRecentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and a break out of this labeled block leaves that ID
    // for the exception. For example, with the first three views present and layout_history
    // missing, the message names layout_history.
    missingId: {
      id = R.id.hisRecycler;
      RecyclerView hisRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hisRecycler == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_his_clear;
      LinearLayout layoutHisClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutHisClear == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.search_no_date_text;
      TextView searchNoDateText = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDateText == null) {
        break missingId;
      }

      id = R.id.tv_del_history;
      TextView tvDelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDelHistory == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException even when all six children exist.
      return new FragmentSearchAppRecentHistoryBinding((FrameLayout) rootView, hisRecycler,
          layoutEmpty, layoutHisClear, layoutHistory, searchNoDateText, tvDelHistory);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
