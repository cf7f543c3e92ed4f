/*
 * Binds the bottom_sheet_dialog_normal_alert_call layout to a FrameLayout root and three TextView
 * children named alertTips, tvCancel and tvContinueContact. Either inflate overload builds the
 * view tree and calls bind, which resolves the three ids in order and passes them to the private
 * constructor. The instance holds only final references, so callers fill in text and click
 * handling on the returned fields after inflate or bind returns; the binding sets none of that.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class BottomSheetDialogNormalAlertCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinueContact;

  private BottomSheetDialogNormalAlertCallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertTips, @NonNull TextView tvCancel, @NonNull TextView tvContinueContact) {
    this.rootView = rootView;
    this.alertTips = alertTips;
    this.tvCancel = tvCancel;
    this.tvContinueContact = tvContinueContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogNormalAlertCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container LayoutParams and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogNormalAlertCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams; whether the root joins the parent
    // is decided by attachToParent below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_normal_alert_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogNormalAlertCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookup order is alertTips, tvCancel, tvContinueContact; the first one not found ends the
      // block, so later absences go unreported in the same call.
      id = R.id.alertTips;
      TextView alertTips = ViewBindings.findChildViewById(rootView, id);
      if (alertTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinueContact;
      TextView tvContinueContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueContact == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three TextViews are found, so a root of another type
      // throws ClassCastException here instead of the missing-view exception.
      return new BottomSheetDialogNormalAlertCallBinding((FrameLayout) rootView, alertTips,
          tvCancel, tvContinueContact);
    }
    // The id left in the variable at the break is converted to its full resource name so the
    // message identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
