/*
 * Binds the search input row, which holds a back ImageView, a cancel TextView and a
 * ResetableEditText for the keyword, all under a LinearLayout root. inflate builds the layout and
 * hands its root to bind. bind resolves each child by id and stops at the first one it cannot
 * find, so every public field of a built binding is non-null.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

public final class WmViewInSearchInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchInputSearchBack;

  @NonNull
  public final TextView searchInputUserSearchCancel;

  @NonNull
  public final ResetableEditText searchInputUserSearchKeyword;

  private WmViewInSearchInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchInputSearchBack, @NonNull TextView searchInputUserSearchCancel,
      @NonNull ResetableEditText searchInputUserSearchKeyword) {
    this.rootView = rootView;
    this.searchInputSearchBack = searchInputSearchBack;
    this.searchInputUserSearchCancel = searchInputUserSearchCancel;
    this.searchInputUserSearchKeyword = searchInputUserSearchKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInSearchInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewInSearchInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only lends layout params. When
    // attachToParent is true the view is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.wm_view_in_search_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewInSearchInputItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first view not found. Lookups run back, cancel, keyword. If both the cancel and
    // keyword views are absent, only cancel is reported.
    missingId: {
      id = R.id.searchInputSearchBack;
      ImageView searchInputSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSearchBack == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchCancel;
      TextView searchInputUserSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchCancel == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchKeyword;
      ResetableEditText searchInputUserSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchKeyword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WmViewInSearchInputItemBinding((LinearLayout) rootView, searchInputSearchBack,
          searchInputUserSearchCancel, searchInputUserSearchKeyword);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message names the exact view, for example
    // searchInputUserSearchCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
