/*
 * Binds a layout whose root element is a WeChatPrivateMeetView and exposes that same object as
 * both the root and the named view. inflate builds the layout unattached, adds it to the parent
 * only on request, and finishes through bind.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.WeChatPrivateMeetView;

/**
 * @noinspection all
 */
public final class WmWechatPrivateMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final WeChatPrivateMeetView rootView;

  @NonNull
  public final WeChatPrivateMeetView wechatPrivateMeetingInfoView;

  private WmWechatPrivateMeetingInfoBinding(@NonNull WeChatPrivateMeetView rootView,
      @NonNull WeChatPrivateMeetView wechatPrivateMeetingInfoView) {
    this.rootView = rootView;
    this.wechatPrivateMeetingInfoView = wechatPrivateMeetingInfoView;
  }

  @Override
  @NonNull
  public WeChatPrivateMeetView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWechatPrivateMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWechatPrivateMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent, which is
    // what bind expects. A null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.wm_wechat_private_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWechatPrivateMeetingInfoBinding bind(@NonNull View rootView) {
    // This explicit check guards callers that ignore the NonNull annotation, so the failure names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root of another type fails with ClassCastException.
    WeChatPrivateMeetView wechatPrivateMeetingInfoView = (WeChatPrivateMeetView) rootView;

    return new WmWechatPrivateMeetingInfoBinding((WeChatPrivateMeetView) rootView, wechatPrivateMeetingInfoView);
  }
}
