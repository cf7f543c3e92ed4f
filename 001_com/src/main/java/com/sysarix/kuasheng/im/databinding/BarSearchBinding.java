/*
 * Binds the bar_search layout: a rounded container, a clearable edit text and a cancel text under
 * a LinearLayout root. bind takes the root as llBarSearchRoot, then looks up the other three views
 * by ID and stops at the first missing one. The RoundFrameLayout used here comes from the
 * common.ui.roud package, not the widget.roundview class imported by
 * ActivityTransformOwnerBinding.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;

public final class BarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBarSearchRoot;

  @NonNull
  public final RoundFrameLayout searchBarCt;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final TextView tvCancel;

  private BarSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBarSearchRoot,
      @NonNull RoundFrameLayout searchBarCt, @NonNull ClearableEditText searchView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llBarSearchRoot = llBarSearchRoot;
    this.searchBarCt = searchBarCt;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left detached by inflate so the returned view is the layout root that bind casts, then
    // attached only on request.
    View root = inflater.inflate(R.layout.bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is used as llBarSearchRoot without a lookup, because findChildViewById never
      // returns rootView itself. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llBarSearchRoot = (LinearLayout) rootView;

      id = R.id.search_bar_ct;
      // searchBarCt is looked up first, so if both it and search_view are absent the error names
      // search_bar_ct.
      RoundFrameLayout searchBarCt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCt == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as llBarSearchRoot, so both fields refer
      // to one view.
      return new BarSearchBinding((LinearLayout) rootView, llBarSearchRoot, searchBarCt, searchView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
