/*
 * Binds the password reset layout to one holder with typed fields. Its LinearLayout root holds an
 * action bar, three ClearableEditText password fields with their LinearLayout rows and check
 * texts, a forgot-password text and a commit text. inflate builds the tree from the layout
 * resource and always ends in bind. bind resolves each view by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The container field is the root itself
 * rather than a looked-up child, so container and getRoot return the same object.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final TextView commiteTv;

  @NonNull
  public final LinearLayout confirmPwdView;

  /**
   * Holds the same LinearLayout as rootView; bind assigns it without any lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClearableEditText etConfirmPassword;

  @NonNull
  public final ClearableEditText etOldPassword;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView newPwdCheckDes;

  @NonNull
  public final LinearLayout newPwdView;

  @NonNull
  public final TextView oldPwdCheckDes;

  @NonNull
  public final TextView rePwdCheckDes;

  @NonNull
  public final LinearLayout viewOldPassword;

  /**
   * Private, so only bind creates instances; after its checks, every one of the fourteen view
   * fields is non-null.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
      @NonNull TextView commiteTv, @NonNull LinearLayout confirmPwdView,
      @NonNull LinearLayout container, @NonNull ClearableEditText etConfirmPassword,
      @NonNull ClearableEditText etOldPassword, @NonNull ClearableEditText etPassword,
      @NonNull TextView forgetPwd, @NonNull LinearLayout llPwd, @NonNull TextView newPwdCheckDes,
      @NonNull LinearLayout newPwdView, @NonNull TextView oldPwdCheckDes,
      @NonNull TextView rePwdCheckDes, @NonNull LinearLayout viewOldPassword) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commiteTv = commiteTv;
    this.confirmPwdView = confirmPwdView;
    this.container = container;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.forgetPwd = forgetPwd;
    this.llPwd = llPwd;
    this.newPwdCheckDes = newPwdCheckDes;
    this.newPwdView = newPwdView;
    this.oldPwdCheckDes = oldPwdCheckDes;
    this.rePwdCheckDes = rePwdCheckDes;
    this.viewOldPassword = viewOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only generates layout params; the addView below attaches, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.commiteTv;
      TextView commiteTv = ViewBindings.findChildViewById(rootView, id);
      if (commiteTv == null) {
        break missingId;
      }

      id = R.id.confirmPwdView;
      LinearLayout confirmPwdView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdView == null) {
        break missingId;
      }

      // The root is reused as container, so this step cannot miss and sets no id; its cast throws
      // ClassCastException for a non-LinearLayout root before any later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.et_confirm_password;
      ClearableEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      ClearableEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // Example: with et_password absent, the confirm and old password lookups have passed and id
      // is R.id.et_password when the break fires, so the error ends with id/et_password.
      id = R.id.et_password;
      ClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.newPwdCheckDes;
      TextView newPwdCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (newPwdCheckDes == null) {
        break missingId;
      }

      id = R.id.newPwdView;
      LinearLayout newPwdView = ViewBindings.findChildViewById(rootView, id);
      if (newPwdView == null) {
        break missingId;
      }

      id = R.id.oldPwdCheckDes;
      TextView oldPwdCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdCheckDes == null) {
        break missingId;
      }

      id = R.id.rePwdCheckDes;
      TextView rePwdCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (rePwdCheckDes == null) {
        break missingId;
      }

      id = R.id.view_old_password;
      LinearLayout viewOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPassword == null) {
        break missingId;
      }

      // This cast repeats the one made for container and cannot fail once that one succeeded.
      return new ActivityResetPwdBinding((LinearLayout) rootView, actionBar, commiteTv,
          confirmPwdView, container, etConfirmPassword, etOldPassword, etPassword, forgetPwd,
          llPwd, newPwdCheckDes, newPwdView, oldPwdCheckDes, rePwdCheckDes, viewOldPassword);
    }
    // Reached only after a break, so id holds the constant set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
