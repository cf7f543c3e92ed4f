/*
 * Binds the wm_activity_meeting_qrcode layout, whose root is a MeetingQRCodeView. Inflating goes
 * through bind, which rejects null and casts the root. getRoot and viewMeetingQRCode then return
 * that same object, and no child views are looked up.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.qrcode.MeetingQRCodeView;

public final class WmActivityMeetingQrcodeBinding implements ViewBinding {
  @NonNull
  private final MeetingQRCodeView rootView;

  /**
   * Holds the same instance as rootView, because bind assigns both from one argument.
   */
  @NonNull
  public final MeetingQRCodeView viewMeetingQRCode;

  private WmActivityMeetingQrcodeBinding(@NonNull MeetingQRCodeView rootView,
      @NonNull MeetingQRCodeView viewMeetingQRCode) {
    this.rootView = rootView;
    this.viewMeetingQRCode = viewMeetingQRCode;
  }

  @Override
  @NonNull
  public MeetingQRCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityMeetingQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMeetingQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. If attachToParent is true, a
    // null parent would fail on addView below.
    View root = inflater.inflate(R.layout.wm_activity_meeting_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityMeetingQrcodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here, before any binding is built.
    MeetingQRCodeView viewMeetingQRCode = (MeetingQRCodeView) rootView;

    return new WmActivityMeetingQrcodeBinding((MeetingQRCodeView) rootView, viewMeetingQRCode);
  }
}
