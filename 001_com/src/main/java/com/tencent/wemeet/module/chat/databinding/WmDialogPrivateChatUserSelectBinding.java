/*
 * Holds typed references to the private chat recipient picker: a title bar with back, close and
 * send-to label, a search box with its sub search view and result view, the in-meeting member list
 * and a waiting-room member list. Either inflate overload builds the tree and hands it to bind.
 * bind resolves nine children by id and takes the tenth, privateChatMemberView, as the root
 * itself. Any absent child makes bind throw, so a returned binding has no null field.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.InMeetingPrivateChatUserListView;
import com.tencent.wemeet.module.chat.view.privatechat.RealSearchView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;

public final class WmDialogPrivateChatUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView close;

  /**
   * The same object as the root; it is not looked up separately.
   */
  @NonNull
  public final ConstraintLayout privateChatMemberView;

  @NonNull
  public final InMeetingSearchResultView privateChatSearchResult;

  @NonNull
  public final RealSearchView rsvSearchLayout;

  @NonNull
  public final InMeetingPrivateChatUserListView rvListMemberSelect;

  @NonNull
  public final SubSearchView searchSubView;

  @NonNull
  public final RelativeLayout titleBlock;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final PoolSizeableRecyclerView waitingRoomMembersRV;

  private WmDialogPrivateChatUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView close,
      @NonNull ConstraintLayout privateChatMemberView,
      @NonNull InMeetingSearchResultView privateChatSearchResult,
      @NonNull RealSearchView rsvSearchLayout,
      @NonNull InMeetingPrivateChatUserListView rvListMemberSelect,
      @NonNull SubSearchView searchSubView, @NonNull RelativeLayout titleBlock,
      @NonNull TextView tvSendTo, @NonNull PoolSizeableRecyclerView waitingRoomMembersRV) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.privateChatMemberView = privateChatMemberView;
    this.privateChatSearchResult = privateChatSearchResult;
    this.rsvSearchLayout = rsvSearchLayout;
    this.rvListMemberSelect = rvListMemberSelect;
    this.searchSubView = searchSubView;
    this.titleBlock = titleBlock;
    this.tvSendTo = tvSendTo;
    this.waitingRoomMembersRV = waitingRoomMembersRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogPrivateChatUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no layout params from a container; callers attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogPrivateChatUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so it can be skipped, and
    // attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.wm_dialog_private_chat_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogPrivateChatUserSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root itself serves as privateChatMemberView, so this step has no id and cannot break
      // out; a root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout privateChatMemberView = (ConstraintLayout) rootView;

      // From here the order runs from privateChatSearchResult to waitingRoomMembersRV, and only
      // the first missing one is named.
      id = R.id.privateChatSearchResult;
      InMeetingSearchResultView privateChatSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSearchResult == null) {
        break missingId;
      }

      id = R.id.rsvSearchLayout;
      RealSearchView rsvSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvSearchLayout == null) {
        break missingId;
      }

      id = R.id.rvListMemberSelect;
      InMeetingPrivateChatUserListView rvListMemberSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvListMemberSelect == null) {
        break missingId;
      }

      id = R.id.searchSubView;
      SubSearchView searchSubView = ViewBindings.findChildViewById(rootView, id);
      if (searchSubView == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      RelativeLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.tvSendTo;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.waitingRoomMembersRV;
      PoolSizeableRecyclerView waitingRoomMembersRV = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMembersRV == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and privateChatMemberView hold
      // the same reference.
      return new WmDialogPrivateChatUserSelectBinding((ConstraintLayout) rootView, back, close,
          privateChatMemberView, privateChatSearchResult, rsvSearchLayout, rvListMemberSelect,
          searchSubView, titleBlock, tvSendTo, waitingRoomMembersRV);
    }
    // Example: with back, close and privateChatSearchResult present but rsvSearchLayout absent, id
    // is R.id.rsvSearchLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
