/*
 * Binds the date row layout, a LinearLayout root holding a tip text view and a date text view.
 * Both inflate overloads end in bind, which looks up tv_tip and then txt_date and throws, naming
 * the resource, for the first absent view.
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

import com.sysarix.kuasheng.im.R;

public final class ItemBinderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked before txtDate, so when both are absent the error names tv_tip.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_binder_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderDateBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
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

      // The LinearLayout cast comes last, so a root of another type fails only after both lookups
      // succeed.
      return new ItemBinderDateBinding((LinearLayout) rootView, tvTip, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
