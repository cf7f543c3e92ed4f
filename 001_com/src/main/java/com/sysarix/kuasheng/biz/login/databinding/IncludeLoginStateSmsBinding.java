/*
 * Binds the include_login_state_sms layout to typed fields covering the header image and progress
 * circle, the phone-number row with its expand icon, the send-code text and the account and face
 * switch texts. inflate always hands its root to bind, and bind builds an instance only after all
 * thirteen required children are found. A built binding therefore holds no null view.
 * containerStateSms and getRoot refer to the same FrameLayout.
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

public final class IncludeLoginStateSmsBinding implements ViewBinding {
  /**
   * Root passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind passes the cast root here too, so it is the same FrameLayout as
   * rootView.
   */
  @NonNull
  public final FrameLayout containerStateSms;

  @NonNull
  public final ImageView stateSmsIvLoginHeader;

  @NonNull
  public final ImageView stateSmsIvPhoneExpend;

  @NonNull
  public final LinearLayout stateSmsLayoutPhoneShow;

  @NonNull
  public final ProgressCircleView stateSmsPvLoginHeader;

  @NonNull
  public final RelativeLayout stateSmsRlSwitchView;

  @NonNull
  public final TextView stateSmsTvEmployeeNumber;

  @NonNull
  public final TextView stateSmsTvPhoneNumber;

  @NonNull
  public final TextView stateSmsTvSmsCodeSend;

  @NonNull
  public final TextView stateSmsTvSwitchAccount;

  @NonNull
  public final TextView stateSmsTvSwitchFace;

  @NonNull
  public final FrameLayout stateSmsViewHeader;

  @NonNull
  public final LinearLayout stateSmsViewSmsCode;

  @NonNull
  public final RelativeLayout stateSmsViewUser;

  /**
   * Reachable only through bind, which supplies every argument after a successful non-null lookup.
   */
  private IncludeLoginStateSmsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerStateSms, @NonNull ImageView stateSmsIvLoginHeader,
      @NonNull ImageView stateSmsIvPhoneExpend, @NonNull LinearLayout stateSmsLayoutPhoneShow,
      @NonNull ProgressCircleView stateSmsPvLoginHeader,
      @NonNull RelativeLayout stateSmsRlSwitchView, @NonNull TextView stateSmsTvEmployeeNumber,
      @NonNull TextView stateSmsTvPhoneNumber, @NonNull TextView stateSmsTvSmsCodeSend,
      @NonNull TextView stateSmsTvSwitchAccount, @NonNull TextView stateSmsTvSwitchFace,
      @NonNull FrameLayout stateSmsViewHeader, @NonNull LinearLayout stateSmsViewSmsCode,
      @NonNull RelativeLayout stateSmsViewUser) {
    this.rootView = rootView;
    this.containerStateSms = containerStateSms;
    this.stateSmsIvLoginHeader = stateSmsIvLoginHeader;
    this.stateSmsIvPhoneExpend = stateSmsIvPhoneExpend;
    this.stateSmsLayoutPhoneShow = stateSmsLayoutPhoneShow;
    this.stateSmsPvLoginHeader = stateSmsPvLoginHeader;
    this.stateSmsRlSwitchView = stateSmsRlSwitchView;
    this.stateSmsTvEmployeeNumber = stateSmsTvEmployeeNumber;
    this.stateSmsTvPhoneNumber = stateSmsTvPhoneNumber;
    this.stateSmsTvSmsCodeSend = stateSmsTvSmsCodeSend;
    this.stateSmsTvSwitchAccount = stateSmsTvSwitchAccount;
    this.stateSmsTvSwitchFace = stateSmsTvSwitchFace;
    this.stateSmsViewHeader = stateSmsViewHeader;
    this.stateSmsViewSmsCode = stateSmsViewSmsCode;
    this.stateSmsViewUser = stateSmsViewUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and lacks container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static IncludeLoginStateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginStateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent,
    // which bind needs. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_login_state_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirteen required children in order and throws a NullPointerException naming the
   * first id that finds nothing. The order matters only for which id the message reports when
   * several are missing.
   */
  @NonNull
  public static IncludeLoginStateSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root that isn't a FrameLayout fails with ClassCastException before
      // any lookup runs.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.state_sms_iv_login_header;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class fails here with ClassCastException rather than counting as missing.
      ImageView stateSmsIvLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsIvLoginHeader == null) {
        // id keeps this resource id after the break, so the error names exactly this view.
        break missingId;
      }

      id = R.id.state_sms_iv_phone_expend;
      ImageView stateSmsIvPhoneExpend = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsIvPhoneExpend == null) {
        break missingId;
      }

      id = R.id.state_sms_layout_phone_show;
      LinearLayout stateSmsLayoutPhoneShow = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsLayoutPhoneShow == null) {
        break missingId;
      }

      id = R.id.state_sms_pv_login_header;
      ProgressCircleView stateSmsPvLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsPvLoginHeader == null) {
        break missingId;
      }

      id = R.id.state_sms_rl_switch_view;
      RelativeLayout stateSmsRlSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsRlSwitchView == null) {
        break missingId;
      }

      id = R.id.state_sms_tv_employee_number;
      TextView stateSmsTvEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsTvEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.state_sms_tv_phone_number;
      TextView stateSmsTvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsTvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.state_sms_tv_sms_code_send;
      TextView stateSmsTvSmsCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsTvSmsCodeSend == null) {
        break missingId;
      }

      id = R.id.state_sms_tv_switch_account;
      TextView stateSmsTvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsTvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.state_sms_tv_switch_face;
      TextView stateSmsTvSwitchFace = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsTvSwitchFace == null) {
        break missingId;
      }

      id = R.id.state_sms_view_header;
      FrameLayout stateSmsViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsViewHeader == null) {
        break missingId;
      }

      id = R.id.state_sms_view_sms_code;
      LinearLayout stateSmsViewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsViewSmsCode == null) {
        break missingId;
      }

      id = R.id.state_sms_view_user;
      RelativeLayout stateSmsViewUser = ViewBindings.findChildViewById(rootView, id);
      if (stateSmsViewUser == null) {
        break missingId;
      }

      // rootView_ and the cast rootView are one object, filling both rootView and
      // containerStateSms.
      return new IncludeLoginStateSmsBinding((FrameLayout) rootView, rootView_,
          stateSmsIvLoginHeader, stateSmsIvPhoneExpend, stateSmsLayoutPhoneShow,
          stateSmsPvLoginHeader, stateSmsRlSwitchView, stateSmsTvEmployeeNumber,
          stateSmsTvPhoneNumber, stateSmsTvSmsCodeSend, stateSmsTvSwitchAccount,
          stateSmsTvSwitchFace, stateSmsViewHeader, stateSmsViewSmsCode, stateSmsViewUser);
    }
    // The numeric id becomes a readable package:type/entry name for the message. For example, a
    // missing send-code text ends in id/state_sms_tv_sms_code_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
