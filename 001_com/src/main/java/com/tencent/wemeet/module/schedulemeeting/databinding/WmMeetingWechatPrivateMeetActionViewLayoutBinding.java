/*
 * Gives typed access to the four WeChatPrivateMeetActionView children of the
 * wm_meeting_wechat_private_meet_action_view_layout layout under a ConstraintLayout root. inflate
 * creates the tree detached and then calls bind. bind searches the children in declaration order
 * and either builds the binding with all four or throws naming the first one missing. The fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * points to.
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

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmMeetingWechatPrivateMeetActionViewLayoutBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private WmMeetingWechatPrivateMeetActionViewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static WmMeetingWechatPrivateMeetActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, and parent is used only for layout params. With
   * attachToParent true the caller must pass a non-null parent, and with false the view is
   * returned unattached.
   */
  @NonNull
  public static WmMeetingWechatPrivateMeetActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_meeting_wechat_private_meet_action_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMeetingWechatPrivateMeetActionViewLayoutBinding bind(@NonNull View rootView) {
    // Children are walked in the order add calendar, cancel, delete, edit. If mCancelMeeting is
    // missing, id is R.id.mCancelMeeting at the break and the last two are not looked up.
    int id;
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

      return new WmMeetingWechatPrivateMeetActionViewLayoutBinding((ConstraintLayout) rootView,
          mActionMeetingAddCalendar, mCancelMeeting, mDeleteMeeting, mEditMeeting);
    }
    // The id is resolved to its resource name only on failure, so the exception text shows the
    // layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
