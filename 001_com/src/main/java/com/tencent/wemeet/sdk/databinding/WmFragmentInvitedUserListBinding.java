/*
 * Binds the invited user list layout, whose root is an InvitedUserListView, to typed references
 * for its five required children: two TextViews, a HeaderView and two schedule list views. The
 * inflate overloads inflate detached, add the root to parent only on request, then call bind. bind
 * looks up every child and either builds the binding with all five or throws, naming the first ID
 * it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InvitedUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInvitedListView;

public final class WmFragmentInvitedUserListBinding implements ViewBinding {
  @NonNull
  private final InvitedUserListView rootView;

  @NonNull
  public final TextView btDelMember;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ScheduleInvitedListView inviteListView;

  @NonNull
  public final ScheduleInviteUserListView rvDeleteMemberList;

  @NonNull
  public final TextView tvEmptyInviteListTip;

  private WmFragmentInvitedUserListBinding(@NonNull InvitedUserListView rootView,
      @NonNull TextView btDelMember, @NonNull HeaderView headerView,
      @NonNull ScheduleInvitedListView inviteListView,
      @NonNull ScheduleInviteUserListView rvDeleteMemberList,
      @NonNull TextView tvEmptyInviteListTip) {
    this.rootView = rootView;
    this.btDelMember = btDelMember;
    this.headerView = headerView;
    this.inviteListView = inviteListView;
    this.rvDeleteMemberList = rvDeleteMemberList;
    this.tvEmptyInviteListTip = tvEmptyInviteListTip;
  }

  @Override
  @NonNull
  public InvitedUserListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentInvitedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentInvitedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of parent; the root is
    // added by hand below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_fragment_invited_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentInvitedUserListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and falls through to the error path with id still holding the ID
    // that failed; for example, a missing headerView leaves id equal to R.id.headerView, and the
    // btDelMember already found is dropped.
    missingId: {
      id = R.id.btDelMember;
      TextView btDelMember = ViewBindings.findChildViewById(rootView, id);
      if (btDelMember == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inviteListView;
      ScheduleInvitedListView inviteListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.rvDeleteMemberList;
      ScheduleInviteUserListView rvDeleteMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeleteMemberList == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView tvEmptyInviteListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteListTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // given view is not an InvitedUserListView.
      return new WmFragmentInvitedUserListBinding((InvitedUserListView) rootView, btDelMember,
          headerView, inviteListView, rvDeleteMemberList, tvEmptyInviteListTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
