/*
 * Binds a layout whose root is an InviteSettingWeworkMeetingInfo and exposes six of its
 * descendants: two text views, a ConstraintLayout, a ScheduleInviteOptionViewWeWork and two
 * HeadIconGroupView instances. inflate creates a detached root and adds it to parent only when
 * asked, then bind looks up each child. bind both demands every ID and casts the root, so a
 * missing child or a root of the wrong class fails before any binding is built.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingWeworkMeetingInfo;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork;

public final class WmInviteSettingWeworkMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final InviteSettingWeworkMeetingInfo rootView;

  @NonNull
  public final ScheduleInviteOptionViewWeWork clInviteExternalHost;

  @NonNull
  public final ConstraintLayout clInviteExternalMember;

  /**
   * corporateInviteGroupHost and corporateInviteGroupMember share the HeadIconGroupView type and
   * are told apart only by their IDs.
   */
  @NonNull
  public final HeadIconGroupView corporateInviteGroupHost;

  @NonNull
  public final HeadIconGroupView corporateInviteGroupMember;

  @NonNull
  public final TextView tvInviteWeworkSubTitle;

  @NonNull
  public final TextView tvInviteWeworkTitle;

  private WmInviteSettingWeworkMeetingInfoBinding(@NonNull InviteSettingWeworkMeetingInfo rootView,
      @NonNull ScheduleInviteOptionViewWeWork clInviteExternalHost,
      @NonNull ConstraintLayout clInviteExternalMember,
      @NonNull HeadIconGroupView corporateInviteGroupHost,
      @NonNull HeadIconGroupView corporateInviteGroupMember,
      @NonNull TextView tvInviteWeworkSubTitle, @NonNull TextView tvInviteWeworkTitle) {
    this.rootView = rootView;
    this.clInviteExternalHost = clInviteExternalHost;
    this.clInviteExternalMember = clInviteExternalMember;
    this.corporateInviteGroupHost = corporateInviteGroupHost;
    this.corporateInviteGroupMember = corporateInviteGroupMember;
    this.tvInviteWeworkSubTitle = tvInviteWeworkSubTitle;
    this.tvInviteWeworkTitle = tvInviteWeworkTitle;
  }

  @Override
  @NonNull
  public InviteSettingWeworkMeetingInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSettingWeworkMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteSettingWeworkMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only to build layout params. Attaching happens
    // explicitly below, if at all.
    View root = inflater.inflate(R.layout.wm_invite_setting_wework_meeting_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteSettingWeworkMeetingInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so whichever lookup breaks out leaves its own ID for the
      // message below.
      id = R.id.clInviteExternalHost;
      // findChildViewById casts to the declared type. A view with this ID but another class throws
      // ClassCastException instead of taking the missing-view path.
      ScheduleInviteOptionViewWeWork clInviteExternalHost = ViewBindings.findChildViewById(rootView, id);
      if (clInviteExternalHost == null) {
        break missingId;
      }

      id = R.id.clInviteExternalMember;
      ConstraintLayout clInviteExternalMember = ViewBindings.findChildViewById(rootView, id);
      if (clInviteExternalMember == null) {
        break missingId;
      }

      id = R.id.corporateInviteGroupHost;
      HeadIconGroupView corporateInviteGroupHost = ViewBindings.findChildViewById(rootView, id);
      if (corporateInviteGroupHost == null) {
        break missingId;
      }

      id = R.id.corporateInviteGroupMember;
      HeadIconGroupView corporateInviteGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (corporateInviteGroupMember == null) {
        break missingId;
      }

      id = R.id.tvInviteWeworkSubTitle;
      TextView tvInviteWeworkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWeworkSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInviteWeworkTitle;
      TextView tvInviteWeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWeworkTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a root of the wrong class would be.
      return new WmInviteSettingWeworkMeetingInfoBinding((InviteSettingWeworkMeetingInfo) rootView,
          clInviteExternalHost, clInviteExternalMember, corporateInviteGroupHost,
          corporateInviteGroupMember, tvInviteWeworkSubTitle, tvInviteWeworkTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
