/*
 * Binds the horizontal sheet item layout, rooted at a RelativeLayout, so that its inner
 * RelativeLayout, two ImageViews and three TextViews are reachable as typed fields. Both inflate
 * overloads end in bind. bind resolves all six children by id before the private constructor runs,
 * so a binding either holds all of them or is never created.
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

public final class WmSheetItemHorizonRvBinding implements ViewBinding {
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

  private WmSheetItemHorizonRvBinding(@NonNull RelativeLayout rootView,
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
  public static WmSheetItemHorizonRvBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached and gets no parent-derived layout params; the caller
    // attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSheetItemHorizonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater so that bind always receives the
    // layout's root and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wm_sheet_item_horizon_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSheetItemHorizonRvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is stored before each lookup so that, after a break, it holds the id of the first child
    // not found; once a child is missing, the later ids are not checked.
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

      // Requires the root to be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new WmSheetItemHorizonRvBinding((RelativeLayout) rootView, itemRl, iv, limitFreeTv,
          nameTV, newIcon, unReadCount);
    }
    // Maps the numeric id to its resource name so the exception message identifies the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
