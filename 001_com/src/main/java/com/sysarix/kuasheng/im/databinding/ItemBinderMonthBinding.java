/*
 * Binds the month group layout: a LinearLayout root with a month title, a background date text and
 * a RecyclerView for that month's entries. Both inflate overloads end in bind, which looks up the
 * three children in a fixed order and throws for the first one that is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemBinderMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateBgTv;

  /**
   * Only the view reference is exposed; bind sets no adapter or layout manager, so the caller must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtMonth;

  private ItemBinderMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView dateBgTv,
      @NonNull RecyclerView recycler, @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.dateBgTv = dateBgTv;
    this.recycler = recycler;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns this layout's root; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_binder_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderMonthBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      // date_bg_tv is checked first, so it is the id reported when it and later views are all
      // absent.
      id = R.id.date_bg_tv;
      TextView dateBgTv = ViewBindings.findChildViewById(rootView, id);
      if (dateBgTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails only after all three
      // lookups succeed.
      return new ItemBinderMonthBinding((LinearLayout) rootView, dateBgTv, recycler, txtMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
