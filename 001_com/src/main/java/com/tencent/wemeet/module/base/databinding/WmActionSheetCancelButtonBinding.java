/*
 * Binds the cancel-button layout of an action sheet: a RelativeLayout root holding one required
 * Button. Inflation always goes through bind, so a layout lacking the button fails with a
 * NullPointerException naming its resource.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * ActionSheet 取消按钮样式
 */
public final class WmActionSheetCancelButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionSheetBtnCancel;

  private WmActionSheetCancelButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionSheetBtnCancel) {
    this.rootView = rootView;
    this.actionSheetBtnCancel = actionSheetBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActionSheetCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActionSheetCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and is added to parent by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_action_sheet_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActionSheetCancelButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the code after this block means the cancel button was not
    // found.
    missingId: {
      id = R.id.actionSheetBtnCancel;
      Button actionSheetBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetBtnCancel == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means any other root type throws ClassCastException
      // here.
      return new WmActionSheetCancelButtonBinding((RelativeLayout) rootView, actionSheetBtnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
