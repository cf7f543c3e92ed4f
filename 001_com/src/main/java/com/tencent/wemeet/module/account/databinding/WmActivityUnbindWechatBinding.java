/*
 * Binds the unbind-WeChat screen layout, whose root ProfileUnbindWeChatView is the only view it
 * exposes. inflate creates the view without attaching it, adds it to a parent when asked, and
 * hands it to bind. bind rejects null and casts the view to the root type.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileUnbindWeChatView;

public final class WmActivityUnbindWechatBinding implements ViewBinding {
  @NonNull
  private final ProfileUnbindWeChatView rootView;

  private WmActivityUnbindWechatBinding(@NonNull ProfileUnbindWeChatView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileUnbindWeChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityUnbindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater leaves attaching to the next step; the parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_unbind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityUnbindWechatBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ProfileUnbindWeChatView, this cast throws ClassCastException.
    return new WmActivityUnbindWechatBinding((ProfileUnbindWeChatView) rootView);
  }
}
