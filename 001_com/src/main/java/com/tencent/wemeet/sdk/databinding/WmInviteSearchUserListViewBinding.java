/*
 * Binds the views of the wm_invite_search_user_list_view layout, which is inflated into a parent
 * the caller supplies; that parent then serves as the binding's root. inflate attaches the layout
 * to the parent and hands the parent to bind. bind resolves twelve ids in a fixed order and keeps
 * each typed view in a final field. Calling inflate with a parent and calling bind on a view that
 * already holds these children end the same way: every listed id must exist under the root, or
 * bind throws before any binding is built.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserSearchListView;

import java.util.Objects;

public final class WmInviteSearchUserListViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a view taken from
   * the layout itself; getRoot returns it as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btAddMember;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView div2;

  @NonNull
  public final ImageView div3;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ScheduleInviteUserListView rvInvitingMembers;

  @NonNull
  public final ScheduleInviteUserSearchListView rvLatestContact;

  @NonNull
  public final ScheduleInviteUserSearchListView rvMemberListSearch;

  @NonNull
  public final TextView tvEmptyLatestContact;

  @NonNull
  public final TextView tvEmptyMemberListSearch;

  @NonNull
  public final TextView tvLatestContact;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private WmInviteSearchUserListViewBinding(@NonNull View rootView, @NonNull TextView btAddMember,
      @NonNull ImageView btnClear, @NonNull ImageView div2, @NonNull ImageView div3,
      @NonNull EditText etSearch, @NonNull HeaderView headerView,
      @NonNull ScheduleInviteUserListView rvInvitingMembers,
      @NonNull ScheduleInviteUserSearchListView rvLatestContact,
      @NonNull ScheduleInviteUserSearchListView rvMemberListSearch,
      @NonNull TextView tvEmptyLatestContact, @NonNull TextView tvEmptyMemberListSearch,
      @NonNull TextView tvLatestContact) {
    this.rootView = rootView;
    this.btAddMember = btAddMember;
    this.btnClear = btnClear;
    this.div2 = div2;
    this.div3 = div3;
    this.etSearch = etSearch;
    this.headerView = headerView;
    this.rvInvitingMembers = rvInvitingMembers;
    this.rvLatestContact = rvLatestContact;
    this.rvMemberListSearch = rvMemberListSearch;
    this.tvEmptyLatestContact = tvEmptyLatestContact;
    this.tvEmptyMemberListSearch = tvEmptyMemberListSearch;
    this.tvLatestContact = tvLatestContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSearchUserListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", because the
    // call below attaches the layout to parent and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument overload attaches the inflated layout to parent.
    // Its return value is ignored because the binding's root is the parent itself.
    inflater.inflate(R.layout.wm_invite_search_user_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInviteSearchUserListViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break out of the labelled block it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btAddMember;
      // The generic lookup result is assigned to TextView, so a view with this id but of another
      // class fails with a ClassCastException here instead of taking the missing-id path.
      TextView btAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btAddMember == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.div2;
      ImageView div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      ImageView div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvInvitingMembers;
      ScheduleInviteUserListView rvInvitingMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitingMembers == null) {
        break missingId;
      }

      id = R.id.rvLatestContact;
      ScheduleInviteUserSearchListView rvLatestContact = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestContact == null) {
        break missingId;
      }

      id = R.id.rvMemberListSearch;
      ScheduleInviteUserSearchListView rvMemberListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberListSearch == null) {
        break missingId;
      }

      id = R.id.tvEmptyLatestContact;
      TextView tvEmptyLatestContact = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLatestContact == null) {
        break missingId;
      }

      id = R.id.tvEmptyMemberListSearch;
      TextView tvEmptyMemberListSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMemberListSearch == null) {
        break missingId;
      }

      id = R.id.tvLatestContact;
      TextView tvLatestContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestContact == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The order of the checks above decides which
      // id is reported when several are absent.
      return new WmInviteSearchUserListViewBinding(rootView, btAddMember, btnClear, div2, div3,
          etSearch, headerView, rvInvitingMembers, rvLatestContact, rvMemberListSearch,
          tvEmptyLatestContact, tvEmptyMemberListSearch, tvLatestContact);
    }
    // For example, if btAddMember and etSearch are both absent, the first check breaks out with id
    // set to R.id.btAddMember, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
