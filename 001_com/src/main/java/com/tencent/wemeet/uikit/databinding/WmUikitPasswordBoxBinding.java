/*
 * Binds the password box layout: inflate places its views in the caller's parent, and bind
 * collects the password field, two images, the input container, hint text and title from under
 * that parent. The parent serves as root, so getRoot returns the same view passed to inflate. bind
 * checks the six IDs in field order and throws a NullPointerException naming the first one
 * missing; otherwise every field holds a view.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitPasswordBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivShowPassword;

  /**
   * layoutInput is a ConstraintLayout here, while the search box binding uses the same ID for a
   * LinearLayout, so each binding depends on its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  private WmUikitPasswordBoxBinding(@NonNull View rootView, @NonNull EditText etPassword,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView ivShowPassword,
      @NonNull ConstraintLayout layoutInput, @NonNull TextView tvHintText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivIndicator = ivIndicator;
    this.ivShowPassword = ivShowPassword;
    this.layoutInput = layoutInput;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitPasswordBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value of inflate is ignored because, with a parent given, it is parent itself.
    inflater.inflate(R.layout.wm_uikit_password_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitPasswordBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Six lookups in field order; a missing etPassword is reported even if later views are also
    // gone.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      AppCompatImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so the constructor never receives
      // null.
      return new WmUikitPasswordBoxBinding(rootView, etPassword, ivIndicator, ivShowPassword,
          layoutInput, tvHintText, tvTitle);
    }
    // For example, if only tvTitle is missing, five lookups succeed and the message names
    // R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
