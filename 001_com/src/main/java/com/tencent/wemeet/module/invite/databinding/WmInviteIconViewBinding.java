/*
 * Wraps the wm_invite_icon_view layout, whose root is an InviteIconView, and exposes no child
 * fields. inflate creates the layout without attaching it and adds it to parent only when
 * attachToParent is true. bind null-checks and casts the root.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteIconView;

public final class WmInviteIconViewBinding implements ViewBinding {
  @NonNull
  private final InviteIconView rootView;

  private WmInviteIconViewBinding(@NonNull InviteIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InviteIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_invite_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteIconViewBinding bind(@NonNull View rootView) {
    // Checks explicitly despite @NonNull, because the annotation does not stop a Java caller from
    // passing null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmInviteIconViewBinding((InviteIconView) rootView);
  }
}
