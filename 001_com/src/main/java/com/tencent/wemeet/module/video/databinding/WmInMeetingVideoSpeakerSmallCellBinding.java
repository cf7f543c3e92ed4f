/*
 * Gives typed access to the eleven child views of a small speaker cell whose root is a
 * SmallVideoView. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up each child by ID in a fixed order and builds the instance only after every lookup succeeds.
 * Since the constructor is private and bind calls it only after those checks, every public field
 * of a returned binding is non-null. A layout missing any child fails with an exception naming it.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.IconsAfterNickName;
import com.tencent.wemeet.module.video.view.SingleVideoViewWrapper;
import com.tencent.wemeet.module.video.view.SmallVideoView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

public final class WmInMeetingVideoSpeakerSmallCellBinding implements ViewBinding {
  /**
   * Typed as SmallVideoView, so getRoot returns the custom root directly. It is set from the cast
   * in bind.
   */
  @NonNull
  private final SmallVideoView rootView;

  @NonNull
  public final FrameLayout flLoadingProgress;

  @NonNull
  public final IconsAfterNickName iconsAfter;

  @NonNull
  public final TextView inMeetingNickname;

  @NonNull
  public final RelativeLayout inMeetingScreenPauseMask;

  @NonNull
  public final TextView inMeetingScreenPauseText;

  @NonNull
  public final MicAnimatorView inMeetingSpeakAudioState;

  @NonNull
  public final FrameLayout inMeetingVideoAvatarCover;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final SingleVideoViewWrapper singleVideoViewWrapper;

  @NonNull
  public final ImageView tvInMeetingHostIcon;

  @NonNull
  public final TextView tvSpeakerViewUserLangType;

  private WmInMeetingVideoSpeakerSmallCellBinding(@NonNull SmallVideoView rootView,
      @NonNull FrameLayout flLoadingProgress, @NonNull IconsAfterNickName iconsAfter,
      @NonNull TextView inMeetingNickname, @NonNull RelativeLayout inMeetingScreenPauseMask,
      @NonNull TextView inMeetingScreenPauseText,
      @NonNull MicAnimatorView inMeetingSpeakAudioState,
      @NonNull FrameLayout inMeetingVideoAvatarCover, @NonNull AvatarView ivAvatar,
      @NonNull SingleVideoViewWrapper singleVideoViewWrapper,
      @NonNull ImageView tvInMeetingHostIcon, @NonNull TextView tvSpeakerViewUserLangType) {
    this.rootView = rootView;
    this.flLoadingProgress = flLoadingProgress;
    this.iconsAfter = iconsAfter;
    this.inMeetingNickname = inMeetingNickname;
    this.inMeetingScreenPauseMask = inMeetingScreenPauseMask;
    this.inMeetingScreenPauseText = inMeetingScreenPauseText;
    this.inMeetingSpeakAudioState = inMeetingSpeakAudioState;
    this.inMeetingVideoAvatarCover = inMeetingVideoAvatarCover;
    this.ivAvatar = ivAvatar;
    this.singleVideoViewWrapper = singleVideoViewWrapper;
    this.tvInMeetingHostIcon = tvInMeetingHostIcon;
    this.tvSpeakerViewUserLangType = tvSpeakerViewUserLangType;
  }

  @Override
  @NonNull
  public SmallVideoView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflater has no container to read layout params from, and the view is
   * left detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static WmInMeetingVideoSpeakerSmallCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingVideoSpeakerSmallCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of parent's
    // type without attaching. Attaching is done separately so both cases share the same bind path.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.wm_in_meeting_video_speaker_small_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingVideoSpeakerSmallCellBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first null. With two views absent, only the
    // earlier one is reported, for example flLoadingProgress rather than ivAvatar.
    int id;
    missingId: {
      id = R.id.flLoadingProgress;
      FrameLayout flLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingProgress == null) {
        break missingId;
      }

      id = R.id.iconsAfter;
      IconsAfterNickName iconsAfter = ViewBindings.findChildViewById(rootView, id);
      if (iconsAfter == null) {
        break missingId;
      }

      id = R.id.inMeetingNickname;
      TextView inMeetingNickname = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingNickname == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseMask;
      RelativeLayout inMeetingScreenPauseMask = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingScreenPauseMask == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseText;
      TextView inMeetingScreenPauseText = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingScreenPauseText == null) {
        break missingId;
      }

      id = R.id.inMeetingSpeakAudioState;
      MicAnimatorView inMeetingSpeakAudioState = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSpeakAudioState == null) {
        break missingId;
      }

      id = R.id.inMeetingVideoAvatarCover;
      FrameLayout inMeetingVideoAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideoAvatarCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.singleVideoViewWrapper;
      SingleVideoViewWrapper singleVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.tvInMeetingHostIcon;
      ImageView tvInMeetingHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingHostIcon == null) {
        break missingId;
      }

      id = R.id.tvSpeakerViewUserLangType;
      TextView tvSpeakerViewUserLangType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerViewUserLangType == null) {
        break missingId;
      }

      // The cast to SmallVideoView runs only after all eleven children were found. A root of
      // another type therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new WmInMeetingVideoSpeakerSmallCellBinding((SmallVideoView) rootView, flLoadingProgress,
          iconsAfter, inMeetingNickname, inMeetingScreenPauseMask, inMeetingScreenPauseText,
          inMeetingSpeakAudioState, inMeetingVideoAvatarCover, ivAvatar, singleVideoViewWrapper,
          tvInMeetingHostIcon, tvSpeakerViewUserLangType);
    }
    // Reached only through a break. getResourceName turns the numeric ID held in id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
