/*
 * Gives typed access to the six views of the registration layout, including phone-number and SMS
 * code inputs, a register button and a button with a guide-to-email name. inflate attaches the
 * layout to the caller's parent and binds to that parent. bind looks up each id in turn, and the
 * first view it cannot find causes a NullPointerException naming that id. As a result, every
 * binding it returns holds six non-null final views.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberInputView;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmRegisterViewBinding implements ViewBinding {
  /**
   * Holds the view that bind was given. When the binding comes from inflate, this is the parent
   * container, so getRoot returns the container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGuideToEmailRegister;

  @NonNull
  public final CommonProgressButton btnRegister;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneNumberInputView viewPhoneNumberInput;

  @NonNull
  public final SmsCodeInputView viewSmsCodeInput;

  /**
   * Only bind calls this private constructor, and every argument has already passed a null check.
   */
  private WmRegisterViewBinding(@NonNull View rootView,
      @NonNull Button btnGuideToEmailRegister, @NonNull CommonProgressButton btnRegister,
      @NonNull HeaderView headerView, @NonNull TextView tvTitle,
      @NonNull PhoneNumberInputView viewPhoneNumberInput,
      @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnGuideToEmailRegister = btnGuideToEmailRegister;
    this.btnRegister = btnRegister;
    this.headerView = headerView;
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
  public static WmRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before inflation begins.
    Objects.requireNonNull(parent, "parent");
    // Passing parent attaches the inflated views to it. This is what allows the following
    // bind(parent) to locate them.
    inflater.inflate(R.layout.wm_register_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmRegisterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup sequence is fixed: if, say, btnRegister and viewSmsCodeInput are both missing,
    // the exception names btnRegister, since that lookup runs first.
    missingId: {
      id = R.id.btnGuideToEmailRegister;
      // findChildViewById gives null when no view under rootView has this id, so the null test
      // that follows is the only guard.
      Button btnGuideToEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideToEmailRegister == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CommonProgressButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      // Reached only once all six views have been found.
      return new WmRegisterViewBinding(rootView, btnGuideToEmailRegister, btnRegister, headerView,
          tvTitle, viewPhoneNumberInput, viewSmsCodeInput);
    }
    // id still refers to the failed lookup. getResourceName formats it as "package:type/entry"
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
