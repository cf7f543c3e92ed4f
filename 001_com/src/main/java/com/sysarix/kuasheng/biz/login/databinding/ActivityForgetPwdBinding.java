/*
 * Binds the activity_forget_pwd layout to twelve typed child views: an action bar, text fields
 * (two of them ClearableEditText), several TextViews and three LinearLayout containers. inflate
 * builds the tree from the layout resource and passes its root to bind, which can also wrap a root
 * built elsewhere. bind resolves the twelve ids in the order the fields are declared, stops at the
 * first one not found, and throws with its resource name. A returned binding therefore never has a
 * null field. The instance only stores references; reading or changing the views is left to its
 * holder.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final ClearableEditText etId;

  @NonNull
  public final EditText etJobCode;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final TextView idCheckDes;

  @NonNull
  public final LinearLayout idNumberLl;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout phoenNumberLl;

  @NonNull
  public final TextView phoneCheckDes;

  /**
   * Takes the twelve views plus the root, in the same order bind passes them. Several parameters
   * share a type, so swapping two arguments would still compile but bind the wrong views.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull TextView countDownTime,
      @NonNull EditText etAuthCode, @NonNull ClearableEditText etId, @NonNull EditText etJobCode,
      @NonNull ClearableEditText etPhone, @NonNull TextView idCheckDes,
      @NonNull LinearLayout idNumberLl, @NonNull LinearLayout llPwd, @NonNull TextView nextTv,
      @NonNull LinearLayout phoenNumberLl, @NonNull TextView phoneCheckDes) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.countDownTime = countDownTime;
    this.etAuthCode = etAuthCode;
    this.etId = etId;
    this.etJobCode = etJobCode;
    this.etPhone = etPhone;
    this.idCheckDes = idCheckDes;
    this.idNumberLl = idNumberLl;
    this.llPwd = llPwd;
    this.nextTv = nextTv;
    this.phoenNumberLl = phoenNumberLl;
    this.phoneCheckDes = phoneCheckDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params. With parent null and attachToParent false,
    // as in the one-argument overload, nothing is attached.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_id;
      // Assigning the result to a ClearableEditText casts it. A view of another class under et_id
      // therefore throws ClassCastException rather than counting as missing; the same applies to
      // et_phone.
      ClearableEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_job_code;
      EditText etJobCode = ViewBindings.findChildViewById(rootView, id);
      if (etJobCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.idCheckDes;
      TextView idCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (idCheckDes == null) {
        break missingId;
      }

      id = R.id.idNumberLl;
      LinearLayout idNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLl == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.phoenNumberLl;
      LinearLayout phoenNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (phoenNumberLl == null) {
        break missingId;
      }

      id = R.id.phoneCheckDes;
      TextView phoneCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckDes == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root cast requires a
      // LinearLayout at the top of the layout.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, actionBar, countDownTime,
          etAuthCode, etId, etJobCode, etPhone, idCheckDes, idNumberLl, llPwd, nextTv, phoenNumberLl,
          phoneCheckDes);
    }
    // If, say, et_auth_code is absent, id was last set to R.id.et_auth_code and the lookups after
    // it never ran. The message therefore names only that first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
