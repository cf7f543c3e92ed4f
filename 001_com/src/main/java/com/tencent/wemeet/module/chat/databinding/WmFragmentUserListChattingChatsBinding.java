/*
 * Gives typed access to the seventeen views of an in-meeting chat screen: title-bar buttons and
 * text, unread-tip views, network-error and retry views, the pull-to-refresh message list and the
 * bottom toolbar container. inflate attaches the layout to the caller's parent and binds that
 * parent, so the parent serves as root. bind resolves every view by ID in one fixed order. It
 * either returns a complete binding or throws for the first ID it cannot find, so callers never
 * receive a binding with a null field.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChattingToolbarContainer;
import com.tencent.wemeet.module.chat.view.InMeetingChatListView;

import java.util.Objects;

public final class WmFragmentUserListChattingChatsBinding implements ViewBinding {
  /**
   * The root is held as a plain View, so this binding accepts a root of any view type, unlike the
   * item bindings that cast theirs to LinearLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ImageView chatClose;

  @NonNull
  public final RelativeLayout chatNotice;

  @NonNull
  public final ImageView chatSetting;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final LinearLayout flUnreadMsgTipsLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNetworkTipClose;

  @NonNull
  public final ImageView ivTypeRedDot;

  @NonNull
  public final RelativeLayout layoutRetry;

  @NonNull
  public final InMeetingChatListView messageList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleBlock;

  @NonNull
  public final TextView tvNetworkErrorTip;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUnreadMsgTips;

  @NonNull
  public final ChattingToolbarContainer viewBottomParent;

  /**
   * The constructor takes the views in the same order that bind looks them up, and bind is its
   * only caller. Adding a view therefore means extending the field list, this parameter list and
   * bind's chain together.
   */
  private WmFragmentUserListChattingChatsBinding(@NonNull View rootView,
      @NonNull ImageView chatBack, @NonNull ImageView chatClose,
      @NonNull RelativeLayout chatNotice, @NonNull ImageView chatSetting, @NonNull TextView chatTitle,
      @NonNull LinearLayout flUnreadMsgTipsLayout, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNetworkTipClose, @NonNull ImageView ivTypeRedDot,
      @NonNull RelativeLayout layoutRetry, @NonNull InMeetingChatListView messageList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titleBlock,
      @NonNull TextView tvNetworkErrorTip, @NonNull TextView tvRetry,
      @NonNull TextView tvUnreadMsgTips, @NonNull ChattingToolbarContainer viewBottomParent) {
    this.rootView = rootView;
    this.chatBack = chatBack;
    this.chatClose = chatClose;
    this.chatNotice = chatNotice;
    this.chatSetting = chatSetting;
    this.chatTitle = chatTitle;
    this.flUnreadMsgTipsLayout = flUnreadMsgTipsLayout;
    this.ivIcon = ivIcon;
    this.ivNetworkTipClose = ivNetworkTipClose;
    this.ivTypeRedDot = ivTypeRedDot;
    this.layoutRetry = layoutRetry;
    this.messageList = messageList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBlock = titleBlock;
    this.tvNetworkErrorTip = tvNetworkErrorTip;
    this.tvRetry = tvRetry;
    this.tvUnreadMsgTips = tvUnreadMsgTips;
    this.viewBottomParent = viewBottomParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserListChattingChatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // This attaches the inflated views under parent and ignores the return value, since bind is
    // run on parent directly.
    inflater.inflate(R.layout.wm_fragment_user_list_chatting_chats, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFragmentUserListChattingChatsBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, so a view is found at
    // any depth below the root, but rootView's own ID is never matched.
    missingId: {
      id = R.id.chatBack;
      // Each typed local comes from a generic lookup. If the view with this ID has a different
      // type, the assignment throws ClassCastException instead of returning null.
      ImageView chatBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chatClose;
      ImageView chatClose = ViewBindings.findChildViewById(rootView, id);
      if (chatClose == null) {
        break missingId;
      }

      id = R.id.chatNotice;
      RelativeLayout chatNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatNotice == null) {
        break missingId;
      }

      id = R.id.chatSetting;
      ImageView chatSetting = ViewBindings.findChildViewById(rootView, id);
      if (chatSetting == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.flUnreadMsgTipsLayout;
      LinearLayout flUnreadMsgTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flUnreadMsgTipsLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNetworkTipClose;
      ImageView ivNetworkTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkTipClose == null) {
        break missingId;
      }

      id = R.id.ivTypeRedDot;
      ImageView ivTypeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeRedDot == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      // The list and the refresh layout are checked like every other view. A layout lacking either
      // one makes bind throw rather than return a partial binding.
      id = R.id.messageList;
      InMeetingChatListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      RelativeLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.tvNetworkErrorTip;
      TextView tvNetworkErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkErrorTip == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvUnreadMsgTips;
      TextView tvUnreadMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgTips == null) {
        break missingId;
      }

      id = R.id.viewBottomParent;
      ChattingToolbarContainer viewBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomParent == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed, so every final field is
      // non-null, as the annotations state.
      return new WmFragmentUserListChattingChatsBinding(rootView, chatBack, chatClose, chatNotice,
          chatSetting, chatTitle, flUnreadMsgTipsLayout, ivIcon, ivNetworkTipClose, ivTypeRedDot,
          layoutRetry, messageList, swipeRefreshLayout, titleBlock, tvNetworkErrorTip, tvRetry,
          tvUnreadMsgTips, viewBottomParent);
    }
    // Example: if chatBack through chatTitle are present but flUnreadMsgTipsLayout is absent, the
    // chain stops at the sixth lookup. id then equals R.id.flUnreadMsgTipsLayout, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
