/*
 * Binds the profile authentication layout, one button, one HeaderView and three text views, to
 * typed fields. Its single inflate adds the layout's views straight into the caller's parent and
 * binds against that parent, so getRoot returns the caller's container, not a new view. bind
 * resolves the five children in declaration order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmProfileAuthenticationViewBinding implements ViewBinding {
  /**
   * A plain View because it is whatever container bind received, not one fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGetVerCode;

  @NonNull
  public final HeaderView profileAuthHeaderView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvTipTitle;

  private WmProfileAuthenticationViewBinding(@NonNull View rootView,
      @NonNull Button btnGetVerCode, @NonNull HeaderView profileAuthHeaderView,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvPhoneText,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnGetVerCode = btnGetVerCode;
    this.profileAuthHeaderView = profileAuthHeaderView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPhoneText = tvPhoneText;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileAuthenticationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this guard turns a null parent into an immediate
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to parent; its
    // return value is dropped because binding runs against parent.
    inflater.inflate(R.layout.wm_profile_authentication_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmProfileAuthenticationViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // Lookup order decides the error: with btnGetVerCode and tvTipTitle both absent, the message
      // names btnGetVerCode.
      id = R.id.btnGetVerCode;
      Button btnGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerCode == null) {
        break missingId;
      }

      id = R.id.profileAuthHeaderView;
      HeaderView profileAuthHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileAuthHeaderView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneText;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new WmProfileAuthenticationViewBinding(rootView, btnGetVerCode, profileAuthHeaderView,
          tvHeaderTitle, tvPhoneText, tvTipTitle);
    }
    // getResourceName gives the full "package:id/name" form, so the message ends in id/tvPhoneText
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
