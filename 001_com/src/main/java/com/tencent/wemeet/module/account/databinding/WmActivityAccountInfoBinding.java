/*
 * Binds the account info screen: a ConstraintLayout root that holds a header and a pay-info view.
 * inflate builds the layout detached, optionally adds it to the parent, and passes the new root to
 * bind. bind finds the header first and the info view second by id. If either is absent, it throws
 * an exception naming the absent id. Only after both are found does it cast the root and build the
 * binding.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.AccountPayInfoView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the header view found by id under the root.
   */
  @NonNull
  public final HeaderView accountInfoHeaderView;

  /**
   * Holds the account pay-info view found by id under the root.
   */
  @NonNull
  public final AccountPayInfoView accountInfoView;

  private WmActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView accountInfoHeaderView, @NonNull AccountPayInfoView accountInfoView) {
    this.rootView = rootView;
    this.accountInfoHeaderView = accountInfoHeaderView;
    this.accountInfoView = accountInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break reports the right view. For example, if the header
    // is found but accountInfoView is not, id still holds R.id.accountInfoView when the error is
    // built.
    missingId: {
      id = R.id.accountInfoHeaderView;
      HeaderView accountInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.accountInfoView;
      AccountPayInfoView accountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. A root of another
      // type throws ClassCastException.
      return new WmActivityAccountInfoBinding((ConstraintLayout) rootView, accountInfoHeaderView,
          accountInfoView);
    }
    // Converts the integer id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
