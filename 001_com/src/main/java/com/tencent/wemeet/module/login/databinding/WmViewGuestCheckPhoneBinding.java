/*
 * Binds the views of the wm_view_guest_check_phone layout to one object of sixteen typed, non-null
 * fields. inflate attaches the layout's views under a caller-given parent and binds from that
 * parent, and bind can be called directly on a view tree built elsewhere. bind looks up the
 * sixteen ids in a fixed order and calls the private constructor only when all of them are found.
 * There are no optional entries, so a tree lacking any one of these ids cannot be bound. The first
 * missing id is reported by name in a thrown exception.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberInputView;
import com.tencent.wemeet.module.login.view.SmsCodeInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmViewGuestCheckPhoneBinding implements ViewBinding {
  /**
   * The view that bind searched. On the inflate path it is the parent container itself, so getRoot
   * returns the caller's own view rather than a newly created one.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is final and is assigned only in the private constructor. Since bind calls
   * that constructor only after all sixteen lookups succeeded, none of these fields is null in a
   * built binding.
   */
  @NonNull
  public final CommonProgressButton btnConfirm;

  /**
   * The three checkboxes, their three containing layouts and overseasPolicyLayout are all required
   * by bind like every other field, so a layout that drops any of them fails at bind time instead
   * of yielding a binding with a gap.
   */
  @NonNull
  public final AppCompatCheckBox checkboxOverseaPrivateProtocol;

  @NonNull
  public final AppCompatCheckBox checkboxOverseaSoftwareProtocol;

  @NonNull
  public final AppCompatCheckBox checkboxSoftwareProtocol;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout layoutOverseaPrivateProtocol;

  @NonNull
  public final RelativeLayout layoutOverseaSoftwareProtocol;

  @NonNull
  public final ConstraintLayout layoutSoftwareProtocol;

  @NonNull
  public final LinearLayout overseasPolicyLayout;

  @NonNull
  public final TextView tvOverseaPrivateProtocol;

  @NonNull
  public final TextView tvOverseaSoftwareProtocol;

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
   * Stores each argument directly and checks nothing; it is private so that bind's checks are the
   * only way a binding is made.
   */
  private WmViewGuestCheckPhoneBinding(@NonNull View rootView, @NonNull CommonProgressButton btnConfirm,
      @NonNull AppCompatCheckBox checkboxOverseaPrivateProtocol,
      @NonNull AppCompatCheckBox checkboxOverseaSoftwareProtocol,
      @NonNull AppCompatCheckBox checkboxSoftwareProtocol, @NonNull HeaderView headerView,
      @NonNull RelativeLayout layoutOverseaPrivateProtocol,
      @NonNull RelativeLayout layoutOverseaSoftwareProtocol,
      @NonNull ConstraintLayout layoutSoftwareProtocol,
      @NonNull LinearLayout overseasPolicyLayout, @NonNull TextView tvOverseaPrivateProtocol,
      @NonNull TextView tvOverseaSoftwareProtocol, @NonNull TextView tvSoftwareProtocol,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull PhoneNumberInputView viewPhoneNumberInput,
      @NonNull SmsCodeInputView viewSmsCodeInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxOverseaPrivateProtocol = checkboxOverseaPrivateProtocol;
    this.checkboxOverseaSoftwareProtocol = checkboxOverseaSoftwareProtocol;
    this.checkboxSoftwareProtocol = checkboxSoftwareProtocol;
    this.headerView = headerView;
    this.layoutOverseaPrivateProtocol = layoutOverseaPrivateProtocol;
    this.layoutOverseaSoftwareProtocol = layoutOverseaSoftwareProtocol;
    this.layoutSoftwareProtocol = layoutSoftwareProtocol;
    this.overseasPolicyLayout = overseasPolicyLayout;
    this.tvOverseaPrivateProtocol = tvOverseaPrivateProtocol;
    this.tvOverseaSoftwareProtocol = tvOverseaSoftwareProtocol;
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

  /**
   * Throws NullPointerException with the message parent when parent is null, before inflating.
   * Otherwise the two-argument inflate attaches the layout to parent, and parent becomes both the
   * search root and the binding's root.
   */
  @NonNull
  public static WmViewGuestCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Each call adds another copy of the layout's views under the same parent.
    inflater.inflate(R.layout.wm_view_guest_check_phone, parent);
    return bind(parent);
  }

  /**
   * Accepts any root whose subtree contains all sixteen ids. Found views are cast to their field
   * types on assignment, so an id on a view of the wrong class throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public static WmViewGuestCheckPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing id in it, and lookups
      // stop at the first failure. For example, if only checkboxSoftwareProtocol is missing, three
      // lookups succeed, id holds R.id.checkboxSoftwareProtocol, and the twelve after it are never
      // tried.
      id = R.id.btnConfirm;
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxOverseaPrivateProtocol;
      AppCompatCheckBox checkboxOverseaPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverseaPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.checkboxOverseaSoftwareProtocol;
      AppCompatCheckBox checkboxOverseaSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverseaSoftwareProtocol == null) {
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

      id = R.id.layoutOverseaPrivateProtocol;
      RelativeLayout layoutOverseaPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseaPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.layoutOverseaSoftwareProtocol;
      RelativeLayout layoutOverseaSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseaSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.layoutSoftwareProtocol;
      ConstraintLayout layoutSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.overseasPolicyLayout;
      LinearLayout overseasPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseasPolicyLayout == null) {
        break missingId;
      }

      id = R.id.tvOverseaPrivateProtocol;
      TextView tvOverseaPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tvOverseaSoftwareProtocol;
      TextView tvOverseaSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaSoftwareProtocol == null) {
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

      // Last of the sixteen checks. If only this view is missing, fifteen lookups succeed first
      // and the message names viewSmsCodeInput.
      id = R.id.viewSmsCodeInput;
      SmsCodeInputView viewSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCodeInput == null) {
        break missingId;
      }

      // Reached only when every one of the sixteen lookups returned a view, so all constructor
      // arguments are non-null.
      return new WmViewGuestCheckPhoneBinding(rootView, btnConfirm, checkboxOverseaPrivateProtocol,
          checkboxOverseaSoftwareProtocol, checkboxSoftwareProtocol, headerView,
          layoutOverseaPrivateProtocol, layoutOverseaSoftwareProtocol, layoutSoftwareProtocol,
          overseasPolicyLayout, tvOverseaPrivateProtocol, tvOverseaSoftwareProtocol,
          tvSoftwareProtocol, tvSubtitle, tvTitle, viewPhoneNumberInput, viewSmsCodeInput);
    }
    // Reached only through a break, so id is the first id not found. getResourceName converts it
    // to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
