/*
 * Resolves the five views of the phone-number checking layout into typed fields, including a next
 * button and a phone-number input. inflate attaches the layout to a given parent and then binds to
 * that parent. bind fetches each view by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding is only created when all five views exist.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmPhoneNumberCheckingViewBinding implements ViewBinding {
  /**
   * The view bind received. After inflate, this is the caller's container, so getRoot returns that
   * container rather than a layout view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnNext;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvGuideToEmailFind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneNumberInputView viewPhoneNumberInput;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WmPhoneNumberCheckingViewBinding(@NonNull View rootView,
      @NonNull CommonProgressButton btnNext, @NonNull HeaderView headerView,
      @NonNull TextView tvGuideToEmailFind, @NonNull TextView tvTitle,
      @NonNull PhoneNumberInputView viewPhoneNumberInput) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headerView = headerView;
    this.tvGuideToEmailFind = tvGuideToEmailFind;
    this.tvTitle = tvTitle;
    this.viewPhoneNumberInput = viewPhoneNumberInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPhoneNumberCheckingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating, because the layout must be attached to a
    // real container.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent here is what puts the views where bind(parent) searches for them.
    inflater.inflate(R.layout.wm_phone_number_checking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPhoneNumberCheckingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With several views missing, only the earliest in this order is named. For example, if
    // btnNext and tvTitle are both absent, the message shows btnNext.
    missingId: {
      id = R.id.btnNext;
      CommonProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvGuideToEmailFind;
      TextView tvGuideToEmailFind = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToEmailFind == null) {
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

      return new WmPhoneNumberCheckingViewBinding(rootView, btnNext, headerView, tvGuideToEmailFind,
          tvTitle, viewPhoneNumberInput);
    }
    // id keeps the value from the lookup that failed. getResourceName renders it as
    // "package:type/entry" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
