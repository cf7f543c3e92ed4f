/*
 * Binds the title cell of the historical meeting detail list to its views. inflate creates the
 * view tree from R.layout.wm_historical_meetings_detail_cell_title and passes it to bind. bind
 * looks up all 22 child views by ID and builds the binding only after every lookup succeeds. Each
 * child field is final and set once in the private constructor, so callers reach views through
 * these fields rather than through repeated findViewById calls. A missing ID stops binding with a
 * NullPointerException that names the ID, so the layout and this class must change together.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

/**
 * 历史会议详情列表标题
 */
public final class WmHistoricalMeetingsDetailCellTitleBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of exactly six attendee avatar slots. bind requires all six IDs, so the layout cannot
   * drop any of them unless this class changes too.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar1;

  @NonNull
  public final AvatarBorderView attendeeAvatar2;

  @NonNull
  public final AvatarBorderView attendeeAvatar3;

  @NonNull
  public final AvatarBorderView attendeeAvatar4;

  @NonNull
  public final AvatarBorderView attendeeAvatar5;

  @NonNull
  public final AvatarBorderView attendeeAvatar6;

  @NonNull
  public final LinearLayoutCompat attendeeLayout;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView joinMember;

  @NonNull
  public final TextView meetingAttendeeLabel;

  @NonNull
  public final TextView meetingBeginTime;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final TextView meetingLabel;

  @NonNull
  public final TextView meetingLabel2;

  @NonNull
  public final ConstraintLayout meetingLayout;

  @NonNull
  public final TextView meetingOwner;

  @NonNull
  public final TextView meetingOwnerLabel;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final ConstraintLayout meetingTitleLayout;

  @NonNull
  public final AvatarBorderView ownerAvatar;

  @NonNull
  public final LinearLayoutCompat ownerLayout;

  private WmHistoricalMeetingsDetailCellTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBorderView attendeeAvatar1, @NonNull AvatarBorderView attendeeAvatar2,
      @NonNull AvatarBorderView attendeeAvatar3, @NonNull AvatarBorderView attendeeAvatar4,
      @NonNull AvatarBorderView attendeeAvatar5, @NonNull AvatarBorderView attendeeAvatar6,
      @NonNull LinearLayoutCompat attendeeLayout, @NonNull ImageView copyIcon,
      @NonNull View dividerLine, @NonNull TextView joinMember,
      @NonNull TextView meetingAttendeeLabel, @NonNull TextView meetingBeginTime,
      @NonNull TextView meetingCode, @NonNull TextView meetingLabel,
      @NonNull TextView meetingLabel2, @NonNull ConstraintLayout meetingLayout,
      @NonNull TextView meetingOwner, @NonNull TextView meetingOwnerLabel,
      @NonNull TextView meetingTitle, @NonNull ConstraintLayout meetingTitleLayout,
      @NonNull AvatarBorderView ownerAvatar, @NonNull LinearLayoutCompat ownerLayout) {
    this.rootView = rootView;
    this.attendeeAvatar1 = attendeeAvatar1;
    this.attendeeAvatar2 = attendeeAvatar2;
    this.attendeeAvatar3 = attendeeAvatar3;
    this.attendeeAvatar4 = attendeeAvatar4;
    this.attendeeAvatar5 = attendeeAvatar5;
    this.attendeeAvatar6 = attendeeAvatar6;
    this.attendeeLayout = attendeeLayout;
    this.copyIcon = copyIcon;
    this.dividerLine = dividerLine;
    this.joinMember = joinMember;
    this.meetingAttendeeLabel = meetingAttendeeLabel;
    this.meetingBeginTime = meetingBeginTime;
    this.meetingCode = meetingCode;
    this.meetingLabel = meetingLabel;
    this.meetingLabel2 = meetingLabel2;
    this.meetingLayout = meetingLayout;
    this.meetingOwner = meetingOwner;
    this.meetingOwnerLabel = meetingOwnerLabel;
    this.meetingTitle = meetingTitle;
    this.meetingTitleLayout = meetingTitleLayout;
    this.ownerAvatar = ownerAvatar;
    this.ownerLayout = ownerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes from the XML are
   * not resolved against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static WmHistoricalMeetingsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. The parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_title, parent, false);
    // attachToParent true with a null parent calls addView on null and throws a
    // NullPointerException, so callers that ask for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellTitleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup breaks out of the block it
    // still names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only passing
    // every check reaches the return.
    missingId: {
      id = R.id.attendeeAvatar1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Because the result type is inferred, a view of a different
      // class under this ID throws a ClassCastException instead of returning null.
      AvatarBorderView attendeeAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar1 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar2;
      AvatarBorderView attendeeAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar2 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar3;
      AvatarBorderView attendeeAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar3 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar4;
      AvatarBorderView attendeeAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar4 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar5;
      AvatarBorderView attendeeAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar5 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar6;
      AvatarBorderView attendeeAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar6 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing the exception reports the
      // first one in this sequence. For example, with both attendeeLayout and copyIcon absent, it
      // names attendeeLayout.
      id = R.id.attendeeLayout;
      LinearLayoutCompat attendeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeeLayout == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.joinMember;
      TextView joinMember = ViewBindings.findChildViewById(rootView, id);
      if (joinMember == null) {
        break missingId;
      }

      id = R.id.meetingAttendeeLabel;
      TextView meetingAttendeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingAttendeeLabel == null) {
        break missingId;
      }

      id = R.id.meetingBeginTime;
      TextView meetingBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingBeginTime == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingLabel;
      TextView meetingLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel == null) {
        break missingId;
      }

      id = R.id.meetingLabel2;
      TextView meetingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel2 == null) {
        break missingId;
      }

      id = R.id.meetingLayout;
      ConstraintLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      id = R.id.meetingOwner;
      TextView meetingOwner = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwner == null) {
        break missingId;
      }

      id = R.id.meetingOwnerLabel;
      TextView meetingOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwnerLabel == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingTitleLayout;
      ConstraintLayout meetingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleLayout == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      AvatarBorderView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.ownerLayout;
      LinearLayoutCompat ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast after the children, so a root
      // that is not a ConstraintLayout fails here with a ClassCastException only once every child
      // is present.
      return new WmHistoricalMeetingsDetailCellTitleBinding((ConstraintLayout) rootView,
          attendeeAvatar1, attendeeAvatar2, attendeeAvatar3, attendeeAvatar4, attendeeAvatar5,
          attendeeAvatar6, attendeeLayout, copyIcon, dividerLine, joinMember, meetingAttendeeLabel,
          meetingBeginTime, meetingCode, meetingLabel, meetingLabel2, meetingLayout, meetingOwner,
          meetingOwnerLabel, meetingTitle, meetingTitleLayout, ownerAvatar, ownerLayout);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, for
    // example package:id/copyIcon. It throws Resources.NotFoundException if the ID is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name
    // rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
