/*
 * Binds the common QR-code login confirm screen: cancel and login texts, a back image, a content
 * image and a top text under a FrameLayout root. inflate builds the view tree and always finishes
 * in bind. bind looks up the five children by id in declaration order and returns a holder with
 * final fields, or throws a NullPointerException naming the first id it could not find.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class ActivityQrcodeLoginCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContentTop;

  /**
   * Only bind calls this, so any existing holder has all five views set.
   */
  private ActivityQrcodeLoginCommonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnLogin, @NonNull ImageView ivBack,
      @NonNull ImageView ivContent, @NonNull TextView tvContentTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.tvContentTop = tvContentTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeLoginCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeLoginCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when present, only supplies layout
    // params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_qrcode_login_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeLoginCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvContentTop;
      TextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ActivityQrcodeLoginCommonBinding((FrameLayout) rootView, btnCancel, btnLogin,
          ivBack, ivContent, tvContentTop);
    }
    // If only ivContent is absent, the first three lookups pass, id is R.id.ivContent, and the
    // thrown message ends with id/ivContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
