/*
 * Binds the bottom_sheet_dialog_virtual_call layout to typed fields: a LinearLayout root holding a
 * phone edit field, a clear icon, a notice container and three text views. Either inflate overload
 * ends in bind. bind looks up each child by id and hands the results to the private constructor,
 * so any returned instance has every field set.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class BottomSheetDialogVirtualCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout llFormatNotice;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCallTips;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private, so bind is the only way in, and bind calls it only after all six lookups return
   * non-null views.
   */
  private BottomSheetDialogVirtualCallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPhone, @NonNull ImageView ivClearPhone,
      @NonNull LinearLayout llFormatNotice, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvCallTips, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.llFormatNotice = llFormatNotice;
    this.tvCall = tvCall;
    this.tvCallTips = tvCallTips;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogVirtualCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogVirtualCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so inflate returns the new root itself rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_virtual_call, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogVirtualCallBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if ivClearPhone and tvCall were
    // both absent the error would name only ivClearPhone.
    missingId: {
      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.llFormatNotice;
      LinearLayout llFormatNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFormatNotice == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCallTips;
      AppCompatTextView tvCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException, even
      // after every child was found.
      return new BottomSheetDialogVirtualCallBinding((LinearLayout) rootView, etPhone, ivClearPhone,
          llFormatNotice, tvCall, tvCallTips, tvCancel);
    }
    // Turns the int id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
