/*
 * Binds the activity_erp_online layout. Its LinearLayout root is exposed as the container field,
 * next to six looked-up children: back, the two text views, erpLoginout and two image views.
 * Inflation always goes through bind, which fails with the first missing id in lookup order.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ActivityErpOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  /**
   * The same object as the root returned by getRoot; bind fills it by casting rootView, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView erpDescText;

  @NonNull
  public final RelativeLayout erpLoginout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivErp;

  @NonNull
  public final TextView killOtherPort;

  private ActivityErpOnlineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull LinearLayout container, @NonNull TextView erpDescText,
      @NonNull RelativeLayout erpLoginout, @NonNull ImageView ivBack, @NonNull ImageView ivErp,
      @NonNull TextView killOtherPort) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.erpDescText = erpDescText;
    this.erpLoginout = erpLoginout;
    this.ivBack = ivBack;
    this.ivErp = ivErp;
    this.killOtherPort = killOtherPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErpOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErpOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the root is added to parent
    // afterwards, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_erp_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErpOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup here: container is the root view itself. The cast runs after the back check, so
      // a layout lacking back reports the missing id before any ClassCastException from a wrong
      // root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.erp_desc_text;
      TextView erpDescText = ViewBindings.findChildViewById(rootView, id);
      if (erpDescText == null) {
        break missingId;
      }

      id = R.id.erp_loginout;
      RelativeLayout erpLoginout = ViewBindings.findChildViewById(rootView, id);
      if (erpLoginout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_erp;
      ImageView ivErp = ViewBindings.findChildViewById(rootView, id);
      if (ivErp == null) {
        break missingId;
      }

      id = R.id.kill_other_port;
      TextView killOtherPort = ViewBindings.findChildViewById(rootView, id);
      if (killOtherPort == null) {
        break missingId;
      }

      // container and the cast root are the same object, passed in twice.
      return new ActivityErpOnlineBinding((LinearLayout) rootView, back, container, erpDescText,
          erpLoginout, ivBack, ivErp, killOtherPort);
    }
    // Example: if back and iv_erp are both absent, id still holds R.id.back, the first failing
    // lookup, so only back is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
