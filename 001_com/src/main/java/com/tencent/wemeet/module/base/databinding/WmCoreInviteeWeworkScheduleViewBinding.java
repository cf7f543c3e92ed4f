/*
 * Binds the WeWork invitee schedule layout, a LinearLayout with a HeadIconGroupView and an
 * InviteOptionViewWework inside it. inflate creates the tree and calls bind. bind resolves the two
 * children by id in a fixed order and returns a binding only if both resolve. Otherwise it throws
 * a NullPointerException naming the missing one.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.view.InviteOptionViewWework;

public final class WmCoreInviteeWeworkScheduleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadIconGroupView weWorkAvatarListMembers;

  @NonNull
  public final InviteOptionViewWework weWorkTitleMembers;

  /**
   * Private, with bind as the only caller, so both child fields are set from successful lookups.
   */
  private WmCoreInviteeWeworkScheduleViewBinding(@NonNull LinearLayout rootView,
      @NonNull HeadIconGroupView weWorkAvatarListMembers,
      @NonNull InviteOptionViewWework weWorkTitleMembers) {
    this.rootView = rootView;
    this.weWorkAvatarListMembers = weWorkAvatarListMembers;
    this.weWorkTitleMembers = weWorkTitleMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCoreInviteeWeworkScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and no layout params from the XML root until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCoreInviteeWeworkScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to create layout params here; adding happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_core_invitee_wework_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * weWorkAvatarListMembers is checked first, so if both children are missing the error names it.
   * The root must be a LinearLayout for the cast in the return to succeed.
   */
  @NonNull
  public static WmCoreInviteeWeworkScheduleViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.weWorkAvatarListMembers;
      HeadIconGroupView weWorkAvatarListMembers = ViewBindings.findChildViewById(rootView, id);
      if (weWorkAvatarListMembers == null) {
        break missingId;
      }

      id = R.id.weWorkTitleMembers;
      InviteOptionViewWework weWorkTitleMembers = ViewBindings.findChildViewById(rootView, id);
      if (weWorkTitleMembers == null) {
        break missingId;
      }

      return new WmCoreInviteeWeworkScheduleViewBinding((LinearLayout) rootView,
          weWorkAvatarListMembers, weWorkTitleMembers);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
