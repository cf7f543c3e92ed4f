/*
 * Binds a LinearLayout holding a RecyclerView, recycler, and a TextView, txtMonth. Both inflate
 * overloads, and direct calls on an existing view, end in bind. bind returns a binding only when
 * both children are found, and otherwise throws naming the missing id.
 */
package com.sysarix.kuasheng.common.ui.databinding;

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

import com.sysarix.kuasheng.common.ui.R;

public final class ItemBinderMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtMonth;

  private ItemBinderMonthBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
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
    // Creates the view detached, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then calls addView when asked; with attachToParent true, a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_binder_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderMonthBinding bind(@NonNull View rootView) {
    int id;
    // recycler is looked up first. If it is missing, txt_month is never checked and the message
    // names recycler.
    missingId: {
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

      return new ItemBinderMonthBinding((LinearLayout) rootView, recycler, txtMonth);
    }
    // id is the last one tried, so this resolves the missing view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
