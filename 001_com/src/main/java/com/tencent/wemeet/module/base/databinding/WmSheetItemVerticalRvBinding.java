/*
 * Binds the vertical sheet item layout, rooted at a RelativeLayout, to typed fields for its inner
 * RelativeLayout, two ImageViews and three TextViews. Whether the layout is inflated here or an
 * existing view is handed to bind, control ends in bind. bind checks every child id in a fixed
 * order and builds the binding only when all six are present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmSheetItemVerticalRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unReadCount;

  private WmSheetItemVerticalRvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull ImageView iv, @NonNull TextView limitFreeTv,
      @NonNull TextView nameTV, @NonNull ImageView newIcon, @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSheetItemVerticalRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSheetItemVerticalRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root for bind; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_sheet_item_vertical_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSheetItemVerticalRvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the first child that
    // could not be found in the order below.
    missingId: {
      id = R.id.itemRl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
      if (unReadCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new WmSheetItemVerticalRvBinding((RelativeLayout) rootView, itemRl, iv, limitFreeTv,
          nameTV, newIcon, unReadCount);
    }
    // The resource name, rather than the raw integer id, goes into the message so a failure points
    // straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
