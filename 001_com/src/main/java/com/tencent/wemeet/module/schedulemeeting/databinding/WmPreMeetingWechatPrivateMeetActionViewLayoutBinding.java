/*
 * Binds a ConstraintLayout root holding four action items, all of the same custom view type. The
 * inflate path here creates its own root and only optionally attaches it, unlike the bindings in
 * this package that inflate into a parent. The action-layout binding in this package reaches this
 * class by calling bind on its included meetingActionView, so that view must be a ConstraintLayout
 * with these four children.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.WeChatPrivateMeetActionView;

public final class WmPreMeetingWechatPrivateMeetActionViewLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives; getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeChatPrivateMeetActionView mActionMeetingAddCalendar;

  @NonNull
  public final WeChatPrivateMeetActionView mCancelMeeting;

  @NonNull
  public final WeChatPrivateMeetActionView mDeleteMeeting;

  @NonNull
  public final WeChatPrivateMeetActionView mEditMeeting;

  private WmPreMeetingWechatPrivateMeetActionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeChatPrivateMeetActionView mActionMeetingAddCalendar,
      @NonNull WeChatPrivateMeetActionView mCancelMeeting,
      @NonNull WeChatPrivateMeetActionView mDeleteMeeting,
      @NonNull WeChatPrivateMeetActionView mEditMeeting) {
    this.rootView = rootView;
    this.mActionMeetingAddCalendar = mActionMeetingAddCalendar;
    this.mCancelMeeting = mCancelMeeting;
    this.mDeleteMeeting = mDeleteMeeting;
    this.mEditMeeting = mEditMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root is detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent without adding it. Adding happens below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.wm_pre_meeting_wechat_private_meet_action_view_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionViewLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null ends the block with id still naming that
    // view.
    missingId: {
      id = R.id.mActionMeetingAddCalendar;
      WeChatPrivateMeetActionView mActionMeetingAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mActionMeetingAddCalendar == null) {
        break missingId;
      }

      id = R.id.mCancelMeeting;
      WeChatPrivateMeetActionView mCancelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (mCancelMeeting == null) {
        break missingId;
      }

      id = R.id.mDeleteMeeting;
      WeChatPrivateMeetActionView mDeleteMeeting = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteMeeting == null) {
        break missingId;
      }

      id = R.id.mEditMeeting;
      WeChatPrivateMeetActionView mEditMeeting = ViewBindings.findChildViewById(rootView, id);
      if (mEditMeeting == null) {
        break missingId;
      }

      // The cast happens only after all four views are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new WmPreMeetingWechatPrivateMeetActionViewLayoutBinding((ConstraintLayout) rootView,
          mActionMeetingAddCalendar, mCancelMeeting, mDeleteMeeting, mEditMeeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
