/*
 * Binds the account-entry QR-code login screen: cancel and login texts, a back image, a
 * LinearLayout group, a ClearableEditText for the account and a hint text under a FrameLayout
 * root. inflate turns the layout resource into views and defers to bind. bind finds all six
 * children by id in a fixed order and wraps them with the root. If a child is missing, it throws a
 * NullPointerException with the resource name of the first one not found. The holder's fields are
 * final, and callers read them after either factory returns.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class ActivityQrcodeLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSuperMan;

  @NonNull
  public final ClearableEditText qrEdAccount;

  @NonNull
  public final TextView qrTxtHint;

  /**
   * Private: construction goes only through bind, so all six view fields are non-null.
   */
  private ActivityQrcodeLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnLogin, @NonNull ImageView ivBack, @NonNull LinearLayout llSuperMan,
      @NonNull ClearableEditText qrEdAccount, @NonNull TextView qrTxtHint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.ivBack = ivBack;
    this.llSuperMan = llSuperMan;
    this.qrEdAccount = qrEdAccount;
    this.qrTxtHint = qrTxtHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, and the addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_super_man;
      LinearLayout llSuperMan = ViewBindings.findChildViewById(rootView, id);
      if (llSuperMan == null) {
        break missingId;
      }

      // The lookup's generic result is typed by this assignment, so a view with this id that is
      // not a ClearableEditText throws ClassCastException here instead of breaking out.
      id = R.id.qr_ed_account;
      ClearableEditText qrEdAccount = ViewBindings.findChildViewById(rootView, id);
      if (qrEdAccount == null) {
        break missingId;
      }

      id = R.id.qr_txt_hint;
      TextView qrTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (qrTxtHint == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is of another type.
      return new ActivityQrcodeLoginBinding((FrameLayout) rootView, btnCancel, btnLogin, ivBack,
          llSuperMan, qrEdAccount, qrTxtHint);
    }
    // Example: with btn_login absent, id still holds R.id.btn_login from its assignment, so the
    // message ends with id/btn_login even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
