/*
 * Binds the common check-phone layout, whose root is a GuestCheckPhoneView exposed both as the
 * root and as guestCheckView. inflate builds the view detached, attaches it only when asked, and
 * delegates to bind, which does no child lookup and only casts.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.GuestCheckPhoneView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmActivityCommonCheckPhoneBinding implements ViewBinding {
  @NotNull
  private final GuestCheckPhoneView rootView;

  @NotNull
  public final GuestCheckPhoneView guestCheckView;

  private WmActivityCommonCheckPhoneBinding(@NotNull GuestCheckPhoneView rootView,
      @NotNull GuestCheckPhoneView guestCheckView) {
    this.rootView = rootView;
    this.guestCheckView = guestCheckView;
  }

  @Override
  @NotNull
  public GuestCheckPhoneView getRoot() {
    return rootView;
  }

  @NotNull
  public static WmActivityCommonCheckPhoneBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static WmActivityCommonCheckPhoneBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.wm_activity_common_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static WmActivityCommonCheckPhoneBinding bind(@NotNull View rootView) {
    // The explicit check makes the @NotNull contract hold at run time, failing with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object. A root that is not a GuestCheckPhoneView throws
    // ClassCastException here.
    GuestCheckPhoneView guestCheckView = (GuestCheckPhoneView) rootView;

    return new WmActivityCommonCheckPhoneBinding((GuestCheckPhoneView) rootView, guestCheckView);
  }
}
