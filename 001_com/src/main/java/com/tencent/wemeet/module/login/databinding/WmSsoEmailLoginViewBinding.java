/*
 * Binds the views of the wm_sso_email_login_view layout to a single object with typed, non-null
 * fields. inflate adds the layout under a caller-given parent and binds from that parent, and bind
 * can also be used directly on an existing view tree. bind checks nine ids in order and builds the
 * object only when all of them resolve. The first id that is absent is reported by name in a
 * thrown exception.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmSsoEmailLoginViewBinding implements ViewBinding {
  /**
   * Holds the view bind searched; when created through inflate this is the parent passed in, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Public final fields are assigned once in the private constructor, and bind reaches that
   * constructor only after all nine views were found, so each field is non-null.
   */
  @NonNull
  public final ImageView btnClearSSOEmail;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final EditText etSSOEmail;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ConstraintLayout textInputLayout;

  @NonNull
  public final TextView tvGuideEnterpriseDomainLogin;

  @NonNull
  public final TextView tvSSOBuyingGuideLink;

  @NonNull
  public final TextView tvSSOLoginLabel;

  @NonNull
  public final TextView tvTitle;

  private WmSsoEmailLoginViewBinding(@NonNull View rootView, @NonNull ImageView btnClearSSOEmail,
      @NonNull CommonProgressButton btnLogin, @NonNull EditText etSSOEmail,
      @NonNull HeaderView headerView, @NonNull ConstraintLayout textInputLayout,
      @NonNull TextView tvGuideEnterpriseDomainLogin, @NonNull TextView tvSSOBuyingGuideLink,
      @NonNull TextView tvSSOLoginLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearSSOEmail = btnClearSSOEmail;
    this.btnLogin = btnLogin;
    this.etSSOEmail = etSSOEmail;
    this.headerView = headerView;
    this.textInputLayout = textInputLayout;
    this.tvGuideEnterpriseDomainLogin = tvGuideEnterpriseDomainLogin;
    this.tvSSOBuyingGuideLink = tvSSOBuyingGuideLink;
    this.tvSSOLoginLabel = tvSSOLoginLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent with a NullPointerException whose message is parent. Otherwise it
   * inflates with parent as root so the views are attached, then searches parent for them.
   */
  @NonNull
  public static WmSsoEmailLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_sso_email_login_view, parent);
    return bind(parent);
  }

  /**
   * A view whose id matches but whose class differs from the field type fails with
   * ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public static WmSsoEmailLoginViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the break. For example,
      // if etSSOEmail is absent, the first two lookups succeed, id stays R.id.etSSOEmail, and the
      // remaining six are skipped.
      id = R.id.btnClearSSOEmail;
      ImageView btnClearSSOEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSSOEmail == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etSSOEmail;
      EditText etSSOEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSSOEmail == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      ConstraintLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvGuideEnterpriseDomainLogin;
      TextView tvGuideEnterpriseDomainLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideEnterpriseDomainLogin == null) {
        break missingId;
      }

      id = R.id.tvSSOBuyingGuideLink;
      TextView tvSSOBuyingGuideLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSSOBuyingGuideLink == null) {
        break missingId;
      }

      id = R.id.tvSSOLoginLabel;
      TextView tvSSOLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSSOLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when none of the nine checks broke out of the block.
      return new WmSsoEmailLoginViewBinding(rootView, btnClearSSOEmail, btnLogin, etSSOEmail,
          headerView, textInputLayout, tvGuideEnterpriseDomainLogin, tvSSOBuyingGuideLink,
          tvSSOLoginLabel, tvTitle);
    }
    // Reached only by a break, so id names a view that was not found; the resource name makes the
    // message identify that layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
