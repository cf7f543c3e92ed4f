/*
 * Binds the safety exam dialog layout: a FrameLayout root with a cancel button, a confirm button
 * and a description text, each kept as a final field. Inflating or binding an existing root both
 * go through bind, so every instance holds all three non-null views.
 */
package com.sysarix.kuasheng.biz.popupchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.popupchain.R;

public final class DialogSafetyExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSafetyExamCancel;

  @NonNull
  public final TextView btnSafetyExamConfirm;

  @NonNull
  public final TextView tvSafetyExamDesc;

  private DialogSafetyExamBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSafetyExamCancel, @NonNull TextView btnSafetyExamConfirm,
      @NonNull TextView tvSafetyExamDesc) {
    this.rootView = rootView;
    this.btnSafetyExamCancel = btnSafetyExamCancel;
    this.btnSafetyExamConfirm = btnSafetyExamConfirm;
    this.tvSafetyExamDesc = tvSafetyExamDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static DialogSafetyExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; addView below does the attaching
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_safety_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyExamBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor; since id is set before each
    // search, it identifies whichever view was not found first.
    missingId: {
      id = R.id.btn_safety_exam_cancel;
      TextView btnSafetyExamCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSafetyExamCancel == null) {
        break missingId;
      }

      id = R.id.btn_safety_exam_confirm;
      TextView btnSafetyExamConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSafetyExamConfirm == null) {
        break missingId;
      }

      id = R.id.tv_safety_exam_desc;
      TextView tvSafetyExamDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyExamDesc == null) {
        break missingId;
      }

      // The cast fails unless the root is a FrameLayout.
      return new DialogSafetyExamBinding((FrameLayout) rootView, btnSafetyExamCancel,
          btnSafetyExamConfirm, tvSafetyExamDesc);
    }
    // A missing child is reported by resource name instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
