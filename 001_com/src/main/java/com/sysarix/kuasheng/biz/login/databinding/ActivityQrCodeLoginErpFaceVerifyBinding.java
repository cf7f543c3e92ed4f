/*
 * Binds the QR-code login face verification prompt: a start button, a close icon, a tip icon and
 * two tip texts under a ConstraintLayout root. Either inflate overload builds the tree from the
 * layout resource and passes it to bind. bind resolves the five views by id in a fixed order and
 * builds a holder with final fields, or throws a NullPointerException naming the first id it
 * cannot find. Callers read the public fields and getRoot, and the holder keeps no other state.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class ActivityQrCodeLoginErpFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartFaceVerify;

  @NonNull
  public final ImageView iconFaceAuthenticatingClose;

  @NonNull
  public final ImageView imageTipIcon;

  @NonNull
  public final TextView textDesTips;

  @NonNull
  public final TextView textTipMessage;

  /**
   * Private, so every instance passes through bind's checks and each field set here is non-null.
   */
  private ActivityQrCodeLoginErpFaceVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartFaceVerify, @NonNull ImageView iconFaceAuthenticatingClose,
      @NonNull ImageView imageTipIcon, @NonNull TextView textDesTips,
      @NonNull TextView textTipMessage) {
    this.rootView = rootView;
    this.btnStartFaceVerify = btnStartFaceVerify;
    this.iconFaceAuthenticatingClose = iconFaceAuthenticatingClose;
    this.imageTipIcon = imageTipIcon;
    this.textDesTips = textDesTips;
    this.textTipMessage = textTipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeLoginErpFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeLoginErpFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only shapes the layout params,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_qr_code_login_erp_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeLoginErpFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start_face_verify;
      TextView btnStartFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFaceVerify == null) {
        break missingId;
      }

      id = R.id.iconFaceAuthenticatingClose;
      ImageView iconFaceAuthenticatingClose = ViewBindings.findChildViewById(rootView, id);
      if (iconFaceAuthenticatingClose == null) {
        break missingId;
      }

      id = R.id.image_tip_icon;
      ImageView imageTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTipIcon == null) {
        break missingId;
      }

      id = R.id.text_des_tips;
      TextView textDesTips = ViewBindings.findChildViewById(rootView, id);
      if (textDesTips == null) {
        break missingId;
      }

      // Example: if only text_tip_message is missing, the four earlier lookups succeed, id is left
      // as R.id.text_tip_message, and the thrown message ends with id/text_tip_message.
      id = R.id.text_tip_message;
      TextView textTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTipMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityQrCodeLoginErpFaceVerifyBinding((ConstraintLayout) rootView,
          btnStartFaceVerify, iconFaceAuthenticatingClose, imageTipIcon, textDesTips,
          textTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
