/*
 * Binds the five views of the wm_ver_code_checking_view layout into typed, non-null fields.
 * inflate attaches the layout to a parent and binds from it, while bind looks up each id under a
 * root and creates the binding only when all five exist. Otherwise it throws with the name of the
 * first missing id.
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

public final class WmVerCodeCheckingViewBinding implements ViewBinding {
  /**
   * The root bind was given; after inflate it is the caller's parent, which getRoot returns.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every view field here, set only by the private constructor after bind has confirmed the
   * view exists.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerificationCodeView viewVerificationView;

  private WmVerCodeCheckingViewBinding(@NonNull View rootView, @NonNull HeaderView headerView,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRetry, @NonNull TextView tvTitle,
      @NonNull VerificationCodeView viewVerificationView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvPhoneNumber = tvPhoneNumber;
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
  public static WmVerCodeCheckingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before inflation. A
    // non-null parent receives the inflated views as children, which bind then searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_ver_code_checking_view, parent);
    return bind(parent);
  }

  /**
   * Each view found is cast to its declared field type, so a matching id on a view of another
   * class raises ClassCastException.
   */
  @NonNull
  public static WmVerCodeCheckingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is updated ahead of each lookup so the break keeps the failing id. For example, if only
      // tvRetry is missing, id ends as R.id.tvRetry and tvTitle and viewVerificationView are not
      // looked up.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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
      VerificationCodeView viewVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationView == null) {
        break missingId;
      }

      return new WmVerCodeCheckingViewBinding(rootView, headerView, tvPhoneNumber, tvRetry, tvTitle,
          viewVerificationView);
    }
    // Runs only after a break; the id's resource name gives a readable message for the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
