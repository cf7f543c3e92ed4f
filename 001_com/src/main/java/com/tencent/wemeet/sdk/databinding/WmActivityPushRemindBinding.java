/*
 * Binds the wm_activity_push_remind layout, whose root is a JoinFromNotificationView. inflate
 * builds the tree and calls bind, which rejects null, casts the root and stores that one object as
 * both rootView and appPushView. No child views are looked up.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.push.JoinFromNotificationView;

public final class WmActivityPushRemindBinding implements ViewBinding {
  @NonNull
  private final JoinFromNotificationView rootView;

  @NonNull
  public final JoinFromNotificationView appPushView;

  private WmActivityPushRemindBinding(@NonNull JoinFromNotificationView rootView,
      @NonNull JoinFromNotificationView appPushView) {
    this.rootView = rootView;
    this.appPushView = appPushView;
  }

  @Override
  @NonNull
  public JoinFromNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityPushRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityPushRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params based on parent but leaves attachment
    // to the check that follows. A null parent there would fail on addView.
    View root = inflater.inflate(R.layout.wm_activity_push_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityPushRemindBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; the cast on the next line
    // cannot fail once this one has passed.
    JoinFromNotificationView appPushView = (JoinFromNotificationView) rootView;

    return new WmActivityPushRemindBinding((JoinFromNotificationView) rootView, appPushView);
  }
}
