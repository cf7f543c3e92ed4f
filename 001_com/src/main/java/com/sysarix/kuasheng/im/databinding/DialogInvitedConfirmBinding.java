/*
 * Binds the invitation confirmation layout: a remarks input, a limit text and cancel and send
 * actions. The inflate overloads hand the inflated root to bind, which finds the four children in
 * a fixed order and throws on the first one missing. A constructed binding therefore has every
 * field set.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class DialogInvitedConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSend;

  private DialogInvitedConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarks,
      @NonNull TextView tvCancel, @NonNull TextView tvLimit, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.tvCancel = tvCancel;
    this.tvLimit = tvLimit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView call below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invited_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitedConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Unlike the other ids here, this id is in camel case, so renaming it to match them would
      // break this reference to R.id.tvLimit.
      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // four views were found.
      return new DialogInvitedConfirmBinding((LinearLayout) rootView, etRemarks, tvCancel, tvLimit,
          tvSend);
    }
    // If et_remarks is the one absent, id still equals R.id.et_remarks and none of the other three
    // views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
