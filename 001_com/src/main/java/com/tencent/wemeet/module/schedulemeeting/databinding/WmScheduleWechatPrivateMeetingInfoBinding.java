/*
 * Binds a layout whose root element is itself a WeChatPrivateMeetView, so the root and the one
 * exposed view are the same object. inflate builds the layout unattached, adds it to the parent
 * only if asked, then passes the root to bind, which checks for null and casts it.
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
public final class WmScheduleWechatPrivateMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final WeChatPrivateMeetView rootView;

  @NonNull
  public final WeChatPrivateMeetView wechatPrivateMeetingInfoView;

  private WmScheduleWechatPrivateMeetingInfoBinding(@NonNull WeChatPrivateMeetView rootView,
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
  public static WmScheduleWechatPrivateMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleWechatPrivateMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, so bind gets
    // the view it casts. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_schedule_wechat_private_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleWechatPrivateMeetingInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the view, so a root of any other type fails
    // here with ClassCastException.
    WeChatPrivateMeetView wechatPrivateMeetingInfoView = (WeChatPrivateMeetView) rootView;

    return new WmScheduleWechatPrivateMeetingInfoBinding((WeChatPrivateMeetView) rootView, wechatPrivateMeetingInfoView);
  }
}
