/*
 * Binds the views of the user list's in-meeting tab layout to typed fields: a frame for control
 * buttons, host and member control views, and the user list. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the four children by id and throws
 * with the first missing id's resource name. When all four are found, it casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingUserListView;
import com.tencent.wemeet.module.member.view.MeetingHostControlView;
import com.tencent.wemeet.module.member.view.MeetingMemberControlView;

/**
 * Exposes the tab's child views as final fields, each resolved once in bind.
 */
public final class WmFragmentUserListMeetingTabInmeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout controlButtonsFrame;

  @NonNull
  public final MeetingHostControlView hostControlBtnContainer;

  @NonNull
  public final MeetingMemberControlView memberControlBtnContainer;

  @NonNull
  public final InMeetingUserListView userListView;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private WmFragmentUserListMeetingTabInmeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout controlButtonsFrame,
      @NonNull MeetingHostControlView hostControlBtnContainer,
      @NonNull MeetingMemberControlView memberControlBtnContainer,
      @NonNull InMeetingUserListView userListView) {
    this.rootView = rootView;
    this.controlButtonsFrame = controlButtonsFrame;
    this.hostControlBtnContainer = hostControlBtnContainer;
    this.memberControlBtnContainer = memberControlBtnContainer;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserListMeetingTabInmeetingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentUserListMeetingTabInmeetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false makes LayoutInflater return the inflated root
    // instead of attaching it and returning the parent.
    View root = inflater.inflate(R.layout.wm_fragment_user_list_meeting_tab_inmeeting, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentUserListMeetingTabInmeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, so only a complete
    // set reaches the return.
    missingId: {
      id = R.id.controlButtonsFrame;
      FrameLayout controlButtonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsFrame == null) {
        break missingId;
      }

      id = R.id.hostControlBtnContainer;
      MeetingHostControlView hostControlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostControlBtnContainer == null) {
        break missingId;
      }

      id = R.id.memberControlBtnContainer;
      MeetingMemberControlView memberControlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberControlBtnContainer == null) {
        break missingId;
      }

      id = R.id.userListView;
      InMeetingUserListView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new WmFragmentUserListMeetingTabInmeetingBinding((ConstraintLayout) rootView,
          controlButtonsFrame, hostControlBtnContainer, memberControlBtnContainer, userListView);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
