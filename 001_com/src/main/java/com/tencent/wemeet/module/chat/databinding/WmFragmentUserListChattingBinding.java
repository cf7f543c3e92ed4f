/*
 * Gives typed access to the five custom panels of a chatting layout: a dialog-stat view and the
 * download, settings, member-selection and user-chats panels. inflate attaches the layout under
 * the caller's parent and binds that parent, so getRoot returns the parent rather than a new view.
 * bind fetches the five children in field order and returns a binding only when every one is
 * found. Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.UserChatsView;
import com.tencent.wemeet.module.chat.view.ChatDownloadView;
import com.tencent.wemeet.module.chat.view.ChatSettingView;
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberViewForChat;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;

import java.util.Objects;

public final class WmFragmentUserListChattingBinding implements ViewBinding {
  /**
   * This is the view that bind was given. After inflate it is the caller's parent, which holds the
   * panels as descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogStatView dummyDialogStat;

  @NonNull
  public final ChatDownloadView panelChatDownload;

  @NonNull
  public final ChatSettingView panelChatSettings;

  @NonNull
  public final PrivateChatSelectMemberViewForChat panelSelectMember;

  @NonNull
  public final UserChatsView panelUserChats;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes it
   * only non-null views.
   */
  private WmFragmentUserListChattingBinding(@NonNull View rootView,
      @NonNull DialogStatView dummyDialogStat, @NonNull ChatDownloadView panelChatDownload,
      @NonNull ChatSettingView panelChatSettings,
      @NonNull PrivateChatSelectMemberViewForChat panelSelectMember,
      @NonNull UserChatsView panelUserChats) {
    this.rootView = rootView;
    this.dummyDialogStat = dummyDialogStat;
    this.panelChatDownload = panelChatDownload;
    this.panelChatSettings = panelChatSettings;
    this.panelSelectMember = panelSelectMember;
    this.panelUserChats = panelUserChats;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserListChattingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent. Its return value is not needed,
    // because bind searches parent itself.
    inflater.inflate(R.layout.wm_fragment_user_list_chatting, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFragmentUserListChattingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below. id is set
    // before each lookup, so it always names the lookup that stopped the chain.
    missingId: {
      id = R.id.dummyDialogStat;
      DialogStatView dummyDialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dummyDialogStat == null) {
        break missingId;
      }

      id = R.id.panelChatDownload;
      ChatDownloadView panelChatDownload = ViewBindings.findChildViewById(rootView, id);
      if (panelChatDownload == null) {
        break missingId;
      }

      id = R.id.panelChatSettings;
      ChatSettingView panelChatSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelChatSettings == null) {
        break missingId;
      }

      id = R.id.panelSelectMember;
      PrivateChatSelectMemberViewForChat panelSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (panelSelectMember == null) {
        break missingId;
      }

      id = R.id.panelUserChats;
      UserChatsView panelUserChats = ViewBindings.findChildViewById(rootView, id);
      if (panelUserChats == null) {
        break missingId;
      }

      return new WmFragmentUserListChattingBinding(rootView, dummyDialogStat, panelChatDownload,
          panelChatSettings, panelSelectMember, panelUserChats);
    }
    // For example, if the first three panels are found but panelSelectMember is not, id is
    // R.id.panelSelectMember and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
