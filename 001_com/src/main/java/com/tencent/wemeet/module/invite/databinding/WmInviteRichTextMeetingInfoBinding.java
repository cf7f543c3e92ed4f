/*
 * Wraps a layout whose root is itself a MeetingInfoWebView and exposes that single view twice, as
 * the root and as infoWebView. inflate creates the view without attaching it, adds it to parent
 * only on request, and then lets bind check and cast it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.MeetingInfoWebView;

public final class WmInviteRichTextMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final MeetingInfoWebView rootView;

  @NonNull
  public final MeetingInfoWebView infoWebView;

  private WmInviteRichTextMeetingInfoBinding(@NonNull MeetingInfoWebView rootView,
      @NonNull MeetingInfoWebView infoWebView) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
  }

  @Override
  @NonNull
  public MeetingInfoWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteRichTextMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteRichTextMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.wm_invite_rich_text_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteRichTextMeetingInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and infoWebView are the same object. A root of any other class throws
    // ClassCastException here.
    MeetingInfoWebView infoWebView = (MeetingInfoWebView) rootView;

    return new WmInviteRichTextMeetingInfoBinding((MeetingInfoWebView) rootView, infoWebView);
  }
}
