/*
 * Wraps a layout whose root is a ChatSettingView, with no child views exposed. inflate builds the
 * view and optionally attaches it; bind null-checks and casts.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChatSettingView;

public final class WmChatSettingViewBinding implements ViewBinding {
  @NonNull
  private final ChatSettingView rootView;

  private WmChatSettingViewBinding(@NonNull ChatSettingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the setting view itself, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.wm_chat_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatSettingViewBinding bind(@NonNull View rootView) {
    // With nothing to look up, a null root is the only case this method reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new WmChatSettingViewBinding((ChatSettingView) rootView);
  }
}
