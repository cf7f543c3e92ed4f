/*
 * Binds the wm_activity_push_msg_dialog layout, whose root is a PushMsgDialogView. bind
 * null-checks and casts that root, then stores it as both rootView and pushView, so the two fields
 * are one object. No child lookups happen.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.profile.push.PushMsgDialogView;

public final class WmActivityPushMsgDialogBinding implements ViewBinding {
  @NonNull
  private final PushMsgDialogView rootView;

  @NonNull
  public final PushMsgDialogView pushView;

  private WmActivityPushMsgDialogBinding(@NonNull PushMsgDialogView rootView,
      @NonNull PushMsgDialogView pushView) {
    this.rootView = rootView;
    this.pushView = pushView;
  }

  @Override
  @NonNull
  public PushMsgDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPushMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPushMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. When attachToParent is true,
    // parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.wm_activity_push_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPushMsgDialogBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView before the cast, because
    // casting null would otherwise succeed without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PushMsgDialogView pushView = (PushMsgDialogView) rootView;

    return new WmActivityPushMsgDialogBinding((PushMsgDialogView) rootView, pushView);
  }
}
