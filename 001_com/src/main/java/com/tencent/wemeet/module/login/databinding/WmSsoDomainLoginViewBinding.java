/*
 * Binds the views of the wm_sso_domain_login_view layout to one object of typed, non-null fields,
 * so callers can reach them without repeated lookups. inflate attaches the layout's views under a
 * parent the caller supplies and passes that parent to bind. bind looks up twelve ids beneath the
 * given root in a fixed order. It calls the private constructor only when every lookup found a
 * view. If any id is missing, binding ends with an exception naming that id, and getRoot later
 * returns the view the binding was built from.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmSsoDomainLoginViewBinding implements ViewBinding {
  /**
   * This is the view that bind searched. On the inflate path it is the caller's parent container,
   * not a new child of it, so getRoot hands back that same parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is final and is set only by the constructor, which only bind calls
   * after checking every lookup for null, so no field of a finished binding is null.
   */
  @NonNull
  public final ImageView btnClearDomain;

  @NonNull
  public final CommonProgressButton btnLogin;

  @NonNull
  public final EditText etSSOSubDomain;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout rlGuideEnterpriseDomainLogin;

  @NonNull
  public final ConstraintLayout textInputLayout;

  @NonNull
  public final TextView tvGuideEnterpriseDomainLogin;

  @NonNull
  public final TextView tvSSOBuyingGuideLink;

  @NonNull
  public final TextView tvSSODomain;

  @NonNull
  public final TextView tvSSOLoginHint;

  @NonNull
  public final TextView tvSSOLoginLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can be made only through bind; it stores the views as given and does no
   * checking of its own.
   */
  private WmSsoDomainLoginViewBinding(@NonNull View rootView, @NonNull ImageView btnClearDomain,
      @NonNull CommonProgressButton btnLogin, @NonNull EditText etSSOSubDomain,
      @NonNull HeaderView headerView, @NonNull RelativeLayout rlGuideEnterpriseDomainLogin,
      @NonNull ConstraintLayout textInputLayout, @NonNull TextView tvGuideEnterpriseDomainLogin,
      @NonNull TextView tvSSOBuyingGuideLink, @NonNull TextView tvSSODomain,
      @NonNull TextView tvSSOLoginHint, @NonNull TextView tvSSOLoginLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearDomain = btnClearDomain;
    this.btnLogin = btnLogin;
    this.etSSOSubDomain = etSSOSubDomain;
    this.headerView = headerView;
    this.rlGuideEnterpriseDomainLogin = rlGuideEnterpriseDomainLogin;
    this.textInputLayout = textInputLayout;
    this.tvGuideEnterpriseDomainLogin = tvGuideEnterpriseDomainLogin;
    this.tvSSOBuyingGuideLink = tvSSOBuyingGuideLink;
    this.tvSSODomain = tvSSODomain;
    this.tvSSOLoginHint = tvSSOLoginHint;
    this.tvSSOLoginLabel = tvSSOLoginLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, requireNonNull throws a NullPointerException with the message parent
   * before anything is inflated. Otherwise the two-argument inflate attaches the new views to
   * parent, which is why bind then searches parent itself.
   */
  @NonNull
  public static WmSsoDomainLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Each call adds another copy of the layout's views under the same parent.
    inflater.inflate(R.layout.wm_sso_domain_login_view, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids, whether or not inflate produced it. Each
   * found view is cast to its field's type on assignment, so an id that belongs to a view of
   * another class fails with ClassCastException, not through the missing-view path.
   */
  @NonNull
  public static WmSsoDomainLoginViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed.
      // For example, if btnLogin is absent, id stays R.id.btnLogin and no later id is looked up.
      id = R.id.btnClearDomain;
      ImageView btnClearDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDomain == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etSSOSubDomain;
      EditText etSSOSubDomain = ViewBindings.findChildViewById(rootView, id);
      if (etSSOSubDomain == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rlGuideEnterpriseDomainLogin;
      RelativeLayout rlGuideEnterpriseDomainLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideEnterpriseDomainLogin == null) {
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

      id = R.id.tvSSODomain;
      TextView tvSSODomain = ViewBindings.findChildViewById(rootView, id);
      if (tvSSODomain == null) {
        break missingId;
      }

      id = R.id.tvSSOLoginHint;
      TextView tvSSOLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSSOLoginHint == null) {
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

      // Reached only after all twelve lookups returned views.
      return new WmSsoDomainLoginViewBinding(rootView, btnClearDomain, btnLogin, etSSOSubDomain,
          headerView, rlGuideEnterpriseDomainLogin, textInputLayout, tvGuideEnterpriseDomainLogin,
          tvSSOBuyingGuideLink, tvSSODomain, tvSSOLoginHint, tvSSOLoginLabel, tvTitle);
    }
    // Runs only after a break, so id is always the first id that was not found. getResourceName
    // turns it into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
