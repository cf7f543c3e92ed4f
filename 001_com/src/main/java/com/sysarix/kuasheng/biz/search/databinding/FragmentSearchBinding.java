package com.sysarix.kuasheng.biz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysarix.kuasheng.biz.search.R;

/**
 * Binds fragment_search: the search field with its cancel button over the frame of the content fragment.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvCancel;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutFragment, @NonNull EditText searchView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_fragment;
      View layoutFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentView == null) {
        break missingId;
      }
      FrameLayout layoutFragment = (FrameLayout) layoutFragmentView;

      id = R.id.search_view;
      View searchViewView = ViewBindings.findChildViewById(rootView, id);
      if (searchViewView == null) {
        break missingId;
      }
      EditText searchView = (EditText) searchViewView;

      id = R.id.tv_cancel;
      View tvCancelView = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelView == null) {
        break missingId;
      }
      TextView tvCancel = (TextView) tvCancelView;

      return new FragmentSearchBinding((LinearLayout) rootView, layoutFragment, searchView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
