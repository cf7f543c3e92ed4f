/*
 * Binds the include_login_state_sel_type layout to typed fields, so callers can reach the header
 * image, the progress circle, the login-mode texts and the user area without repeated id lookups.
 * Both inflate overloads end in bind. bind checks each required child in a fixed order and runs
 * the private constructor only after every check passes, so a built instance never holds a null
 * view. getRoot and containerStateSelType return the same FrameLayout object. A root of the wrong
 * type, or a layout missing any listed id, fails inside bind instead of at first use.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.progress.ProgressCircleView;

public final class IncludeLoginStateSelTypeBinding implements ViewBinding {
  /**
   * Holds the root that bind received, and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments. Changing this
   * container's visibility or padding therefore affects the whole included layout.
   */
  @NonNull
  public final FrameLayout containerStateSelType;

  @NonNull
  public final ImageView stateSelTypeIvLoginHeader;

  @NonNull
  public final LinearLayout stateSelTypeLlLoginModeSwitch;

  @NonNull
  public final ProgressCircleView stateSelTypePvLoginHeader;

  @NonNull
  public final RelativeLayout stateSelTypeRlSwitchView;

  @NonNull
  public final TextView stateSelTypeTvEmployeeNumber;

  @NonNull
  public final TextView stateSelTypeTvFaceLogin;

  @NonNull
  public final TextView stateSelTypeTvForgetPassword;

  @NonNull
  public final TextView stateSelTypeTvNotice;

  @NonNull
  public final TextView stateSelTypeTvPasswordLogin;

  @NonNull
  public final TextView stateSelTypeTvSmsCodeLogin;

  @NonNull
  public final TextView stateSelTypeTvSwitchAccount;

  @NonNull
  public final TextView stateSelTypeTvTitle;

  @NonNull
  public final FrameLayout stateSelTypeViewHeader;

  @NonNull
  public final LinearLayout stateSelTypeViewTitle;

  @NonNull
  public final RelativeLayout stateSelTypeViewUser;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only after all
   * fifteen lookups have returned a view.
   */
  private IncludeLoginStateSelTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerStateSelType, @NonNull ImageView stateSelTypeIvLoginHeader,
      @NonNull LinearLayout stateSelTypeLlLoginModeSwitch,
      @NonNull ProgressCircleView stateSelTypePvLoginHeader,
      @NonNull RelativeLayout stateSelTypeRlSwitchView, @NonNull TextView stateSelTypeTvEmployeeNumber,
      @NonNull TextView stateSelTypeTvFaceLogin, @NonNull TextView stateSelTypeTvForgetPassword,
      @NonNull TextView stateSelTypeTvNotice, @NonNull TextView stateSelTypeTvPasswordLogin,
      @NonNull TextView stateSelTypeTvSmsCodeLogin, @NonNull TextView stateSelTypeTvSwitchAccount,
      @NonNull TextView stateSelTypeTvTitle, @NonNull FrameLayout stateSelTypeViewHeader,
      @NonNull LinearLayout stateSelTypeViewTitle, @NonNull RelativeLayout stateSelTypeViewUser) {
    this.rootView = rootView;
    this.containerStateSelType = containerStateSelType;
    this.stateSelTypeIvLoginHeader = stateSelTypeIvLoginHeader;
    this.stateSelTypeLlLoginModeSwitch = stateSelTypeLlLoginModeSwitch;
    this.stateSelTypePvLoginHeader = stateSelTypePvLoginHeader;
    this.stateSelTypeRlSwitchView = stateSelTypeRlSwitchView;
    this.stateSelTypeTvEmployeeNumber = stateSelTypeTvEmployeeNumber;
    this.stateSelTypeTvFaceLogin = stateSelTypeTvFaceLogin;
    this.stateSelTypeTvForgetPassword = stateSelTypeTvForgetPassword;
    this.stateSelTypeTvNotice = stateSelTypeTvNotice;
    this.stateSelTypeTvPasswordLogin = stateSelTypeTvPasswordLogin;
    this.stateSelTypeTvSmsCodeLogin = stateSelTypeTvSmsCodeLogin;
    this.stateSelTypeTvSwitchAccount = stateSelTypeTvSwitchAccount;
    this.stateSelTypeTvTitle = stateSelTypeTvTitle;
    this.stateSelTypeViewHeader = stateSelTypeViewHeader;
    this.stateSelTypeViewTitle = stateSelTypeViewTitle;
    this.stateSelTypeViewUser = stateSelTypeViewUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static IncludeLoginStateSelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginStateSelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while bind still receives the layout's own root rather than the parent. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.include_login_state_sel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in the order below and returns a binding only
   * when all fifteen are found. Otherwise it throws a NullPointerException naming the first id
   * that is absent.
   */
  @NonNull
  public static IncludeLoginStateSelTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once and never reaches the missing-id message.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.state_sel_type_iv_login_header;
      // findChildViewById looks among the root's children rather than matching the root itself.
      // The assignment casts the result, so a view with this id but a different class throws
      // ClassCastException instead of being reported as missing.
      ImageView stateSelTypeIvLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeIvLoginHeader == null) {
        // Skips the remaining lookups with id still set to this resource, which the code after the
        // block turns into the error message.
        break missingId;
      }

      id = R.id.state_sel_type_ll_login_mode_switch;
      LinearLayout stateSelTypeLlLoginModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeLlLoginModeSwitch == null) {
        break missingId;
      }

      id = R.id.state_sel_type_pv_login_header;
      ProgressCircleView stateSelTypePvLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypePvLoginHeader == null) {
        break missingId;
      }

      id = R.id.state_sel_type_rl_switch_view;
      RelativeLayout stateSelTypeRlSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeRlSwitchView == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_employee_number;
      TextView stateSelTypeTvEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_face_login;
      TextView stateSelTypeTvFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvFaceLogin == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_forget_password;
      TextView stateSelTypeTvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvForgetPassword == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_notice;
      TextView stateSelTypeTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvNotice == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_password_login;
      TextView stateSelTypeTvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_sms_code_login;
      TextView stateSelTypeTvSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_switch_account;
      TextView stateSelTypeTvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.state_sel_type_tv_title;
      TextView stateSelTypeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeTvTitle == null) {
        break missingId;
      }

      id = R.id.state_sel_type_view_header;
      FrameLayout stateSelTypeViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeViewHeader == null) {
        break missingId;
      }

      id = R.id.state_sel_type_view_title;
      LinearLayout stateSelTypeViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeViewTitle == null) {
        break missingId;
      }

      id = R.id.state_sel_type_view_user;
      RelativeLayout stateSelTypeViewUser = ViewBindings.findChildViewById(rootView, id);
      if (stateSelTypeViewUser == null) {
        break missingId;
      }

      // rootView and rootView_ are one object, which is why getRoot and containerStateSelType
      // return the same view.
      return new IncludeLoginStateSelTypeBinding((FrameLayout) rootView, rootView_,
          stateSelTypeIvLoginHeader, stateSelTypeLlLoginModeSwitch, stateSelTypePvLoginHeader,
          stateSelTypeRlSwitchView, stateSelTypeTvEmployeeNumber, stateSelTypeTvFaceLogin,
          stateSelTypeTvForgetPassword, stateSelTypeTvNotice, stateSelTypeTvPasswordLogin,
          stateSelTypeTvSmsCodeLogin, stateSelTypeTvSwitchAccount, stateSelTypeTvTitle,
          stateSelTypeViewHeader, stateSelTypeViewTitle, stateSelTypeViewUser);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing title text gives a message ending in id/state_sel_type_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
