/*
 * Binds the profile email editing layout, twelve child views ranging from buttons and edit texts
 * to two text input layouts and four text views, to typed fields. inflate adds the layout's views
 * to the caller's parent and binds against that parent, so getRoot returns that container. bind
 * resolves every id in declaration order, checks each for null and throws a NullPointerException
 * naming the first absent one, so a returned binding always has all twelve fields set. Because
 * each lookup result is assigned to a typed local, a view whose class does not match its field
 * fails there with a ClassCastException.
 */
package com.tencent.wemeet.module.account.databinding;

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
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

public final class WmProfileEmailViewBinding implements ViewBinding {
  /**
   * The container passed to bind; after inflate this is the caller's parent, not a view created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGetVerCode;

  @NonNull
  public final Button btnSaveAccountEmail;

  @NonNull
  public final EditText etAccountEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageButton ibClearVerifyCode;

  @NonNull
  public final HeaderView profileEmailHeaderView;

  /**
   * Typed as ResetableTextInputLayout, unlike tvVerifyCodeInputLayout below, so the view under
   * this id must be that class or binding fails with a ClassCastException.
   */
  @NonNull
  public final ResetableTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvInputVerifyCodeTip;

  @NonNull
  public final TextView tvSetEmailLabel;

  @NonNull
  public final TextView tvSetEmailLabelTip;

  @NonNull
  public final TextView tvSetEmailTip;

  /**
   * A plain TextInputLayout from the Material library; it is the last child resolved, so it is
   * only reached if the eleven before it were all found.
   */
  @NonNull
  public final TextInputLayout tvVerifyCodeInputLayout;

  private WmProfileEmailViewBinding(@NonNull View rootView, @NonNull Button btnGetVerCode,
      @NonNull Button btnSaveAccountEmail, @NonNull EditText etAccountEmail,
      @NonNull EditText etVerifyCode, @NonNull ImageButton ibClearVerifyCode,
      @NonNull HeaderView profileEmailHeaderView, @NonNull ResetableTextInputLayout textInputLayout,
      @NonNull TextView tvInputVerifyCodeTip, @NonNull TextView tvSetEmailLabel,
      @NonNull TextView tvSetEmailLabelTip, @NonNull TextView tvSetEmailTip,
      @NonNull TextInputLayout tvVerifyCodeInputLayout) {
    this.rootView = rootView;
    this.btnGetVerCode = btnGetVerCode;
    this.btnSaveAccountEmail = btnSaveAccountEmail;
    this.etAccountEmail = etAccountEmail;
    this.etVerifyCode = etVerifyCode;
    this.ibClearVerifyCode = ibClearVerifyCode;
    this.profileEmailHeaderView = profileEmailHeaderView;
    this.textInputLayout = textInputLayout;
    this.tvInputVerifyCodeTip = tvInputVerifyCodeTip;
    this.tvSetEmailLabel = tvSetEmailLabel;
    this.tvSetEmailLabelTip = tvSetEmailLabelTip;
    this.tvSetEmailTip = tvSetEmailTip;
    this.tvVerifyCodeInputLayout = tvVerifyCodeInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept, and bind then searches
    // parent's children for the twelve ids.
    inflater.inflate(R.layout.wm_profile_email_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmProfileEmailViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // Lookups follow field order: if btnSaveAccountEmail and tvSetEmailTip were both absent, id
      // would still hold btnSaveAccountEmail at the break and the error would name it.
      id = R.id.btnGetVerCode;
      Button btnGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerCode == null) {
        break missingId;
      }

      id = R.id.btnSaveAccountEmail;
      Button btnSaveAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAccountEmail == null) {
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

      id = R.id.ibClearVerifyCode;
      ImageButton ibClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.profileEmailHeaderView;
      HeaderView profileEmailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailHeaderView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The same cast applies here: ResetableTextInputLayout is required, so a layout with a plain
      // TextInputLayout under this id throws ClassCastException, not the NullPointerException
      // below.
      ResetableTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvInputVerifyCodeTip;
      TextView tvInputVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVerifyCodeTip == null) {
        break missingId;
      }

      id = R.id.tvSetEmailLabel;
      TextView tvSetEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvSetEmailLabelTip;
      TextView tvSetEmailLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEmailLabelTip == null) {
        break missingId;
      }

      id = R.id.tvSetEmailTip;
      TextView tvSetEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEmailTip == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeInputLayout;
      // Reached last; a null here still reports tvVerifyCodeInputLayout because id was set just
      // before.
      TextInputLayout tvVerifyCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeInputLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the two EditTexts and the four TextViews share a
      // type, so swapping any pair would compile and silently mix up fields.
      return new WmProfileEmailViewBinding(rootView, btnGetVerCode, btnSaveAccountEmail,
          etAccountEmail, etVerifyCode, ibClearVerifyCode, profileEmailHeaderView, textInputLayout,
          tvInputVerifyCodeTip, tvSetEmailLabel, tvSetEmailLabelTip, tvSetEmailTip,
          tvVerifyCodeInputLayout);
    }
    // The message carries the full resource name, e.g. ending in id/etVerifyCode when that edit
    // text is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
