/*
 * Binds the internal invitee schedule layout, a LinearLayout holding three custom views: an
 * ExpandableTextContainer, a HeadIconGroupView and an InviteOptionViewInternal. Inflation and
 * binding run in one direction: inflate creates the tree, then bind checks each child by id and
 * constructs the binding with the root cast to LinearLayout. Either every field is set or bind
 * throws, naming the first child it could not find. The binding keeps only these references.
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
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.view.InviteOptionViewInternal;

public final class WmCoreInviteeInternalScheduleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextContainer internalDescMembers;

  @NonNull
  public final HeadIconGroupView internalMembersAvatars;

  @NonNull
  public final InviteOptionViewInternal internalTitleMembers;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private WmCoreInviteeInternalScheduleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextContainer internalDescMembers,
      @NonNull HeadIconGroupView internalMembersAvatars,
      @NonNull InviteOptionViewInternal internalTitleMembers) {
    this.rootView = rootView;
    this.internalDescMembers = internalDescMembers;
    this.internalMembersAvatars = internalMembersAvatars;
    this.internalTitleMembers = internalTitleMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCoreInviteeInternalScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root that carries no layout params from
    // the XML root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCoreInviteeInternalScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds to parent separately. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wm_core_invitee_internal_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is internalDescMembers, then internalMembersAvatars, then internalTitleMembers.
   * For example, with only the avatars and title views missing, the message names
   * internalMembersAvatars, the first of the two.
   */
  @NonNull
  public static WmCoreInviteeInternalScheduleViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.internalDescMembers;
      ExpandableTextContainer internalDescMembers = ViewBindings.findChildViewById(rootView, id);
      if (internalDescMembers == null) {
        break missingId;
      }

      id = R.id.internalMembersAvatars;
      HeadIconGroupView internalMembersAvatars = ViewBindings.findChildViewById(rootView, id);
      if (internalMembersAvatars == null) {
        break missingId;
      }

      id = R.id.internalTitleMembers;
      InviteOptionViewInternal internalTitleMembers = ViewBindings.findChildViewById(rootView, id);
      if (internalTitleMembers == null) {
        break missingId;
      }

      // Cast last, after the children are found, so a missing child is reported before a root of
      // the wrong type would be.
      return new WmCoreInviteeInternalScheduleViewBinding((LinearLayout) rootView,
          internalDescMembers, internalMembersAvatars, internalTitleMembers);
    }
    // Resource name for whichever id was set just before the break, so it matches the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
