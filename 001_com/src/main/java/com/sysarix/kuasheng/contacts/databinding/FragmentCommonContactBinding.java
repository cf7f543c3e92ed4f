/*
 * Binds the common contact fragment layout. inflate builds fragment_common_contact and hands the
 * root to bind, which finds the layout_common_no_data include and the rv_recycler list. The
 * include is wrapped by LayoutCommonNoDataBinding.bind, so its inner views are reached through
 * layoutCommonNoData. Only bind calls the private constructor, so every instance holds both
 * children.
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

public final class FragmentCommonContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonNoDataBinding layoutCommonNoData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentCommonContactBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonNoDataBinding layoutCommonNoData,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.layoutCommonNoData = layoutCommonNoData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_common_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonContactBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_common_no_data;
      View layoutCommonNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonNoData == null) {
        break missingId;
      }
      // The nested bind runs before the rv_recycler lookup, so a view missing inside the include
      // is reported first.
      LayoutCommonNoDataBinding layoutCommonNoDataBinding = LayoutCommonNoDataBinding.bind(layoutCommonNoData);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentCommonContactBinding((FrameLayout) rootView, layoutCommonNoDataBinding,
          rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
