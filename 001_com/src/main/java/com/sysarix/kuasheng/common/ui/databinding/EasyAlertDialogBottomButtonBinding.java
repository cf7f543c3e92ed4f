/*
 * Binds easy_alert_dialog_bottom_button, a LinearLayout button bar with center, negative and
 * positive TextViews, a divider view and the twoBottomRoot container. inflate loads the layout and
 * sends the root to bind, which checks each id in turn. bind builds the binding from the found
 * views, or throws NullPointerException naming the first id it cannot find. getRoot and
 * easyDialogBottomRoot return the same LinearLayout.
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

public final class EasyAlertDialogBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout easyDialogBottomRoot;

  @NonNull
  public final View easyDialogBtnDivideView;

  @NonNull
  public final TextView easyDialogCenterBtn;

  @NonNull
  public final TextView easyDialogNegativeBtn;

  @NonNull
  public final TextView easyDialogPositiveBtn;

  /**
   * Found by an id lookup below the root, so this is a separate container inside the bar, not the
   * root.
   */
  @NonNull
  public final LinearLayout twoBottomRoot;

  private EasyAlertDialogBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easyDialogBottomRoot, @NonNull View easyDialogBtnDivideView,
      @NonNull TextView easyDialogCenterBtn, @NonNull TextView easyDialogNegativeBtn,
      @NonNull TextView easyDialogPositiveBtn, @NonNull LinearLayout twoBottomRoot) {
    this.rootView = rootView;
    this.easyDialogBottomRoot = easyDialogBottomRoot;
    this.easyDialogBtnDivideView = easyDialogBtnDivideView;
    this.easyDialogCenterBtn = easyDialogCenterBtn;
    this.easyDialogNegativeBtn = easyDialogNegativeBtn;
    this.easyDialogPositiveBtn = easyDialogPositiveBtn;
    this.twoBottomRoot = twoBottomRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyAlertDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyAlertDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. With attachToRoot
    // true the inflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.easy_alert_dialog_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyAlertDialogBottomButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing-child check. No break can occur here, since id is not yet assigned.
      LinearLayout easyDialogBottomRoot = (LinearLayout) rootView;

      id = R.id.easy_dialog_btn_divide_view;
      View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogBtnDivideView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_center_btn;
      TextView easyDialogCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogCenterBtn == null) {
        break missingId;
      }

      id = R.id.easy_dialog_negative_btn;
      TextView easyDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.easy_dialog_positive_btn;
      TextView easyDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.twoBottomRoot;
      LinearLayout twoBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (twoBottomRoot == null) {
        break missingId;
      }

      return new EasyAlertDialogBottomButtonBinding((LinearLayout) rootView, easyDialogBottomRoot,
          easyDialogBtnDivideView, easyDialogCenterBtn, easyDialogNegativeBtn,
          easyDialogPositiveBtn, twoBottomRoot);
    }
    // For example, if only twoBottomRoot is missing, the four earlier lookups succeed, id holds
    // R.id.twoBottomRoot, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
