/*
 * Binds the password-setting area of the wm_view_password_with_tips layout: clear and show images,
 * the password EditText, a title text and a tips text. inflate puts the layout's views into the
 * caller's parent and binds that parent, so the parent is the root and must contain every bound
 * id. bind resolves the five ids in order. It either returns a binding holding all of them or
 * throws, naming the first one not found.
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

public final class WmViewPasswordWithTipsBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind; through inflate, this is the caller's group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSetPasswordTips;

  private WmViewPasswordWithTipsBinding(@NonNull View rootView,
      @NonNull ImageView btnClearPassword, @NonNull ImageView btnShowPassword,
      @NonNull EditText etPassword, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvSetPasswordTips) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnShowPassword = btnShowPassword;
    this.etPassword = etPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSetPasswordTips = tvSetPasswordTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewPasswordWithTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Parent is non-null, so this overload attaches the inflated views to it, and bind then
    // searches under that same parent.
    inflater.inflate(R.layout.wm_view_password_with_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewPasswordWithTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      // An ImageView, like the clear button. A view of another class under this id throws
      // ClassCastException on assignment rather than returning null.
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSetPasswordTips;
      TextView tvSetPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordTips == null) {
        break missingId;
      }

      return new WmViewPasswordWithTipsBinding((View) rootView, btnClearPassword, btnShowPassword,
          etPassword, tvPasswordTitle, tvSetPasswordTips);
    }
    // Example: if btnClearPassword and btnShowPassword are found but etPassword is not, id holds
    // R.id.etPassword and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
