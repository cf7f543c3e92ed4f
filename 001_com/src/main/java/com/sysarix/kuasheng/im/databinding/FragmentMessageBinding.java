/*
 * Holds typed references to the views of the fragment_message layout so callers can reach them
 * without repeated lookups. An instance comes only from bind, either directly on an existing view
 * tree or through one of the inflate overloads, which inflate R.layout.fragment_message and then
 * pass the root to bind. bind looks up each required view under the root in a fixed order and
 * wraps each included sub-layout in its own binding class. The first absent view stops the search
 * and raises a NullPointerException naming that id. All fields are final and set once in the
 * private constructor, so an instance is a fixed snapshot of one inflated tree.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel;
import com.sysarix.kuasheng.im.widget.InputAwareLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can call getRoot, with the root type narrowed to
 * InputAwareLayout. bind casts the root to that type, so a tree whose root is another class fails
 * with ClassCastException rather than with the missing-view exception.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Same object as rootLinearLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final InputAwareLayout rootView;

  /**
   * Included sub-layouts are held as their own binding types, built in bind from the found view,
   * not as raw views.
   */
  @NonNull
  public final AudioSwitchToastLayoutBinding audioSwitchLayout;

  @NonNull
  public final BottomGroupNoticeAndTodoQuickBarBinding bottomGroupNoticeAndTodoQuickBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView filterHipTv;

  @NonNull
  public final LayoutAddFriendBinding includeAddFriend;

  @NonNull
  public final LayoutAtTopTipBinding includeAtTopTip;

  @NonNull
  public final LayoutFriendTemporaryTipBinding includeFriendTemporaryTip;

  @NonNull
  public final LayoutTopAnnouncementBinding includeTodoAnnouncement;

  @NonNull
  public final LayoutTodoCreateTipBinding includeTodoCreateTip;

  @NonNull
  public final MessageInputPanel inputPanelFrameLayout;

  @NonNull
  public final ShadowLayout llAtMessagePanel;

  @NonNull
  public final LinearLayout llUnreadMessagePanel;

  @NonNull
  public final TextView messageAtText;

  @NonNull
  public final TextView messageUnreadText;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final MultiChoiceModeLayoutBinding multiChoiseLayout;

  @NonNull
  public final FrameLayout multiChoiseLayoutContainer;

  @NonNull
  public final LinearLayout multiMessageActionContainerLinearLayout;

  @NonNull
  public final FrameLayout nextFocusTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewReplySelectMsgPanelBinding replyMessagePanel;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object as rootView and as getRoot().
   */
  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final TeamNumTipsBinding teamMemberTips;

  @NonNull
  public final ImageView teamMessageFloatBtn;

  @NonNull
  public final Button testSendMessage;

  @NonNull
  public final LinearLayout unreadCountLinearLayout;

  @NonNull
  public final TextView unreadCountTextView;

  @NonNull
  public final TextView unreadMentionCountTextView;

  /**
   * Private so every instance passes through bind's checks; it only stores each argument and does
   * no validation of its own.
   */
  private FragmentMessageBinding(@NonNull InputAwareLayout rootView,
      @NonNull AudioSwitchToastLayoutBinding audioSwitchLayout,
      @NonNull BottomGroupNoticeAndTodoQuickBarBinding bottomGroupNoticeAndTodoQuickBar,
      @NonNull LinearLayout contentLayout, @NonNull TextView filterHipTv,
      @NonNull LayoutAddFriendBinding includeAddFriend,
      @NonNull LayoutAtTopTipBinding includeAtTopTip,
      @NonNull LayoutFriendTemporaryTipBinding includeFriendTemporaryTip,
      @NonNull LayoutTopAnnouncementBinding includeTodoAnnouncement,
      @NonNull LayoutTodoCreateTipBinding includeTodoCreateTip,
      @NonNull MessageInputPanel inputPanelFrameLayout, @NonNull ShadowLayout llAtMessagePanel,
      @NonNull LinearLayout llUnreadMessagePanel, @NonNull TextView messageAtText,
      @NonNull TextView messageUnreadText, @NonNull RecyclerView msgRecyclerView,
      @NonNull MultiChoiceModeLayoutBinding multiChoiseLayout,
      @NonNull FrameLayout multiChoiseLayoutContainer,
      @NonNull LinearLayout multiMessageActionContainerLinearLayout,
      @NonNull FrameLayout nextFocusTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewReplySelectMsgPanelBinding replyMessagePanel,
      @NonNull InputAwareLayout rootLinearLayout, @NonNull TeamNumTipsBinding teamMemberTips,
      @NonNull ImageView teamMessageFloatBtn, @NonNull Button testSendMessage,
      @NonNull LinearLayout unreadCountLinearLayout, @NonNull TextView unreadCountTextView,
      @NonNull TextView unreadMentionCountTextView) {
    this.rootView = rootView;
    this.audioSwitchLayout = audioSwitchLayout;
    this.bottomGroupNoticeAndTodoQuickBar = bottomGroupNoticeAndTodoQuickBar;
    this.contentLayout = contentLayout;
    this.filterHipTv = filterHipTv;
    this.includeAddFriend = includeAddFriend;
    this.includeAtTopTip = includeAtTopTip;
    this.includeFriendTemporaryTip = includeFriendTemporaryTip;
    this.includeTodoAnnouncement = includeTodoAnnouncement;
    this.includeTodoCreateTip = includeTodoCreateTip;
    this.inputPanelFrameLayout = inputPanelFrameLayout;
    this.llAtMessagePanel = llAtMessagePanel;
    this.llUnreadMessagePanel = llUnreadMessagePanel;
    this.messageAtText = messageAtText;
    this.messageUnreadText = messageUnreadText;
    this.msgRecyclerView = msgRecyclerView;
    this.multiChoiseLayout = multiChoiseLayout;
    this.multiChoiseLayoutContainer = multiChoiseLayoutContainer;
    this.multiMessageActionContainerLinearLayout = multiMessageActionContainerLinearLayout;
    this.nextFocusTv = nextFocusTv;
    this.refreshLayout = refreshLayout;
    this.replyMessagePanel = replyMessagePanel;
    this.rootLinearLayout = rootLinearLayout;
    this.teamMemberTips = teamMemberTips;
    this.teamMessageFloatBtn = teamMessageFloatBtn;
    this.testSendMessage = testSendMessage;
    this.unreadCountLinearLayout = unreadCountLinearLayout;
    this.unreadCountTextView = unreadCountTextView;
    this.unreadMentionCountTextView = unreadMentionCountTextView;
  }

  /**
   * The covariant return type spares callers a cast from View.
   */
  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's XML layout_
   * attributes are not applied until it is added to a parent later.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams matching its type, while false keeps
    // the inflater from attaching. With true, inflate would return parent instead of the inflated
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the InputAwareLayout root of a fragment_message tree. Lookups run in
   * declaration order and stop at the first absent id, so only that one id is reported even if
   * several are missing. For example, if msgRecyclerView were missing, fourteen lookups would
   * succeed and the exception would name msgRecyclerView's id.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.audio_switch_layout;
      View audioSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchLayout == null) {
        break missingId;
      }
      // Each included sub-layout is wrapped right after it is found. If a later view turns out to
      // be missing, these wrappers become unreachable when the exception is thrown.
      AudioSwitchToastLayoutBinding binding_audioSwitchLayout = AudioSwitchToastLayoutBinding.bind(audioSwitchLayout);

      id = R.id.bottom_group_notice_and_todo_quick_bar;
      View bottomGroupNoticeAndTodoQuickBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroupNoticeAndTodoQuickBar == null) {
        break missingId;
      }
      BottomGroupNoticeAndTodoQuickBarBinding binding_bottomGroupNoticeAndTodoQuickBar = BottomGroupNoticeAndTodoQuickBarBinding.bind(bottomGroupNoticeAndTodoQuickBar);

      // findChildViewById returns a generic type that is cast at the assignment, so a view whose
      // class does not match the local's declared type fails here with ClassCastException.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_hip_tv;
      TextView filterHipTv = ViewBindings.findChildViewById(rootView, id);
      if (filterHipTv == null) {
        break missingId;
      }

      id = R.id.include_add_friend;
      View includeAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFriend == null) {
        break missingId;
      }
      LayoutAddFriendBinding binding_includeAddFriend = LayoutAddFriendBinding.bind(includeAddFriend);

      id = R.id.include_at_top_tip;
      View includeAtTopTip = ViewBindings.findChildViewById(rootView, id);
      if (includeAtTopTip == null) {
        break missingId;
      }
      LayoutAtTopTipBinding binding_includeAtTopTip = LayoutAtTopTipBinding.bind(includeAtTopTip);

      id = R.id.include_friend_temporary_tip;
      View includeFriendTemporaryTip = ViewBindings.findChildViewById(rootView, id);
      if (includeFriendTemporaryTip == null) {
        break missingId;
      }
      LayoutFriendTemporaryTipBinding binding_includeFriendTemporaryTip = LayoutFriendTemporaryTipBinding.bind(includeFriendTemporaryTip);

      id = R.id.include_todo_announcement;
      View includeTodoAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (includeTodoAnnouncement == null) {
        break missingId;
      }
      LayoutTopAnnouncementBinding binding_includeTodoAnnouncement = LayoutTopAnnouncementBinding.bind(includeTodoAnnouncement);

      id = R.id.include_todo_create_tip;
      View includeTodoCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (includeTodoCreateTip == null) {
        break missingId;
      }
      LayoutTodoCreateTipBinding binding_includeTodoCreateTip = LayoutTodoCreateTipBinding.bind(includeTodoCreateTip);

      id = R.id.inputPanelFrameLayout;
      MessageInputPanel inputPanelFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_at_message_panel;
      ShadowLayout llAtMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (llAtMessagePanel == null) {
        break missingId;
      }

      id = R.id.ll_unread_message_panel;
      LinearLayout llUnreadMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadMessagePanel == null) {
        break missingId;
      }

      id = R.id.message_at_text;
      TextView messageAtText = ViewBindings.findChildViewById(rootView, id);
      if (messageAtText == null) {
        break missingId;
      }

      id = R.id.message_unread_text;
      TextView messageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadText == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.multi_choise_layout;
      View multiChoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiseLayout == null) {
        break missingId;
      }
      MultiChoiceModeLayoutBinding binding_multiChoiseLayout = MultiChoiceModeLayoutBinding.bind(multiChoiseLayout);

      id = R.id.multi_choise_layout_container;
      FrameLayout multiChoiseLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiseLayoutContainer == null) {
        break missingId;
      }

      id = R.id.multiMessageActionContainerLinearLayout;
      LinearLayout multiMessageActionContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiMessageActionContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.next_focus_tv;
      FrameLayout nextFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (nextFocusTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_message_panel;
      View replyMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (replyMessagePanel == null) {
        break missingId;
      }
      ViewReplySelectMsgPanelBinding binding_replyMessagePanel = ViewReplySelectMsgPanelBinding.bind(replyMessagePanel);

      // findChildViewById searches only beneath rootView, not rootView itself, so the root is
      // taken by cast here. This is also where a root of the wrong type fails with
      // ClassCastException, before the lookups that follow.
      InputAwareLayout rootLinearLayout = (InputAwareLayout) rootView;

      id = R.id.team_member_tips;
      View teamMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberTips == null) {
        break missingId;
      }
      TeamNumTipsBinding binding_teamMemberTips = TeamNumTipsBinding.bind(teamMemberTips);

      id = R.id.team_message_float_btn;
      ImageView teamMessageFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamMessageFloatBtn == null) {
        break missingId;
      }

      id = R.id.test_send_message;
      Button testSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (testSendMessage == null) {
        break missingId;
      }

      id = R.id.unreadCountLinearLayout;
      LinearLayout unreadCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      id = R.id.unreadMentionCountTextView;
      TextView unreadMentionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMentionCountTextView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the private
      // rootView field, giving the same object as rootLinearLayout.
      return new FragmentMessageBinding((InputAwareLayout) rootView, binding_audioSwitchLayout,
          binding_bottomGroupNoticeAndTodoQuickBar, contentLayout, filterHipTv,
          binding_includeAddFriend, binding_includeAtTopTip, binding_includeFriendTemporaryTip,
          binding_includeTodoAnnouncement, binding_includeTodoCreateTip, inputPanelFrameLayout,
          llAtMessagePanel, llUnreadMessagePanel, messageAtText, messageUnreadText, msgRecyclerView,
          binding_multiChoiseLayout, multiChoiseLayoutContainer,
          multiMessageActionContainerLinearLayout, nextFocusTv, refreshLayout,
          binding_replyMessagePanel, rootLinearLayout, binding_teamMemberTips, teamMessageFloatBtn,
          testSendMessage, unreadCountLinearLayout, unreadCountTextView,
          unreadMentionCountTextView);
    }
    // getResourceName turns the last assigned id into its package:type/entry name for the message.
    // An id with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view at bind time rather than at the first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
