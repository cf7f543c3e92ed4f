/*
 * Binds a LinearLayout row with two TextViews, tvTip and txtDate, found under the root by id.
 * Inflation goes through bind, so a missing child makes inflate throw instead of returning a
 * binding with null fields.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class ItemBinderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtDate;

  private ItemBinderDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_binder_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderDateBinding bind(@NonNull View rootView) {
    int id;
    // tv_tip is checked before txt_date, so if both are absent the message names tv_tip.
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemBinderDateBinding((LinearLayout) rootView, tvTip, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
