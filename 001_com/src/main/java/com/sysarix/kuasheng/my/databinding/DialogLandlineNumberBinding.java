/*
 * Binds the landline-number dialog layout: an area-code field, a ClearableEditText for the number
 * and a title, under a FrameLayout root. The inflate overloads build the tree and delegate to
 * bind. bind requires all three views and otherwise throws before any instance exists, so a caller
 * never sees a partly filled binding.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.my.R;

public final class DialogLandlineNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAreaNumber;

  @NonNull
  public final ClearableEditText etNumber;

  @NonNull
  public final TextView titleTv;

  private DialogLandlineNumberBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAreaNumber, @NonNull ClearableEditText etNumber,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.etAreaNumber = etAreaNumber;
    this.etNumber = etNumber;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLandlineNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLandlineNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by addView below
    // instead, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_landline_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandlineNumberBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_area_number;
      EditText etAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAreaNumber == null) {
        break missingId;
      }

      id = R.id.et_number;
      // The found view is assigned to a ClearableEditText variable, so a view with this id of
      // another class fails with ClassCastException.
      ClearableEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogLandlineNumberBinding((FrameLayout) rootView, etAreaNumber, etNumber,
          titleTv);
    }
    // For example, with et_area_number and et_number present but title_tv absent, id is
    // R.id.title_tv and the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
