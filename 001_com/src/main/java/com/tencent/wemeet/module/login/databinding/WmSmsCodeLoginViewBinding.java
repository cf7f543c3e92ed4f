/*
 * Holds typed references to the nine views of the SMS code login layout: phone and code inputs, a
 * login button, links to other sign-in and registration screens, and a Guideline. The caller can
 * inflate the layout into a parent container and bind to that container, or bind an existing view
 * directly. bind resolves the ids one at a time and stops at the first missing view with a
 * NullPointerException naming it. Every returned binding therefore carries nine non-null views,
 * fixed for its lifetime.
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
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmSmsCodeLoginViewBinding implements ViewBinding {
  /**
   * The view passed to bind. Via inflate, this is the parent container, so getRoot returns the
   * container rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGuideToEmailLogin;

  @NonNull
  public final CommonProgressButton btnLogin;

  /**
   * A ConstraintLayout Guideline is a layout helper that draws nothing. Here it is still a
   * required view, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvGuideToPasswordLogin;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneNumberInputView viewPhoneNumberInput;

  @NonNull
  public final SmsCodeInputView viewSmsCodeInput;

  /**
   * Private, so bind is the sole caller. Each argument arrives already checked for null and is
   * stored unchanged.
   */
  private WmSmsCodeLoginViewBinding(@NonNull View rootView,
      @NonNull Button btnGuideToEmailLogin, @NonNull CommonProgressButton btnLogin,
      @NonNull Guideline guideLine, @NonNull HeaderView headerView,
      @NonNull TextView tvGuideToPasswordLogin, @NonNull TextView tvGuideToRegister,
      @NonNull TextView tvTitle, @NonNull PhoneNumberInputView viewPhoneNumberInput,
      @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnGuideToEmailLogin = btnGuideToEmailLogin;
    this.btnLogin = btnLogin;
    this.guideLine = guideLine;
    this.headerView = headerView;
    this.tvGuideToPasswordLogin = tvGuideToPasswordLogin;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvTitle = tvTitle;
    this.viewPhoneNumberInput = viewPhoneNumberInput;
    this.viewSmsCodeInput = viewSmsCodeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSmsCodeLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops with the message "parent" before inflating, since the views need a container to attach
    // to.
    Objects.requireNonNull(parent, "parent");
    // Inflating with parent attaches the layout's views to it, and the following bind searches
    // that same container.
    inflater.inflate(R.layout.wm_sms_code_login_view, parent);
    // Binding to parent, rather than to inflate's return value, means getRoot yields the caller's
    // own container.
    return bind(parent);
  }

  @NonNull
  public static WmSmsCodeLoginViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing view in this order is reported. For example, with guideLine and
    // tvTitle both absent, the message names guideLine.
    missingId: {
      id = R.id.btnGuideToEmailLogin;
      // The lookup returns null rather than throwing when no view under rootView has the id, so
      // the check below must stay.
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

      id = R.id.tvGuideToPasswordLogin;
      TextView tvGuideToPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberInput;
      PhoneNumberInputView viewPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.viewSmsCodeInput;
      SmsCodeInputView viewSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCodeInput == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view.
      return new WmSmsCodeLoginViewBinding(rootView, btnGuideToEmailLogin, btnLogin, guideLine,
          headerView, tvGuideToPasswordLogin, tvGuideToRegister, tvTitle, viewPhoneNumberInput,
          viewSmsCodeInput);
    }
    // id still holds the id of the failed lookup. getResourceName converts it to
    // "package:type/entry" text so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
