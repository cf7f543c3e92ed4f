/*
 * Binds the face-verification failure screen's layout to typed references: three text buttons, a
 * failure icon and two message texts under a ConstraintLayout root. Either inflate overload builds
 * the view tree from the layout resource and hands it to bind. bind finds the six views by id in a
 * fixed order and packs them, with the root, into a holder whose fields are final. If a view
 * cannot be found, bind throws a NullPointerException that carries that view's resource name.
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

public final class ActivityLoginFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRecollect;

  @NonNull
  public final TextView btnReturnHome;

  @NonNull
  public final ImageView imageFailureIcon;

  @NonNull
  public final TextView textErrMessage;

  @NonNull
  public final TextView textErrTips;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field set
   * here is therefore non-null for the holder's whole life.
   */
  private ActivityLoginFaceVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnRecollect, @NonNull TextView btnReturnHome,
      @NonNull ImageView imageFailureIcon, @NonNull TextView textErrMessage,
      @NonNull TextView textErrTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecollect = btnRecollect;
    this.btnReturnHome = btnReturnHome;
    this.imageFailureIcon = imageFailureIcon;
    this.textErrMessage = textErrMessage;
    this.textErrTips = textErrTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent, if given, only supplies layout
    // params, and the addView below does the attaching, which throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_login_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_recollect;
      TextView btnRecollect = ViewBindings.findChildViewById(rootView, id);
      if (btnRecollect == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      TextView btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_failure_icon;
      ImageView imageFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFailureIcon == null) {
        break missingId;
      }

      id = R.id.text_err_message;
      TextView textErrMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrMessage == null) {
        break missingId;
      }

      id = R.id.text_err_tips;
      TextView textErrTips = ViewBindings.findChildViewById(rootView, id);
      if (textErrTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view type that
      // has all six ids throws ClassCastException here.
      return new ActivityLoginFaceVerifyBinding((ConstraintLayout) rootView, btnCancel, btnRecollect,
          btnReturnHome, imageFailureIcon, textErrMessage, textErrTips);
    }
    // Reached only through a break, so id holds the constant set just before the failed lookup;
    // e.g. with both btn_cancel and btn_recollect absent, only btn_cancel is reported, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
