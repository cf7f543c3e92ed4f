/*
 * Gives typed access to a ConstraintLayout container, an image and a label in one action item.
 * inflate puts the layout's contents straight into the given parent and binds that parent, so the
 * parent becomes the root. bind looks up the three views by id in order and throws, naming the
 * first one it cannot find.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

import java.util.Objects;

public final class WmPreMeetingWechatPrivateMeetActionViewBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout mFlMeeting;

  @NonNull
  public final AppCompatImageView mIvAction;

  @NonNull
  public final TextView mTvAction;

  private WmPreMeetingWechatPrivateMeetActionViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout mFlMeeting, @NonNull AppCompatImageView mIvAction,
      @NonNull TextView mTvAction) {
    this.rootView = rootView;
    this.mFlMeeting = mFlMeeting;
    this.mIvAction = mIvAction;
    this.mTvAction = mTvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is both the attach target and the search root for bind, so it must be non-null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_pre_meeting_wechat_private_meet_action_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionViewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookup order only shapes the error. With mFlMeeting present and both mIvAction and mTvAction
    // missing, the exception names mIvAction, because the block exits before mTvAction is tried.
    missingId: {
      id = R.id.mFlMeeting;
      ConstraintLayout mFlMeeting = ViewBindings.findChildViewById(rootView, id);
      if (mFlMeeting == null) {
        break missingId;
      }

      id = R.id.mIvAction;
      AppCompatImageView mIvAction = ViewBindings.findChildViewById(rootView, id);
      if (mIvAction == null) {
        break missingId;
      }

      id = R.id.mTvAction;
      TextView mTvAction = ViewBindings.findChildViewById(rootView, id);
      if (mTvAction == null) {
        break missingId;
      }

      return new WmPreMeetingWechatPrivateMeetActionViewBinding(rootView, mFlMeeting, mIvAction,
          mTvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
