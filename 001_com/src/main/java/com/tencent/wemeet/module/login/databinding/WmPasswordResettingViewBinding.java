/*
 * Binds the password resetting screen. inflate attaches the layout's views to the caller's parent
 * and runs bind on that parent. bind looks up four required children in a fixed order. The first
 * null lookup throws a NullPointerException naming its resource, so a built binding holds only
 * non-null views and its root is the view bind received.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordWithTipsInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmPasswordResettingViewBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, not a view made by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PasswordWithTipsInputView viewPasswordInput;

  private WmPasswordResettingViewBinding(@NonNull View rootView,
      @NonNull CommonProgressButton btnConfirm, @NonNull HeaderView headerView,
      @NonNull TextView tvTitle, @NonNull PasswordWithTipsInputView viewPasswordInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.headerView = headerView;
    this.tvTitle = tvTitle;
    this.viewPasswordInput = viewPasswordInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPasswordResettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating if no parent is given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_password_resetting_view, parent);
    // inflate already attached the views to parent, so bind searches beneath it.
    return bind(parent);
  }

  @NonNull
  public static WmPasswordResettingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to its resource, so later lookups are skipped and only
    // the first gap is reported.
    missingId: {
      id = R.id.btnConfirm;
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPasswordInput;
      // A view with this id that is not a PasswordWithTipsInputView causes a ClassCastException on
      // assignment.
      PasswordWithTipsInputView viewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      return new WmPasswordResettingViewBinding(rootView, btnConfirm, headerView, tvTitle,
          viewPasswordInput);
    }
    // For example, if btnConfirm is found but headerView is not, the message ends with
    // headerView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
