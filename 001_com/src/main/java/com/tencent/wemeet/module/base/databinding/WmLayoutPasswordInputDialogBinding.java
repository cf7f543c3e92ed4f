/*
 * Binds the wm_layout_password_input_dialog layout to typed fields for a password dialog: an
 * EditText, clear and show-password icons, positive and negative text buttons, a progress bar, an
 * error hint, a title and a secondary LinearLayout, all under a ConstraintLayout root. The two
 * inflate overloads inflate detached, optionally attach to a parent, and hand the root to bind.
 * bind resolves the nine children one by one and constructs the binding only after all are found,
 * so each public field is non-null for the life of the instance; the first missing ID ends the
 * lookup with a NullPointerException naming that resource.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmLayoutPasswordInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument for null.
   */
  private WmLayoutPasswordInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearPassword, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull ImageView btnShowPassword, @NonNull EditText etPassword,
      @NonNull ProgressBar pbLoading, @NonNull LinearLayout secondaryLayout,
      @NonNull TextView tvErrorHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnShowPassword = btnShowPassword;
    this.etPassword = etPassword;
    this.pbLoading = pbLoading;
    this.secondaryLayout = secondaryLayout;
    this.tvErrorHint = tvErrorHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root gets
    // none until it is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog's own root, so bind can cast it to
    // ConstraintLayout. addView then attaches it when asked, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.wm_layout_password_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutPasswordInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Checks follow the field order, so with etPassword and tvTitle both absent the message
    // reports etPassword: id holds R.id.etPassword when the break happens.
    missingId: {
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmLayoutPasswordInputDialogBinding((ConstraintLayout) rootView, btnClearPassword,
          btnNegative, btnPositive, btnShowPassword, etPassword, pbLoading, secondaryLayout,
          tvErrorHint, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
