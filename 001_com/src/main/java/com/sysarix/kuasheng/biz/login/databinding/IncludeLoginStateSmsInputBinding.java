/*
 * Binds the include_login_state_sms_input layout, whose root is a RelativeLayout, to its
 * verify-code view and the title, phone notice, retry and back texts. inflate always hands its
 * root to bind, which resolves six required children and only then builds the instance. Unlike the
 * FrameLayout bindings, this one has no container field, and the root is cast only after every
 * lookup succeeds.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.biz.login.ui.view.SmsVerifyCodeView;

public final class IncludeLoginStateSmsInputBinding implements ViewBinding {
  /**
   * Root received by bind, cast to RelativeLayout when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmsVerifyCodeView stateSmsInputsmsVerifyCodeViewNew;

  @NonNull
  public final TextView stateSmsInputtvNoticeSmsCodeRetry;

  @NonNull
  public final TextView stateSmsInputtvNoticeSmsPhone;

  @NonNull
  public final TextView stateSmsInputtvSmsCodeBack;

  @NonNull
  public final TextView stateSmsInputtvTitleSmsCode;

  @NonNull
  public final LinearLayout stateSmsInputviewTitleSmsCode;

  /**
   * Only bind calls this, and only once all six lookups are non-null.
   */
  private IncludeLoginStateSmsInputBinding(@NonNull RelativeLayout rootView,
      @NonNull SmsVerifyCodeView stateSmsInputsmsVerifyCodeViewNew,
      @NonNull TextView stateSmsInputtvNoticeSmsCodeRetry,
      @NonNull TextView stateSmsInputtvNoticeSmsPhone,
      @NonNull TextView stateSmsInputtvSmsCodeBack, @NonNull TextView stateSmsInputtvTitleSmsCode,
      @NonNull LinearLayout stateSmsInputviewTitleSmsCode) {
    this.rootView = rootView;
    this.stateSmsInputsmsVerifyCodeViewNew = stateSmsInputsmsVerifyCodeViewNew;
    this.stateSmsInputtvNoticeSmsCodeRetry = stateSmsInputtvNoticeSmsCodeRetry;
    this.stateSmsInputtvNoticeSmsPhone = stateSmsInputtvNoticeSmsPhone;
    this.stateSmsInputtvSmsCodeBack = stateSmsInputtvSmsCodeBack;
    this.stateSmsInputtvTitleSmsCode = stateSmsInputtvTitleSmsCode;
    this.stateSmsInputviewTitleSmsCode = stateSmsInputviewTitleSmsCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attachment; the caller must add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static IncludeLoginStateSmsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginStateSmsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root for bind. addView then
    // attaches it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_login_state_sms_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the six required children in order and throws a NullPointerException naming the first
   * missing id. It returns a binding only when every lookup succeeds.
   */
  @NonNull
  public static IncludeLoginStateSmsInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.state_sms_inputsms_verify_code_view_new;
      // A view with this id but a class other than SmsVerifyCodeView fails the implicit cast with
      // ClassCastException instead of being reported as missing.
      SmsVerifyCodeView stateSmsInputsmsVerifyCodeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputsmsVerifyCodeViewNew == null) {
        // Leaves the block with id still naming this view, so the message reports it.
        break missingId;
      }

      id = R.id.state_sms_inputtv_notice_sms_code_retry;
      TextView stateSmsInputtvNoticeSmsCodeRetry = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputtvNoticeSmsCodeRetry == null) {
        break missingId;
      }

      id = R.id.state_sms_inputtv_notice_sms_phone;
      TextView stateSmsInputtvNoticeSmsPhone = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputtvNoticeSmsPhone == null) {
        break missingId;
      }

      id = R.id.state_sms_inputtv_sms_code_back;
      TextView stateSmsInputtvSmsCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputtvSmsCodeBack == null) {
        break missingId;
      }

      id = R.id.state_sms_inputtv_title_sms_code;
      TextView stateSmsInputtvTitleSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputtvTitleSmsCode == null) {
        break missingId;
      }

      id = R.id.state_sms_inputview_title_sms_code;
      LinearLayout stateSmsInputviewTitleSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsInputviewTitleSmsCode == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type is rejected
      // only when every child was found.
      return new IncludeLoginStateSmsInputBinding((RelativeLayout) rootView,
          stateSmsInputsmsVerifyCodeViewNew, stateSmsInputtvNoticeSmsCodeRetry,
          stateSmsInputtvNoticeSmsPhone, stateSmsInputtvSmsCodeBack, stateSmsInputtvTitleSmsCode,
          stateSmsInputviewTitleSmsCode);
    }
    // Converts the numeric id into its package:type/entry name. For example, a missing back text
    // yields a message ending in id/state_sms_inputtv_sms_code_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
