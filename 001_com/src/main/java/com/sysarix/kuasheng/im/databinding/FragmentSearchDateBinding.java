/*
 * Binds the fragment_search_date layout to typed fields: an included bar wrapped in
 * ViewKyeActionBarBinding, a divider view, a RecyclerView and the LinearLayout weekContainer. The
 * inflate methods hand their root to bind, which checks the four children in order and either
 * builds the instance or throws with the name of the first missing ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.ViewKyeActionBarBinding;
import com.sysarix.kuasheng.im.R;

public final class FragmentSearchDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included bar rather than a raw view, giving access to the bar's inner
   * views through its own fields.
   */
  @NonNull
  public final ViewKyeActionBarBinding bar;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout weekContainer;

  private FragmentSearchDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewKyeActionBarBinding bar, @NonNull View dateDivider,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout weekContainer) {
    this.rootView = rootView;
    this.bar = bar;
    this.dateDivider = dateDivider;
    this.recyclerView = recyclerView;
    this.weekContainer = weekContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; attaching happens through
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Built as soon as the bar is found, so anything it throws comes before the date_divider,
      // recyclerView and week_container checks.
      ViewKyeActionBarBinding binding_bar = ViewKyeActionBarBinding.bind(bar);

      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.week_container;
      LinearLayout weekContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekContainer == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a layout with another root type throws
      // ClassCastException here instead of a missing-ID error.
      return new FragmentSearchDateBinding((RelativeLayout) rootView, binding_bar, dateDivider,
          recyclerView, weekContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
