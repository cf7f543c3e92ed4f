/*
 * Binds the chat record layout, whose root is a ChatRecordView with no separately bound children.
 * inflate creates the view and passes it to bind, which checks for null and casts the root.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.chat.ChatRecordView;

public final class WmActivityChatRecordBinding implements ViewBinding {
  @NonNull
  private final ChatRecordView rootView;

  @NonNull
  public final ChatRecordView chatRecordView;

  private WmActivityChatRecordBinding(@NonNull ChatRecordView rootView,
      @NonNull ChatRecordView chatRecordView) {
    this.rootView = rootView;
    this.chatRecordView = chatRecordView;
  }

  @Override
  @NonNull
  public ChatRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params. Adding it to parent happens only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.wm_activity_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityChatRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and chatRecordView are the same object, so the constructor receives it twice. A
    // root of another class throws ClassCastException here.
    ChatRecordView chatRecordView = (ChatRecordView) rootView;

    return new WmActivityChatRecordBinding((ChatRecordView) rootView, chatRecordView);
  }
}
