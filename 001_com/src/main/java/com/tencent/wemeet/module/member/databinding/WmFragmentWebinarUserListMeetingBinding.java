/*
 * Binds the webinar user-list layout, whose six dialog and panel views are inflated straight into
 * a parent the caller supplies. inflate attaches the layout's views to that parent and binds
 * parent itself, so getRoot returns the caller's container. bind looks up the six children in a
 * fixed order and throws naming the first one missing.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.WebinarAttendeeDialogView;
import com.tencent.wemeet.module.member.view.WebinarPanelistDialogView;
import com.tencent.wemeet.module.member.view.WebinarSelfAttendeeDialogView;
import com.tencent.wemeet.module.member.view.webinar.WebinarMembersView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarAttendeeSearchDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView;

import java.util.Objects;

public final class WmFragmentWebinarUserListMeetingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebinarAttendeeDialogView attendeeMenuDialog;

  @NonNull
  public final WebinarAttendeeSearchDialogView attendeeSearchMenuDialog;

  @NonNull
  public final WebinarMembersView panelWebinarMembers;

  @NonNull
  public final WebinarPermissionView panelWebinarPermissions;

  @NonNull
  public final WebinarPanelistDialogView panelistMenuDialog;

  @NonNull
  public final WebinarSelfAttendeeDialogView selfAttendeeMenuDialog;

  private WmFragmentWebinarUserListMeetingBinding(@NonNull View rootView,
      @NonNull WebinarAttendeeDialogView attendeeMenuDialog,
      @NonNull WebinarAttendeeSearchDialogView attendeeSearchMenuDialog,
      @NonNull WebinarMembersView panelWebinarMembers,
      @NonNull WebinarPermissionView panelWebinarPermissions,
      @NonNull WebinarPanelistDialogView panelistMenuDialog,
      @NonNull WebinarSelfAttendeeDialogView selfAttendeeMenuDialog) {
    this.rootView = rootView;
    this.attendeeMenuDialog = attendeeMenuDialog;
    this.attendeeSearchMenuDialog = attendeeSearchMenuDialog;
    this.panelWebinarMembers = panelWebinarMembers;
    this.panelWebinarPermissions = panelWebinarPermissions;
    this.panelistMenuDialog = panelistMenuDialog;
    this.selfAttendeeMenuDialog = selfAttendeeMenuDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentWebinarUserListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent when parent is non-null, so the layout's views
    // become parent's children and the call's return value, parent itself, is not needed.
    inflater.inflate(R.layout.wm_fragment_webinar_user_list_meeting, parent);
    // Lookups run on parent, so a child that parent already held with one of these ids is found
    // first if it comes earlier in parent's child order than the newly added views.
    return bind(parent);
  }

  @NonNull
  public static WmFragmentWebinarUserListMeetingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.attendeeMenuDialog;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the missing-view path.
      WebinarAttendeeDialogView attendeeMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (attendeeMenuDialog == null) {
        break missingId;
      }

      id = R.id.attendeeSearchMenuDialog;
      WebinarAttendeeSearchDialogView attendeeSearchMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (attendeeSearchMenuDialog == null) {
        break missingId;
      }

      // This id's resource name is panel_webinar_members, unlike the field name, so a missing
      // panel is reported under that name in the exception message.
      id = R.id.panel_webinar_members;
      WebinarMembersView panelWebinarMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelWebinarMembers == null) {
        break missingId;
      }

      id = R.id.panelWebinarPermissions;
      WebinarPermissionView panelWebinarPermissions = ViewBindings.findChildViewById(rootView, id);
      if (panelWebinarPermissions == null) {
        break missingId;
      }

      id = R.id.panelistMenuDialog;
      WebinarPanelistDialogView panelistMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (panelistMenuDialog == null) {
        break missingId;
      }

      id = R.id.selfAttendeeMenuDialog;
      WebinarSelfAttendeeDialogView selfAttendeeMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (selfAttendeeMenuDialog == null) {
        break missingId;
      }

      return new WmFragmentWebinarUserListMeetingBinding(rootView, attendeeMenuDialog,
          attendeeSearchMenuDialog, panelWebinarMembers, panelWebinarPermissions,
          panelistMenuDialog, selfAttendeeMenuDialog);
    }
    // getResourceName yields the id's full package:type/entry name; for example, it ends in
    // id/attendeeMenuDialog when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
