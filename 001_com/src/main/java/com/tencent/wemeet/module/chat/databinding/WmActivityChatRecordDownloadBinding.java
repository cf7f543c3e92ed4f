/*
 * Binds the chat record download layout, whose root is a ChatDownloadView with no other bound
 * children. inflate creates the view and hands it to bind, which rejects null and casts the root
 * to that class.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChatDownloadView;

public final class WmActivityChatRecordDownloadBinding implements ViewBinding {
  @NonNull
  private final ChatDownloadView rootView;

  @NonNull
  public final ChatDownloadView chatRecordDownload;

  private WmActivityChatRecordDownloadBinding(@NonNull ChatDownloadView rootView,
      @NonNull ChatDownloadView chatRecordDownload) {
    this.rootView = rootView;
    this.chatRecordDownload = chatRecordDownload;
  }

  @Override
  @NonNull
  public ChatDownloadView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityChatRecordDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityChatRecordDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The root is attached to parent only below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_chat_record_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityChatRecordDownloadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chatRecordDownload is the root itself, so both constructor arguments are the same object. A
    // root of another class throws ClassCastException.
    ChatDownloadView chatRecordDownload = (ChatDownloadView) rootView;

    return new WmActivityChatRecordDownloadBinding((ChatDownloadView) rootView, chatRecordDownload);
  }
}
