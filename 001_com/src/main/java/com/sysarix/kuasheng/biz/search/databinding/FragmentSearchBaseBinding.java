package com.sysarix.kuasheng.biz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysarix.kuasheng.biz.search.R;

/**
 * Binds fragment_search_base: inside parent (where a filter menu may be added), the container of the result list, the bottom content, the no-result page and the loading mark of a search.
 */
public final class FragmentSearchBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout globalSearchBottomContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout noData;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final IncludeSearchNoDataBinding searchNoData;

  private FragmentSearchBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout globalSearchBottomContent, @NonNull ProgressBar loading, @NonNull FrameLayout noData, @NonNull FrameLayout parent, @NonNull RecyclerView recycler, @NonNull IncludeSearchNoDataBinding searchNoData) {
    this.rootView = rootView;
    this.container = container;
    this.globalSearchBottomContent = globalSearchBottomContent;
    this.loading = loading;
    this.noData = noData;
    this.parent = parent;
    this.recycler = recycler;
    this.searchNoData = searchNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }
      FrameLayout container = (FrameLayout) containerView;

      id = R.id.global_search_bottom_content;
      View globalSearchBottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (globalSearchBottomContentView == null) {
        break missingId;
      }
      FrameLayout globalSearchBottomContent = (FrameLayout) globalSearchBottomContentView;

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ProgressBar loading = (ProgressBar) loadingView;

      id = R.id.no_data;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      FrameLayout noData = (FrameLayout) noDataView;

      id = R.id.parent;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }
      FrameLayout parent = (FrameLayout) parentView;

      id = R.id.recycler;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      RecyclerView recycler = (RecyclerView) recyclerView;

      id = R.id.search_no_data;
      View searchNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDataView == null) {
        break missingId;
      }
      IncludeSearchNoDataBinding searchNoData = IncludeSearchNoDataBinding.bind(searchNoDataView);

      return new FragmentSearchBaseBinding((FrameLayout) rootView, container, globalSearchBottomContent, loading, noData, parent, recycler, searchNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
