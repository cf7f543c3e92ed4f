/*
 * Binds the delete-member confirmation layout, whose root is a container holding a title, a
 * message, a divider and cancel and delete buttons. inflate produces the tree, and bind resolves
 * each child by id in a fixed order before the constructor stores them. getRoot returns the root
 * container. easyAlertDialogLayout is not looked up at all; it is the root itself.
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

public final class DialogDeleteCorpMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  /**
   * This is the same object as rootView, so getRoot and this field return one view, and changes
   * made through either are seen through both.
   */
  @NonNull
  public final LinearLayout easyAlertDialogLayout;

  @NonNull
  public final View easyDialogBtnDivideView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteCorpMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btDelete,
      @NonNull LinearLayout easyAlertDialogLayout, @NonNull View easyDialogBtnDivideView,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.easyDialogBtnDivideView = easyDialogBtnDivideView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCorpMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCorpMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_delete_corp_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCorpMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so id is not updated and no null check is
      // needed. A root that is not a LinearLayout fails this cast with ClassCastException before
      // the divider is checked.
      LinearLayout easyAlertDialogLayout = (LinearLayout) rootView;

      id = R.id.easy_dialog_btn_divide_view;
      View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogBtnDivideView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteCorpMemberBinding((LinearLayout) rootView, btCancel, btDelete,
          easyAlertDialogLayout, easyDialogBtnDivideView, tvMessage, tvTitle);
    }
    // For example, if tv_message is absent, the break leaves id equal to R.id.tv_message and the
    // title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
