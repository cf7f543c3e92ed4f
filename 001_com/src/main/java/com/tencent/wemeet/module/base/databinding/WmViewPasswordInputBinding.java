/*
 * Binds the password entry area of the wm_view_password_input layout: a clear image, the password
 * EditText, an error text, a forgot-password guide text and a title text. inflate adds the layout
 * into the caller's parent and binds that parent, so getRoot returns the parent rather than a new
 * view. bind looks up all five ids in order. It returns a binding only when each one is found, and
 * otherwise throws NullPointerException naming the first missing one.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewPasswordInputBinding implements ViewBinding {
  /**
   * The view passed to bind; through inflate, this is the parent container that holds the layout's
   * views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvGuideToForgetPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  private WmViewPasswordInputBinding(@NonNull View rootView, @NonNull ImageView btnClearPassword,
      @NonNull EditText etPassword, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvGuideToForgetPassword, @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.etPassword = etPassword;
    this.tvErrorInfo = tvErrorInfo;
    this.tvGuideToForgetPassword = tvGuideToForgetPassword;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the layout is attached to parent and parent then serves as
    // the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_password_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewPasswordInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order sets which id is reported: btnClearPassword is checked first and
    // tvPasswordTitle last. When several views are absent, the earliest in this order is named.
    missingId: {
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvGuideToForgetPassword;
      TextView tvGuideToForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      return new WmViewPasswordInputBinding((View) rootView, btnClearPassword, etPassword,
          tvErrorInfo, tvGuideToForgetPassword, tvPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
