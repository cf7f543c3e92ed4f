/*
 * Binds the send-failure layout, which is a single LinearLayout with no required children, so bind
 * does no lookups and cannot fail with a missing-view error.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

public final class WmLayoutMsgFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSendFail;

  private WmLayoutMsgFailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSendFail) {
    this.rootView = rootView;
    this.layoutSendFail = layoutSendFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutMsgFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutMsgFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_layout_msg_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutMsgFailBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of child lookups; the message names the parameter,
    // since no view id is involved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layoutSendFail view itself, so both fields refer to one object, and a root
    // that is not a LinearLayout throws ClassCastException.
    LinearLayout layoutSendFail = (LinearLayout) rootView;

    return new WmLayoutMsgFailBinding((LinearLayout) rootView, layoutSendFail);
  }
}
