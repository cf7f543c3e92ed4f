/*
 * Binds one item_empty_data tree and holds its image and tips views, plus the root under a second
 * name. inflate builds the tree and calls bind. bind checks iv_empty, casts the root, and then
 * checks tv_tips, throwing a NullPointerException with the resource name of whichever child is
 * missing.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class ItemEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * This is the same object as rootView and getRoot(), because bind fills it by casting the root
   * itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTips;

  private ItemEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rootLayout = rootLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataBinding bind(@NonNull View rootView) {
    // Each check is written inline and builds its own message from the id that was just looked up.
    int id = R.id.iv_empty;
    ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
    if (ivEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after iv_empty is checked, so a missing iv_empty is reported before a wrong
    // root type could raise a ClassCastException.
    LinearLayout rootLayout = (LinearLayout) rootView;

    id = R.id.tv_tips;
    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEmptyDataBinding((LinearLayout) rootView, ivEmpty, rootLayout, tvTips);
  }
}
