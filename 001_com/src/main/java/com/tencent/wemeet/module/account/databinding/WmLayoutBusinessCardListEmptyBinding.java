/*
 * Binds the empty-state layout of a business card list, one image view and one text view under a
 * ConstraintLayout root, to typed fields. Both inflate overloads end in bind, and a view that is
 * already inflated can go to bind directly. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding that is built has
 * every field set.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmLayoutBusinessCardListEmptyBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the type to ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBusinessCardListEmpty;

  @NonNull
  public final TextView tvBusinessCardListEmpty;

  private WmLayoutBusinessCardListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusinessCardListEmpty, @NonNull TextView tvBusinessCardListEmpty) {
    this.rootView = rootView;
    this.ivBusinessCardListEmpty = ivBusinessCardListEmpty;
    this.tvBusinessCardListEmpty = tvBusinessCardListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutBusinessCardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBusinessCardListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; attaching by hand
    // below keeps the returned root the inflated view, not parent. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.wm_layout_business_card_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutBusinessCardListEmptyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.ivBusinessCardListEmpty;
      ImageView ivBusinessCardListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardListEmpty == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardListEmpty;
      TextView tvBusinessCardListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardListEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view passed to bind throws
      // ClassCastException here.
      return new WmLayoutBusinessCardListEmptyBinding((ConstraintLayout) rootView,
          ivBusinessCardListEmpty, tvBusinessCardListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
