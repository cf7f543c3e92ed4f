/*
 * Binds the email registration screen's views so callers can use typed fields instead of repeated
 * id lookups. inflate adds the layout's views under a caller-supplied parent, then passes that
 * parent to bind. bind looks up twelve required children by id and stores them in public final
 * fields. It stops at the first missing child and throws a NullPointerException naming that
 * resource, so a built binding never holds a null view. The private constructor is reached only
 * from bind.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

import java.util.Objects;

public final class WmEmailRegisterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGetVerCode;

  @NonNull
  public final Button btnPhoneRegister;

  @NonNull
  public final CommonProgressButton btnRegister;

  @NonNull
  public final EditText etAccountEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageButton ibClearVerifyCode;

  @NonNull
  public final ResetableTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvInputVerifyCodeTip;

  @NonNull
  public final TextView tvSetEmailTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout tvVerifyCodeInputLayout;

  private WmEmailRegisterViewBinding(@NonNull View rootView, @NonNull Button btnGetVerCode,
      @NonNull Button btnPhoneRegister, @NonNull CommonProgressButton btnRegister,
      @NonNull EditText etAccountEmail, @NonNull EditText etVerifyCode,
      @NonNull HeaderView headerView, @NonNull ImageButton ibClearVerifyCode,
      @NonNull ResetableTextInputLayout textInputLayout, @NonNull TextView tvInputVerifyCodeTip,
      @NonNull TextView tvSetEmailTip, @NonNull TextView tvTitle,
      @NonNull TextInputLayout tvVerifyCodeInputLayout) {
    this.rootView = rootView;
    this.btnGetVerCode = btnGetVerCode;
    this.btnPhoneRegister = btnPhoneRegister;
    this.btnRegister = btnRegister;
    this.etAccountEmail = etAccountEmail;
    this.etVerifyCode = etVerifyCode;
    this.headerView = headerView;
    this.ibClearVerifyCode = ibClearVerifyCode;
    this.textInputLayout = textInputLayout;
    this.tvInputVerifyCodeTip = tvInputVerifyCodeTip;
    this.tvSetEmailTip = tvSetEmailTip;
    this.tvTitle = tvTitle;
    this.tvVerifyCodeInputLayout = tvVerifyCodeInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object bind received, so after inflate the root is the parent and not a
    // layout root of its own.
    return rootView;
  }

  @NonNull
  public static WmEmailRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", before
    // any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent and
    // returns parent itself, so the return value is not needed.
    inflater.inflate(R.layout.wm_email_register_view, parent);
    // The lookups therefore search beneath parent, which now contains the freshly added views.
    return bind(parent);
  }

  @NonNull
  public static WmEmailRegisterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives all failures one exit. A null lookup breaks out with id still set to
    // that lookup's resource, so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.btnGetVerCode;
      Button btnGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerCode == null) {
        break missingId;
      }

      id = R.id.btnPhoneRegister;
      Button btnPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneRegister == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CommonProgressButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etAccountEmail;
      EditText etAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountEmail == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearVerifyCode;
      ImageButton ibClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The lookup's result is assigned to the declared type. A view with this id but of another
      // class fails with a ClassCastException, not the missing-view error.
      ResetableTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvInputVerifyCodeTip;
      TextView tvInputVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVerifyCodeTip == null) {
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

      id = R.id.tvVerifyCodeInputLayout;
      TextInputLayout tvVerifyCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeInputLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new WmEmailRegisterViewBinding(rootView, btnGetVerCode, btnPhoneRegister, btnRegister,
          etAccountEmail, etVerifyCode, headerView, ibClearVerifyCode, textInputLayout,
          tvInputVerifyCodeTip, tvSetEmailTip, tvTitle, tvVerifyCodeInputLayout);
    }
    // getResourceName returns the full package:type/entry name. For example, if btnGetVerCode is
    // found but btnPhoneRegister is not, id still holds R.id.btnPhoneRegister and the message ends
    // with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
