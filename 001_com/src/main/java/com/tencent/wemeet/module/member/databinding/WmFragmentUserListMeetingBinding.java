/*
 * Binds the views of the in-meeting user list fragment layout to typed fields. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up eight children by id,
 * stops at the first missing one and throws with its resource name, or else builds the binding.
 * The layout root must be a UserListMeetingFragmentView: bind casts it for both
 * userListMeetingFragView and the private root, so those two fields refer to the same object.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView;
import com.tencent.wemeet.module.member.view.MemberSubSearchView;
import com.tencent.wemeet.module.member.view.UserListMeetingFragmentView;
import com.tencent.wemeet.module.member.view.UserListMemberView;
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView;

/**
 * Exposes the fragment's child views as final fields, all resolved once in bind.
 */
public final class WmFragmentUserListMeetingBinding implements ViewBinding {
  @NonNull
  private final UserListMeetingFragmentView rootView;

  @NonNull
  public final DialogStatView dialogStat;

  @NonNull
  public final InMeetingMemberMenuDialogView memberMenuDialog;

  @NonNull
  public final ConstraintLayout nextPanelContainer;

  @NonNull
  public final MemberSubSearchView seachSubView;

  /**
   * The same object as the private root, exposed here as a public field.
   */
  @NonNull
  public final UserListMeetingFragmentView userListMeetingFragView;

  @NonNull
  public final UserChatModeSettingView userListMeetingUserChatMode;

  @NonNull
  public final UserListMemberView userListViewContainer;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final WaitingMemberMenuDialogView waitingMemberMenuDialog;

  /**
   * Private, so instances come only from bind after every required lookup has succeeded.
   */
  private WmFragmentUserListMeetingBinding(@NonNull UserListMeetingFragmentView rootView,
      @NonNull DialogStatView dialogStat, @NonNull InMeetingMemberMenuDialogView memberMenuDialog,
      @NonNull ConstraintLayout nextPanelContainer, @NonNull MemberSubSearchView seachSubView,
      @NonNull UserListMeetingFragmentView userListMeetingFragView,
      @NonNull UserChatModeSettingView userListMeetingUserChatMode,
      @NonNull UserListMemberView userListViewContainer, @NonNull ViewSwitcher viewSwitcher,
      @NonNull WaitingMemberMenuDialogView waitingMemberMenuDialog) {
    this.rootView = rootView;
    this.dialogStat = dialogStat;
    this.memberMenuDialog = memberMenuDialog;
    this.nextPanelContainer = nextPanelContainer;
    this.seachSubView = seachSubView;
    this.userListMeetingFragView = userListMeetingFragView;
    this.userListMeetingUserChatMode = userListMeetingUserChatMode;
    this.userListViewContainer = userListViewContainer;
    this.viewSwitcher = viewSwitcher;
    this.waitingMemberMenuDialog = waitingMemberMenuDialog;
  }

  /**
   * Returns the custom root type rather than plain View, so callers can use its own methods
   * without casting.
   */
  @Override
  @NonNull
  public UserListMeetingFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserListMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentUserListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps LayoutInflater from attaching, so the
    // call returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.wm_fragment_user_list_meeting, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentUserListMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; the statement
    // after the block turns that id into the exception message.
    missingId: {
      id = R.id.dialogStat;
      DialogStatView dialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dialogStat == null) {
        break missingId;
      }

      id = R.id.memberMenuDialog;
      InMeetingMemberMenuDialogView memberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuDialog == null) {
        break missingId;
      }

      id = R.id.nextPanelContainer;
      ConstraintLayout nextPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPanelContainer == null) {
        break missingId;
      }

      id = R.id.seachSubView;
      MemberSubSearchView seachSubView = ViewBindings.findChildViewById(rootView, id);
      if (seachSubView == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check. This cast runs
      // after the first four lookups and before the last four, so a root of the wrong type throws
      // ClassCastException before the remaining children are checked.
      UserListMeetingFragmentView userListMeetingFragView = (UserListMeetingFragmentView) rootView;

      id = R.id.userListMeetingUserChatMode;
      UserChatModeSettingView userListMeetingUserChatMode = ViewBindings.findChildViewById(rootView, id);
      if (userListMeetingUserChatMode == null) {
        break missingId;
      }

      id = R.id.userListViewContainer;
      UserListMemberView userListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListViewContainer == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.waitingMemberMenuDialog;
      WaitingMemberMenuDialogView waitingMemberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (waitingMemberMenuDialog == null) {
        break missingId;
      }

      // Casts the root a second time for the private field, which therefore holds the same object
      // as userListMeetingFragView.
      return new WmFragmentUserListMeetingBinding((UserListMeetingFragmentView) rootView, dialogStat,
          memberMenuDialog, nextPanelContainer, seachSubView, userListMeetingFragView,
          userListMeetingUserChatMode, userListViewContainer, viewSwitcher,
          waitingMemberMenuDialog);
    }
    // Only reached through a break, when one of the eight lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
