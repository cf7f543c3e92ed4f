/*
 * Binds the email authentication layout, a button, a HeaderView and three text views including
 * tvEmailText, to typed fields. inflate puts the layout's views into the required parent and then
 * binds that parent, so the binding's root is the caller's container. bind walks the five ids in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing,
 * so a returned binding never has an empty field.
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

public final class WmProfileEmailAuthenticationViewBinding implements ViewBinding {
  /**
   * Holds the container the views were bound in; for bindings made by inflate this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGetVerCode;

  @NonNull
  public final HeaderView profileAuthHeaderView;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTipTitle;

  private WmProfileEmailAuthenticationViewBinding(@NonNull View rootView,
      @NonNull Button btnGetVerCode, @NonNull HeaderView profileAuthHeaderView,
      @NonNull TextView tvEmailText, @NonNull TextView tvHeaderTitle, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnGetVerCode = btnGetVerCode;
    this.profileAuthHeaderView = profileAuthHeaderView;
    this.tvEmailText = tvEmailText;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileEmailAuthenticationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time; this check fails with message
    // "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views under parent, so parent must be the container whose children
    // bind will search next.
    inflater.inflate(R.layout.wm_profile_email_authentication_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmProfileEmailAuthenticationViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at the break id holds the view that failed,
      // e.g. tvEmailText when the first two were found.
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

      id = R.id.tvEmailText;
      TextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new WmProfileEmailAuthenticationViewBinding(rootView, btnGetVerCode,
          profileAuthHeaderView, tvEmailText, tvHeaderTitle, tvTipTitle);
    }
    // Resolving the name needs the id to exist in resources; the message reads like "Missing
    // required view with ID: pkg:id/tvTipTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
