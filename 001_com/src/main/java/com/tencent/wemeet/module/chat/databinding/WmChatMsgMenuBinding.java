/*
 * Wraps a menu layout whose root is a LinearLayout holding a menu list view and an arrow image.
 * Either inflate overload builds the view tree, optionally attaches it, and passes the root to
 * bind. bind finds both children by id and constructs the binding, or throws for the first one
 * missing.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView;

public final class WmChatMsgMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatMessageMenuListView chatMenuList;

  @NonNull
  public final ImageView chatMsgMenuArrow;

  private WmChatMsgMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ChatMessageMenuListView chatMenuList, @NonNull ImageView chatMsgMenuArrow) {
    this.rootView = rootView;
    this.chatMenuList = chatMenuList;
    this.chatMsgMenuArrow = chatMsgMenuArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatMsgMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so the method always returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.wm_chat_msg_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatMsgMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatMenuList;
      ChatMessageMenuListView chatMenuList = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuList == null) {
        break missingId;
      }

      id = R.id.chatMsgMenuArrow;
      ImageView chatMsgMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMenuArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new WmChatMsgMenuBinding((LinearLayout) rootView, chatMenuList, chatMsgMenuArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
