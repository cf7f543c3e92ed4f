/*
 * Holds typed references to the live-player discussion panel, whose root is a
 * LivePlayerDiscussionView: the chat list, an empty-state block, a text entry row with a send
 * button, and sender and receiver views. Either inflate overload builds the tree and passes it to
 * bind. bind looks up ten children by id in a fixed order and throws naming the first absent one.
 * A returned binding therefore has every field non-null, and getRoot returns the root typed as the
 * custom view rather than a plain View.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.live.LiveChatReceiverView;
import com.tencent.wemeet.module.chat.view.live.LiveChatSenderView;
import com.tencent.wemeet.module.chat.view.live.LivePlayerDiscussionView;

public final class WmFragmentLivePlayerImBinding implements ViewBinding {
  @NonNull
  private final LivePlayerDiscussionView rootView;

  @NonNull
  public final EditText chatEdt;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageView chatLogo;

  @NonNull
  public final TextView chatTxt;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LiveChatSenderView liveChatView;

  @NonNull
  public final LiveChatReceiverView liveReceiverView;

  @NonNull
  public final LinearLayout noChatLayout;

  @NonNull
  public final TextView noChatTxt;

  @NonNull
  public final Button sendBtn;

  private WmFragmentLivePlayerImBinding(@NonNull LivePlayerDiscussionView rootView,
      @NonNull EditText chatEdt, @NonNull RecyclerView chatList, @NonNull ImageView chatLogo,
      @NonNull TextView chatTxt, @NonNull RelativeLayout editLayout,
      @NonNull LiveChatSenderView liveChatView, @NonNull LiveChatReceiverView liveReceiverView,
      @NonNull LinearLayout noChatLayout, @NonNull TextView noChatTxt, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.chatEdt = chatEdt;
    this.chatList = chatList;
    this.chatLogo = chatLogo;
    this.chatTxt = chatTxt;
    this.editLayout = editLayout;
    this.liveChatView = liveChatView;
    this.liveReceiverView = liveReceiverView;
    this.noChatLayout = noChatLayout;
    this.noChatTxt = noChatTxt;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LivePlayerDiscussionView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentLivePlayerImBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentLivePlayerImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // attaching is left to the flag below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.wm_fragment_live_player_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentLivePlayerImBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run from chatEdt to sendBtn in this order; when several are absent only the
      // earliest is reported.
      id = R.id.chatEdt;
      EditText chatEdt = ViewBindings.findChildViewById(rootView, id);
      if (chatEdt == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatLogo;
      ImageView chatLogo = ViewBindings.findChildViewById(rootView, id);
      if (chatLogo == null) {
        break missingId;
      }

      id = R.id.chatTxt;
      TextView chatTxt = ViewBindings.findChildViewById(rootView, id);
      if (chatTxt == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.liveChatView;
      LiveChatSenderView liveChatView = ViewBindings.findChildViewById(rootView, id);
      if (liveChatView == null) {
        break missingId;
      }

      id = R.id.liveReceiverView;
      LiveChatReceiverView liveReceiverView = ViewBindings.findChildViewById(rootView, id);
      if (liveReceiverView == null) {
        break missingId;
      }

      id = R.id.noChatLayout;
      LinearLayout noChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatLayout == null) {
        break missingId;
      }

      id = R.id.noChatTxt;
      TextView noChatTxt = ViewBindings.findChildViewById(rootView, id);
      if (noChatTxt == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a
      // LivePlayerDiscussionView, even after all ten children were found.
      return new WmFragmentLivePlayerImBinding((LivePlayerDiscussionView) rootView, chatEdt,
          chatList, chatLogo, chatTxt, editLayout, liveChatView, liveReceiverView, noChatLayout,
          noChatTxt, sendBtn);
    }
    // Example: if only sendBtn is absent, the first nine checks pass, id is left at R.id.sendBtn
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
