/*
 * Binds the chat item header's five text views: the private-chat label, sender and receiver names,
 * the send-to label and the time. It inflates nothing of its own: inflate adds the layout's views
 * straight into parent and then binds on parent, so getRoot returns the container that was passed
 * in. bind finds each label by id in a fixed order and throws a NullPointerException naming the
 * first missing id.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmChatItemHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView privateChatLabel;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView sendToLabel;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView timeLabel;

  private WmChatItemHeaderBinding(@NonNull View rootView, @NonNull TextView privateChatLabel,
      @NonNull TextView receiverName, @NonNull TextView sendToLabel, @NonNull TextView senderName,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.privateChatLabel = privateChatLabel;
    this.receiverName = receiverName;
    this.sendToLabel = sendToLabel;
    this.senderName = senderName;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the single-argument inflate in this package, a parent is required here because the
    // layout's views are attached to it. Null throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the inflated views to parent.
    // That is why bind searches parent rather than a new root.
    inflater.inflate(R.layout.wm_chat_item_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WmChatItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing: privateChatLabel
      // first, timeLabel last.
      id = R.id.privateChatLabel;
      TextView privateChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateChatLabel == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.sendToLabel;
      TextView sendToLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendToLabel == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // rootView is whatever view was passed to bind, such as the parent from inflate. It is
      // stored uncast as a plain View.
      return new WmChatItemHeaderBinding(rootView, privateChatLabel, receiverName, sendToLabel,
          senderName, timeLabel);
    }
    // id still holds the failed lookup. For example, a missing senderName yields a message ending
    // in :id/senderName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
