/*
 * Binds the bottom button bar of a dialog: inflate loads def_dialog_bottom_layout and hands the
 * root to bind, which looks up each required child by id, or throws if one is absent. The three
 * button TextViews, the divider view and the inner layoutDouble container are kept in public final
 * fields. getRoot returns the inflated LinearLayout. Callers either inflate a new tree or bind one
 * already on screen, and both routes end in bind, so the same checks apply.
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

public final class DefDialogBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defDialogCenterBtn;

  @NonNull
  public final TextView defDialogNegativeBtn;

  @NonNull
  public final TextView defDialogPositiveBtn;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout easyDialogBottomRoot;

  @NonNull
  public final View easyDialogBtnDivideView;

  @NonNull
  public final LinearLayout layoutDouble;

  private DefDialogBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defDialogCenterBtn, @NonNull TextView defDialogNegativeBtn,
      @NonNull TextView defDialogPositiveBtn, @NonNull LinearLayout easyDialogBottomRoot,
      @NonNull View easyDialogBtnDivideView, @NonNull LinearLayout layoutDouble) {
    this.rootView = rootView;
    this.defDialogCenterBtn = defDialogCenterBtn;
    this.defDialogNegativeBtn = defDialogNegativeBtn;
    this.defDialogPositiveBtn = defDialogPositiveBtn;
    this.easyDialogBottomRoot = easyDialogBottomRoot;
    this.easyDialogBtnDivideView = easyDialogBtnDivideView;
    this.layoutDouble = layoutDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.def_dialog_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefDialogBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.def_dialog_center_btn;
      TextView defDialogCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (defDialogCenterBtn == null) {
        break missingId;
      }

      id = R.id.def_dialog_negative_btn;
      TextView defDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (defDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.def_dialog_positive_btn;
      TextView defDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (defDialogPositiveBtn == null) {
        break missingId;
      }

      // Cast, not looked up: the root must be a LinearLayout, or this throws ClassCastException.
      LinearLayout easyDialogBottomRoot = (LinearLayout) rootView;

      id = R.id.easy_dialog_btn_divide_view;
      View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogBtnDivideView == null) {
        break missingId;
      }

      id = R.id.layout_double;
      LinearLayout layoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutDouble == null) {
        break missingId;
      }

      return new DefDialogBottomLayoutBinding((LinearLayout) rootView, defDialogCenterBtn,
          defDialogNegativeBtn, defDialogPositiveBtn, easyDialogBottomRoot, easyDialogBtnDivideView,
          layoutDouble);
    }
    // Reached only through a break, with id holding the first missing child in check order. A
    // layout lacking the negative button reports that button even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
