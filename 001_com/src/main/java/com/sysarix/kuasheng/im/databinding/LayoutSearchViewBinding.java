/*
 * Gives typed access to a search view layout's input field, delete icon, search icon, cancel text
 * and rounded container. Each inflate overload creates the tree from the layout resource and calls
 * bind. bind resolves five children by id in order and returns the binding, or throws a
 * NullPointerException naming the first missing one. llSearch is the root itself, so it and
 * getRoot() return the same LinearLayout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Same instance as rootView; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RoundFrameLayout searchBarCt;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvCancelCurr;

  private LayoutSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearch,
      @NonNull RoundFrameLayout searchBarCt, @NonNull ImageView searchIcon,
      @NonNull TextView tvCancelCurr) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llSearch = llSearch;
    this.searchBarCt = searchBarCt;
    this.searchIcon = searchIcon;
    this.tvCancelCurr = tvCancelCurr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes parent.addView throw a NullPointerException;
   * with false, parent may be null and the root then gets no layout params from a parent.
   */
  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run et_search, iv_delete, search_bar_ct, search_icon, tv_cancel_curr. If both
    // iv_delete and search_icon are absent, only iv_delete is reported, because the first break
    // ends the block.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before
      // search_bar_ct is looked up.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.search_bar_ct;
      RoundFrameLayout searchBarCt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCt == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel_curr;
      TextView tvCancelCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCurr == null) {
        break missingId;
      }

      return new LayoutSearchViewBinding((LinearLayout) rootView, etSearch, ivDelete, llSearch,
          searchBarCt, searchIcon, tvCancelCurr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
