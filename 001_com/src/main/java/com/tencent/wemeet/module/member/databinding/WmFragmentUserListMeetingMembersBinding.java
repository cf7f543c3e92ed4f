/*
 * Binds the views of the meeting members panel layout to typed fields, using the caller's
 * container as the root. inflate adds the layout's views to a required parent and then binds that
 * parent, so the lookups search the parent's subtree. bind checks ten ids in field order and
 * throws with the resource name of the first one missing. Because the root is typed as plain View,
 * bind does no cast on it and getRoot returns it as given.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.MemberInMeetingView;
import com.tencent.wemeet.module.member.view.WaitingRoomTabView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView;

public final class WmFragmentUserListMeetingMembersBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent container, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MemberInMeetingView inMeetingTab;

  @NonNull
  public final TextView lockStateDes;

  @NonNull
  public final InMeetingSearchResultView searchResult;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView userListClose;

  @NonNull
  public final RelativeLayout userListContainer;

  @NonNull
  public final ImageView userListMeetingSetting;

  @NonNull
  public final SearchInputView userSearchBar;

  @NonNull
  public final WaitingRoomTabView waitingRoomTab;

  /**
   * Private, so instances come only from bind once all ten lookups have succeeded.
   */
  private WmFragmentUserListMeetingMembersBinding(@NonNull View rootView,
      @NonNull MemberInMeetingView inMeetingTab, @NonNull TextView lockStateDes,
      @NonNull InMeetingSearchResultView searchResult, @NonNull TextView titleDes,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView userListClose,
      @NonNull RelativeLayout userListContainer, @NonNull ImageView userListMeetingSetting,
      @NonNull SearchInputView userSearchBar, @NonNull WaitingRoomTabView waitingRoomTab) {
    this.rootView = rootView;
    this.inMeetingTab = inMeetingTab;
    this.lockStateDes = lockStateDes;
    this.searchResult = searchResult;
    this.titleDes = titleDes;
    this.titleLayout = titleLayout;
    this.userListClose = userListClose;
    this.userListContainer = userListContainer;
    this.userListMeetingSetting = userListMeetingSetting;
    this.userSearchBar = userSearchBar;
    this.waitingRoomTab = waitingRoomTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so a parent is required and there is no detached variant.
   */
  @NonNull
  public static WmFragmentUserListMeetingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this check fails with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to it and returns the parent,
    // so the return value is not needed here.
    inflater.inflate(R.layout.wm_fragment_user_list_meeting_members, parent);
    // bind searches the whole subtree of parent, so it sees the newly added views along with
    // anything the container already held.
    return bind(parent);
  }

  @NonNull
  public static WmFragmentUserListMeetingMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, which the
    // throw below reports.
    missingId: {
      id = R.id.inMeetingTab;
      MemberInMeetingView inMeetingTab = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTab == null) {
        break missingId;
      }

      id = R.id.lockStateDes;
      TextView lockStateDes = ViewBindings.findChildViewById(rootView, id);
      if (lockStateDes == null) {
        break missingId;
      }

      id = R.id.searchResult;
      InMeetingSearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.titleDes;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userListClose;
      ImageView userListClose = ViewBindings.findChildViewById(rootView, id);
      if (userListClose == null) {
        break missingId;
      }

      id = R.id.userListContainer;
      RelativeLayout userListContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListContainer == null) {
        break missingId;
      }

      id = R.id.userListMeetingSetting;
      ImageView userListMeetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (userListMeetingSetting == null) {
        break missingId;
      }

      id = R.id.userSearchBar;
      SearchInputView userSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (userSearchBar == null) {
        break missingId;
      }

      id = R.id.waitingRoomTab;
      WaitingRoomTabView waitingRoomTab = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTab == null) {
        break missingId;
      }

      return new WmFragmentUserListMeetingMembersBinding(rootView, inMeetingTab, lockStateDes,
          searchResult, titleDes, titleLayout, userListClose, userListContainer,
          userListMeetingSetting, userSearchBar, waitingRoomTab);
    }
    // Reached only through a break, when one of the ten lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
