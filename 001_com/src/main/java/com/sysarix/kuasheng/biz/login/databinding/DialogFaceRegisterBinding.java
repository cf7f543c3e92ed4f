/*
 * Binds the face-registration dialog layout, a RelativeLayout root with a close text and a
 * register-face text, to a holder with typed fields. inflate builds the views and passes them to
 * bind. bind finds both texts by id and returns the holder, or throws a NullPointerException
 * naming the first one missing.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class DialogFaceRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRegisterFace;

  /**
   * Private; instances come only from bind, so both text fields are non-null.
   */
  private DialogFaceRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvRegisterFace) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvRegisterFace = tvRegisterFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_face_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_register_face;
      TextView tvRegisterFace = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogFaceRegisterBinding((RelativeLayout) rootView, tvClose, tvRegisterFace);
    }
    // With tv_close absent, tv_register_face is never looked up, and the message ends with
    // id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
