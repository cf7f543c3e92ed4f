/*
 * Binds the password login screen. inflate attaches the layout's views to the caller's parent and
 * then runs bind on that parent. bind finds nine required children by id and stores them in public
 * final fields. Lookups run in a fixed order, and the first one that returns null ends bind with a
 * NullPointerException naming that resource, so a constructed binding never holds null. The
 * private constructor is reached only from bind, and getRoot returns the view bind was given.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmPasswordLoginViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the caller's parent rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGuideToEmailLogin;

  @NonNull
  public final CommonProgressButton btnLogin;

  /**
   * A ConstraintLayout positioning helper. It is still a required lookup, so its absence makes
   * bind throw like any other view.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvGuideToSmsCodeLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PasswordInputView viewPasswordInput;

  @NonNull
  public final PhoneNumberInputView viewPhoneNumberInput;

  private WmPasswordLoginViewBinding(@NonNull View rootView,
      @NonNull Button btnGuideToEmailLogin, @NonNull CommonProgressButton btnLogin,
      @NonNull Guideline guideLine, @NonNull HeaderView headerView,
      @NonNull TextView tvGuideToRegister, @NonNull TextView tvGuideToSmsCodeLogin,
      @NonNull TextView tvTitle, @NonNull PasswordInputView viewPasswordInput,
      @NonNull PhoneNumberInputView viewPhoneNumberInput) {
    this.rootView = rootView;
    this.btnGuideToEmailLogin = btnGuideToEmailLogin;
    this.btnLogin = btnLogin;
    this.guideLine = guideLine;
    this.headerView = headerView;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvGuideToSmsCodeLogin = tvGuideToSmsCodeLogin;
    this.tvTitle = tvTitle;
    this.viewPasswordInput = viewPasswordInput;
    this.viewPhoneNumberInput = viewPhoneNumberInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the bind argument unchanged, so after inflate, callers get back the parent they
    // passed in.
    return rootView;
  }

  @NonNull
  public static WmPasswordLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", so inflation never runs without a
    // target.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new views to parent and returns
    // parent, so the result is not kept.
    inflater.inflate(R.layout.wm_password_login_view, parent);
    // Binding from parent means the lookups search the views just attached to it.
    return bind(parent);
  }

  @NonNull
  public static WmPasswordLoginViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup jumps out of this block with id still naming that view. Checks after it are
    // skipped, and only that one view is reported.
    missingId: {
      id = R.id.btnGuideToEmailLogin;
      Button btnGuideToEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideToEmailLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvGuideToSmsCodeLogin;
      TextView tvGuideToSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPasswordInput;
      // Assigning to PasswordInputView fails with a ClassCastException if the view with this id is
      // of another class, bypassing the missing-view message.
      PasswordInputView viewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberInput;
      PhoneNumberInputView viewPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberInput == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new WmPasswordLoginViewBinding(rootView, btnGuideToEmailLogin, btnLogin, guideLine,
          headerView, tvGuideToRegister, tvGuideToSmsCodeLogin, tvTitle, viewPasswordInput,
          viewPhoneNumberInput);
    }
    // For example, if every view through tvTitle is found but viewPasswordInput is not, id holds
    // R.id.viewPasswordInput and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
