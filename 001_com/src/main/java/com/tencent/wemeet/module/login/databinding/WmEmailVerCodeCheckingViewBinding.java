/*
 * Binds the email verification-code check screen. inflate attaches the layout's views to the
 * caller's parent and runs bind on that parent. bind looks up five required children by id in a
 * fixed order and throws a NullPointerException naming the first one absent. Every constructed
 * binding therefore holds non-null references.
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
import com.tencent.wemeet.module.login.view.VerificationCodeView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmEmailVerCodeCheckingViewBinding implements ViewBinding {
  /**
   * Holds the view bind received. When built through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerificationCodeView viewVerificationView;

  private WmEmailVerCodeCheckingViewBinding(@NonNull View rootView,
      @NonNull HeaderView headerView, @NonNull TextView tvEmail, @NonNull TextView tvRetry,
      @NonNull TextView tvTitle, @NonNull VerificationCodeView viewVerificationView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvEmail = tvEmail;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.viewVerificationView = viewVerificationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmEmailVerCodeCheckingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root attaches the inflated views to it, so the returned view is not kept.
    inflater.inflate(R.layout.wm_email_ver_code_checking_view, parent);
    // Binding from parent makes it the binding's root.
    return bind(parent);
  }

  @NonNull
  public static WmEmailVerCodeCheckingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id holding its resource, so later views are
    // not checked once one is missing.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewVerificationView;
      // A view with this id that is not a VerificationCodeView fails the assignment with a
      // ClassCastException.
      VerificationCodeView viewVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationView == null) {
        break missingId;
      }

      return new WmEmailVerCodeCheckingViewBinding(rootView, headerView, tvEmail, tvRetry, tvTitle,
          viewVerificationView);
    }
    // For example, if headerView and tvEmail are found but tvRetry is not, the message ends with
    // the full resource name of tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
