/*
 * Binds the email-checking view's layout to typed fields for its six required child views, among
 * them a CommonProgressButton, a HeaderView and an EditText. inflate puts the layout into a
 * caller-supplied parent and then treats that parent itself as the root, so bind must find every
 * child by ID under it. bind looks the views up one by one and throws on the first one missing, so
 * a constructed binding has all six fields set.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmEmailCheckingViewBinding implements ViewBinding {
  /**
   * When created via inflate, this is the parent the layout was inflated into, not a view from the
   * layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnNext;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvGuideToPhoneFind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText viewEmailInput;

  private WmEmailCheckingViewBinding(@NonNull View rootView, @NonNull CommonProgressButton btnNext,
      @NonNull HeaderView headerView, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvGuideToPhoneFind, @NonNull TextView tvTitle,
      @NonNull EditText viewEmailInput) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headerView = headerView;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGuideToPhoneFind = tvGuideToPhoneFind;
    this.tvTitle = tvTitle;
    this.viewEmailInput = viewEmailInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmEmailCheckingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is attached to it and parent itself becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.wm_email_checking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmEmailCheckingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // it; e.g. if btnNext and headerView are found but tvEmailTitle is not, id is
    // R.id.tvEmailTitle.
    missingId: {
      id = R.id.btnNext;
      CommonProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideToPhoneFind;
      TextView tvGuideToPhoneFind = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideToPhoneFind == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmailInput;
      EditText viewEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailInput == null) {
        break missingId;
      }

      return new WmEmailCheckingViewBinding(rootView, btnNext, headerView, tvEmailTitle,
          tvGuideToPhoneFind, tvTitle, viewEmailInput);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
