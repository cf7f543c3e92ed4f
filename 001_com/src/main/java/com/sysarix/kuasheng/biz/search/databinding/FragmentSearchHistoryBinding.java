package com.sysarix.kuasheng.biz.search.databinding;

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
import com.sysarix.kuasheng.biz.search.R;

/**
 * Binds fragment_search_history: the history list with its clear button, and the page shown when there is no history.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IncludeSearchNoDataBinding noHistoryData;

  @NonNull
  public final FrameLayout noHistoryDataContain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  private FragmentSearchHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull IncludeSearchNoDataBinding noHistoryData, @NonNull FrameLayout noHistoryDataContain, @NonNull RecyclerView recyclerView, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.container = container;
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
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }
      LinearLayout container = (LinearLayout) containerView;

      id = R.id.no_history_data;
      View noHistoryDataView = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryDataView == null) {
        break missingId;
      }
      IncludeSearchNoDataBinding noHistoryData = IncludeSearchNoDataBinding.bind(noHistoryDataView);

      id = R.id.no_history_data_contain;
      View noHistoryDataContainView = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryDataContainView == null) {
        break missingId;
      }
      FrameLayout noHistoryDataContain = (FrameLayout) noHistoryDataContainView;

      id = R.id.recycler_view;
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      RecyclerView recyclerView = (RecyclerView) recyclerViewView;

      id = R.id.tv_del;
      View tvDelView = ViewBindings.findChildViewById(rootView, id);
      if (tvDelView == null) {
        break missingId;
      }
      TextView tvDel = (TextView) tvDelView;

      return new FragmentSearchHistoryBinding((FrameLayout) rootView, container, noHistoryData, noHistoryDataContain, recyclerView, tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
