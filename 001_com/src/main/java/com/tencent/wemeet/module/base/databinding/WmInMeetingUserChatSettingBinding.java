/*
 * Binds a settings panel whose layout is inflated directly into a container the caller supplies;
 * that container then becomes the binding's root. Besides a header with back and close images and
 * a title, it holds MembershipMenuView, MuteOnJoinSelectView, a ViewSwitcher and three ViewStub
 * placeholders. inflate requires a non-null parent, attaches the layout's views to it and calls
 * bind on that parent. bind resolves the eleven ids in order and throws, naming the first one that
 * is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MembershipMenuView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MuteOnJoinSelectView;

public final class WmInMeetingUserChatSettingBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a view created from this layout, so getRoot
   * returns a view the caller already owned.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final ConstraintLayout hostSettingGroup;

  @NonNull
  public final MembershipMenuView membershipSettingView;

  @NonNull
  public final MuteOnJoinSelectView muteonjoinSettingView;

  /**
   * A ViewStub field keeps pointing at the stub itself. After the stub is inflated it is replaced
   * in the hierarchy, so the inflated content must be reached through the view that
   * ViewStub.inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub rvHostSettingStub;

  @NonNull
  public final ViewSwitcher userChatModeSettingSwitcher;

  @NonNull
  public final ViewStub userChatModeSettingViewStub;

  @NonNull
  public final ImageView userHeadViewBack;

  @NonNull
  public final ImageView userHeadViewClose;

  @NonNull
  public final TextView userHeadViewTitle;

  @NonNull
  public final ViewStub userRecordModeSettingViewStub;

  private WmInMeetingUserChatSettingBinding(@NonNull View rootView,
      @NonNull RelativeLayout headView, @NonNull ConstraintLayout hostSettingGroup,
      @NonNull MembershipMenuView membershipSettingView,
      @NonNull MuteOnJoinSelectView muteonjoinSettingView, @NonNull ViewStub rvHostSettingStub,
      @NonNull ViewSwitcher userChatModeSettingSwitcher,
      @NonNull ViewStub userChatModeSettingViewStub, @NonNull ImageView userHeadViewBack,
      @NonNull ImageView userHeadViewClose, @NonNull TextView userHeadViewTitle,
      @NonNull ViewStub userRecordModeSettingViewStub) {
    this.rootView = rootView;
    this.headView = headView;
    this.hostSettingGroup = hostSettingGroup;
    this.membershipSettingView = membershipSettingView;
    this.muteonjoinSettingView = muteonjoinSettingView;
    this.rvHostSettingStub = rvHostSettingStub;
    this.userChatModeSettingSwitcher = userChatModeSettingSwitcher;
    this.userChatModeSettingViewStub = userChatModeSettingViewStub;
    this.userHeadViewBack = userHeadViewBack;
    this.userHeadViewClose = userHeadViewClose;
    this.userHeadViewTitle = userHeadViewTitle;
    this.userRecordModeSettingViewStub = userRecordModeSettingViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingUserChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No variant without a parent exists, and a null parent throws NullPointerException before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, LayoutInflater attaches the inflated views to parent. So
    // bind is handed parent and finds the children below it.
    inflater.inflate(R.layout.wm_in_meeting_user_chat_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInMeetingUserChatSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.headView;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hostSettingGroup;
      ConstraintLayout hostSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostSettingGroup == null) {
        break missingId;
      }

      id = R.id.membershipSettingView;
      MembershipMenuView membershipSettingView = ViewBindings.findChildViewById(rootView, id);
      if (membershipSettingView == null) {
        break missingId;
      }

      id = R.id.muteonjoinSettingView;
      MuteOnJoinSelectView muteonjoinSettingView = ViewBindings.findChildViewById(rootView, id);
      if (muteonjoinSettingView == null) {
        break missingId;
      }

      id = R.id.rvHostSettingStub;
      // A stub's id is found only while the stub is still in the hierarchy, so this lookup depends
      // on bind running before the stub is inflated.
      ViewStub rvHostSettingStub = ViewBindings.findChildViewById(rootView, id);
      if (rvHostSettingStub == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingSwitcher;
      ViewSwitcher userChatModeSettingSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingSwitcher == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingViewStub;
      ViewStub userChatModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingViewStub == null) {
        break missingId;
      }

      id = R.id.userHeadViewBack;
      ImageView userHeadViewBack = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewBack == null) {
        break missingId;
      }

      id = R.id.userHeadViewClose;
      ImageView userHeadViewClose = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewClose == null) {
        break missingId;
      }

      id = R.id.userHeadViewTitle;
      TextView userHeadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewTitle == null) {
        break missingId;
      }

      id = R.id.userRecordModeSettingViewStub;
      ViewStub userRecordModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userRecordModeSettingViewStub == null) {
        break missingId;
      }

      // rootView is passed without a cast, since the container may be of any View type.
      return new WmInMeetingUserChatSettingBinding(rootView, headView, hostSettingGroup,
          membershipSettingView, muteonjoinSettingView, rvHostSettingStub,
          userChatModeSettingSwitcher, userChatModeSettingViewStub, userHeadViewBack,
          userHeadViewClose, userHeadViewTitle, userRecordModeSettingViewStub);
    }
    // For a container lacking the header, the message names headView, the first id checked, even
    // if other ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
