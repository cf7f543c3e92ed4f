/*
 * Binds the fragment_calendar_subscribe layout, whose FrameLayout root holds an emptyLayout
 * LinearLayout, an iv_empty ImageView, a recycler RecyclerView and a tv_tips TextView. inflate
 * builds the tree and bind resolves the four ids in that order, throwing on the first one that is
 * absent. Callers therefore get either a complete binding or an exception.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

@SuppressWarnings("unused") public final class FragmentCalendarSubscribeBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; a layout with a different top
   * element fails there.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final ImageView ivEmpty;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView tvTips;

  private FragmentCalendarSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recycler, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_calendar_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSubscribeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If both emptyLayout and recycler are missing, the message names emptyLayout, because it is
    // checked first.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so the same recycler id appearing in other layouts
      // does not interfere.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCalendarSubscribeBinding((FrameLayout) rootView, emptyLayout, ivEmpty,
          recycler, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
