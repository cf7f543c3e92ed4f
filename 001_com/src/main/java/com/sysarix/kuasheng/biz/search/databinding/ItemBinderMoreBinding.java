/*
 * Binds the item_binder_more layout to typed fields for its root LinearLayout, two ImageViews and
 * one TextView. Both inflate overloads end in bind, which looks up each child by ID once and
 * either returns an instance with every field set or throws, so callers never see a null field.
 */
package com.sysarix.kuasheng.biz.search.databinding;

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

import com.sysarix.kuasheng.biz.search.R;

public final class ItemBinderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivMoreSearch;

  @NonNull
  public final TextView tvLookMoreText;

  private ItemBinderMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreArrow,
      @NonNull ImageView ivMoreSearch, @NonNull TextView tvLookMoreText) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.ivMoreSearch = ivMoreSearch;
    this.tvLookMoreText = tvLookMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so a given parent only supplies layout params. The addView below
    // does the attaching when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so the first missing view breaks out with its own ID.
    // For example, if iv_more_search is absent, the message names it and tv_look_more_text is
    // never searched.
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_more_search;
      ImageView ivMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_look_more_text;
      TextView tvLookMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBinderMoreBinding((LinearLayout) rootView, ivMoreArrow, ivMoreSearch,
          tvLookMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
