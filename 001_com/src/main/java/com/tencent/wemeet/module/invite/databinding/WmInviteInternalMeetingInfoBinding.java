/*
 * Binds the wm_invite_internal_meeting_info layout, whose root is an InviteSettingMeetingInfoView
 * holding two MeetingInfoInviteOptionViewToggle views and two ExpandableTextContainer views, one
 * pair each for the host and member ids. inflate creates the layout and hands the root to bind.
 * bind checks the four children in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingMeetingInfoView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingInfoInviteOptionViewToggle;

public final class WmInviteInternalMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final InviteSettingMeetingInfoView rootView;

  @NonNull
  public final MeetingInfoInviteOptionViewToggle clInvitedHost;

  @NonNull
  public final MeetingInfoInviteOptionViewToggle clInvitedMember;

  @NonNull
  public final ExpandableTextContainer tvInvitedHost;

  @NonNull
  public final ExpandableTextContainer tvInvitedMember;

  /**
   * Private, so only bind creates instances, and it does so after every child has been found.
   */
  private WmInviteInternalMeetingInfoBinding(@NonNull InviteSettingMeetingInfoView rootView,
      @NonNull MeetingInfoInviteOptionViewToggle clInvitedHost,
      @NonNull MeetingInfoInviteOptionViewToggle clInvitedMember,
      @NonNull ExpandableTextContainer tvInvitedHost,
      @NonNull ExpandableTextContainer tvInvitedMember) {
    this.rootView = rootView;
    this.clInvitedHost = clInvitedHost;
    this.clInvitedMember = clInvitedMember;
    this.tvInvitedHost = tvInvitedHost;
    this.tvInvitedMember = tvInvitedMember;
  }

  @Override
  @NonNull
  public InviteSettingMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteInternalMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteInternalMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root, which bind casts. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.wm_invite_internal_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteInternalMeetingInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run clInvitedHost, clInvitedMember, tvInvitedHost, tvInvitedMember. If two views
    // are absent, the message names the earlier one, because the first failure exits the block.
    missingId: {
      id = R.id.clInvitedHost;
      MeetingInfoInviteOptionViewToggle clInvitedHost = ViewBindings.findChildViewById(rootView, id);
      if (clInvitedHost == null) {
        break missingId;
      }

      id = R.id.clInvitedMember;
      MeetingInfoInviteOptionViewToggle clInvitedMember = ViewBindings.findChildViewById(rootView, id);
      if (clInvitedMember == null) {
        break missingId;
      }

      id = R.id.tvInvitedHost;
      ExpandableTextContainer tvInvitedHost = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedHost == null) {
        break missingId;
      }

      id = R.id.tvInvitedMember;
      ExpandableTextContainer tvInvitedMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedMember == null) {
        break missingId;
      }

      // Reaching this line means all four children were found. The root must be an
      // InviteSettingMeetingInfoView or the cast throws ClassCastException.
      return new WmInviteInternalMeetingInfoBinding((InviteSettingMeetingInfoView) rootView,
          clInvitedHost, clInvitedMember, tvInvitedHost, tvInvitedMember);
    }
    // id still holds the id of the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
