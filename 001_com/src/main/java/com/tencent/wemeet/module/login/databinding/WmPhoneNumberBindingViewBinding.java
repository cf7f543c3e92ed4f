/*
 * Binds the ten views of the phone-number binding layout to typed fields, including the phone and
 * SMS code inputs and a protocol checkbox. The inflate path attaches the layout to a
 * caller-supplied container and then binds to that same container. The bind path walks a fixed
 * list of ids and stops at the first view it cannot find, throwing a NullPointerException that
 * names it. A successfully built binding therefore holds ten non-null views that are never
 * reassigned.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberInputView;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmPhoneNumberBindingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox checkboxSoftwareProtocol;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout layoutSoftwareProtocol;

  @NonNull
  public final TextView tvAreaPhone;

  @NonNull
  public final TextView tvSoftwareProtocol;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneNumberInputView viewPhoneNumberInput;

  @NonNull
  public final SmsCodeInputView viewSmsCodeInput;

  /**
   * Only bind calls this private constructor, and it does so after confirming that every argument
   * is non-null. Nothing is checked again here.
   */
  private WmPhoneNumberBindingViewBinding(@NonNull View rootView,
      @NonNull CommonProgressButton btnConfirm, @NonNull AppCompatCheckBox checkboxSoftwareProtocol,
      @NonNull HeaderView headerView, @NonNull RelativeLayout layoutSoftwareProtocol,
      @NonNull TextView tvAreaPhone, @NonNull TextView tvSoftwareProtocol,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull PhoneNumberInputView viewPhoneNumberInput,
      @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxSoftwareProtocol = checkboxSoftwareProtocol;
    this.headerView = headerView;
    this.layoutSoftwareProtocol = layoutSoftwareProtocol;
    this.tvAreaPhone = tvAreaPhone;
    this.tvSoftwareProtocol = tvSoftwareProtocol;
    this.tvSubtitle = tvSubtitle;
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
  public static WmPhoneNumberBindingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the layout's views to it. Without that step, bind(parent)
    // below would find none of them.
    inflater.inflate(R.layout.wm_phone_number_binding_view, parent);
    // The binding is rooted at the container passed in, not at a view returned by inflate.
    return bind(parent);
  }

  @NonNull
  public static WmPhoneNumberBindingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this order, and the first absent one stops the walk. For example, if
    // tvAreaPhone and viewSmsCodeInput are both missing, only tvAreaPhone is reported.
    missingId: {
      id = R.id.btnConfirm;
      // A lookup that finds no match yields null rather than an exception, so each step tests its
      // result before moving on.
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxSoftwareProtocol;
      AppCompatCheckBox checkboxSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutSoftwareProtocol;
      RelativeLayout layoutSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.tvAreaPhone;
      TextView tvAreaPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaPhone == null) {
        break missingId;
      }

      id = R.id.tvSoftwareProtocol;
      TextView tvSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      // Reached only when none of the ten lookups came back null.
      return new WmPhoneNumberBindingViewBinding(rootView, btnConfirm, checkboxSoftwareProtocol,
          headerView, layoutSoftwareProtocol, tvAreaPhone, tvSoftwareProtocol, tvSubtitle, tvTitle,
          viewPhoneNumberInput, viewSmsCodeInput);
    }
    // At this point id is left over from the failed lookup. getResourceName renders it as
    // "package:type/entry" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
