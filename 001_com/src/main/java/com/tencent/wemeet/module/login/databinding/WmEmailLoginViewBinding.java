/*
 * Binds the email login view's layout to typed fields for its nine required child views, including
 * the account email EditText, its input layout, the password input and the login button. inflate
 * attaches the layout to a non-null parent and binds that parent as the root, so getRoot returns
 * the caller's container. bind searches under the root for each child by ID in a fixed order and
 * stops at the first absent one, throwing with that ID's resource name, so no binding is built
 * with a missing field.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

public final class WmEmailLoginViewBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view from the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGuideToPhoneLogin;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final EditText etAccountEmail;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ResetableTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvGuideToRegister;

  @NonNull
  public final TextView tvSetEmailTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PasswordInputView viewPasswordInput;

  private WmEmailLoginViewBinding(@NonNull View rootView, @NonNull Button btnGuideToPhoneLogin,
      @NonNull CommonProgressButton btnLogin, @NonNull EditText etAccountEmail,
      @NonNull HeaderView headerView, @NonNull ResetableTextInputLayout textInputLayout,
      @NonNull TextView tvGuideToRegister, @NonNull TextView tvSetEmailTip, @NonNull TextView tvTitle,
      @NonNull PasswordInputView viewPasswordInput) {
    this.rootView = rootView;
    this.btnGuideToPhoneLogin = btnGuideToPhoneLogin;
    this.btnLogin = btnLogin;
    this.etAccountEmail = etAccountEmail;
    this.headerView = headerView;
    this.textInputLayout = textInputLayout;
    this.tvGuideToRegister = tvGuideToRegister;
    this.tvSetEmailTip = tvSetEmailTip;
    this.tvTitle = tvTitle;
    this.viewPasswordInput = viewPasswordInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmEmailLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout is inflated into it, and it then serves as the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.wm_email_login_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmEmailLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      // Order matters for which missing view is reported: if btnGuideToPhoneLogin and btnLogin are
      // both absent, the message names btnGuideToPhoneLogin because it is checked first.
      id = R.id.btnGuideToPhoneLogin;
      Button btnGuideToPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideToPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText etAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountEmail == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      ResetableTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvGuideToRegister;
      TextView tvGuideToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToRegister == null) {
        break missingId;
      }

      id = R.id.tvSetEmailTip;
      TextView tvSetEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEmailTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPasswordInput;
      PasswordInputView viewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      return new WmEmailLoginViewBinding(rootView, btnGuideToPhoneLogin, btnLogin, etAccountEmail,
          headerView, textInputLayout, tvGuideToRegister, tvSetEmailTip, tvTitle, viewPasswordInput);
    }
    // Reaching here means the last assigned id was not found; e.g. a layout lacking only
    // viewPasswordInput gets past all eight earlier lookups and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
