/*
 * Holds typed references to the views of the forward_dialog_bottom_layout resource: a LinearLayout
 * root with a divider view, a Button and two TextViews. It is used on its own through inflate or
 * nested, since ForwardConfirmBaseLayoutBinding.bind calls bind here on the view found under
 * bottom_container. In either path bind checks each child by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ForwardDialogBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout easyDialogBottomRoot;

  @NonNull
  public final View easyDialogBtnDivideView;

  @NonNull
  public final Button easyDialogCenterBtn;

  @NonNull
  public final TextView easyDialogNegativeBtn;

  @NonNull
  public final TextView easyDialogPositiveBtn;

  /**
   * Private so that bind, after its checks, is the only way to build an instance.
   */
  private ForwardDialogBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easyDialogBottomRoot, @NonNull View easyDialogBtnDivideView,
      @NonNull Button easyDialogCenterBtn, @NonNull TextView easyDialogNegativeBtn,
      @NonNull TextView easyDialogPositiveBtn) {
    this.rootView = rootView;
    this.easyDialogBottomRoot = easyDialogBottomRoot;
    this.easyDialogBtnDivideView = easyDialogBtnDivideView;
    this.easyDialogCenterBtn = easyDialogCenterBtn;
    this.easyDialogNegativeBtn = easyDialogNegativeBtn;
    this.easyDialogPositiveBtn = easyDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ForwardDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forward_dialog_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDialogBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first statement in the block is not a lookup, but every break comes after an assignment
    // to id, so id is always set when the exception message is built.
    missingId: {
      // The root's own id cannot be found through findChildViewById, which searches only
      // descendants, so the root is cast directly and throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout easyDialogBottomRoot = (LinearLayout) rootView;

      id = R.id.easy_dialog_btn_divide_view;
      View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogBtnDivideView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_center_btn;
      Button easyDialogCenterBtn = ViewBindings.findChildViewById(rootView, id);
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

      return new ForwardDialogBottomLayoutBinding((LinearLayout) rootView, easyDialogBottomRoot,
          easyDialogBtnDivideView, easyDialogCenterBtn, easyDialogNegativeBtn,
          easyDialogPositiveBtn);
    }
    // When this runs inside ForwardConfirmBaseLayoutBinding.bind, the exception leaves that method
    // as well, so the message names this layout's missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
