/*
 * Wraps the speaker layout's fifteen child views in one object with typed public fields, so
 * callers reach them without repeated lookups. Unlike the other bindings here, inflate adds the
 * layout's views straight into a required parent and then binds that parent, so the parent becomes
 * the root. bind looks up each id in a fixed order and stops at the first id it cannot find. It
 * turns that id into its resource name and throws it as a NullPointerException, so a binding is
 * only built when every field is non-null.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.GLWaterMarkVideoView;
import com.tencent.wemeet.module.video.view.IconsAfterNickName;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

import java.util.Objects;

/**
 * References stay fixed once built: every field is final and is set only by the private
 * constructor, which only bind calls.
 */
public final class WmInMeetingVideosSpeakerLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate or whatever view
   * was passed to bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bigViewUsername;

  @NonNull
  public final FrameLayout flSpeakerLayoutLoadingProgress;

  @NonNull
  public final IconsAfterNickName iconsAfter;

  @NonNull
  public final RelativeLayout inMeetingScreenPauseMask;

  @NonNull
  public final TextView inMeetingScreenPauseText;

  @NonNull
  public final FrameLayout inMeetingVideoAvatarCover;

  @NonNull
  public final TextView inMeetingVideoPhoneCallingText;

  @NonNull
  public final GLWaterMarkVideoView inMeetingWatermarkVideoView;

  @NonNull
  public final AvatarView ivBigViewAvatar;

  @NonNull
  public final MicAnimatorView masterMicStateOn;

  @NonNull
  public final FrameLayout micLayout;

  @NonNull
  public final TextView tvBigViewUserLangType;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final ImageView tvMasterHostIcon;

  @NonNull
  public final LinearLayout tvVideoMasterStatusView;

  /**
   * Stores each view as given and runs no checks of its own, so the non-null guarantee on the
   * fields rests on bind having tested every argument first.
   */
  private WmInMeetingVideosSpeakerLayoutBinding(@NonNull View rootView,
      @NonNull TextView bigViewUsername, @NonNull FrameLayout flSpeakerLayoutLoadingProgress,
      @NonNull IconsAfterNickName iconsAfter, @NonNull RelativeLayout inMeetingScreenPauseMask,
      @NonNull TextView inMeetingScreenPauseText,
      @NonNull FrameLayout inMeetingVideoAvatarCover,
      @NonNull TextView inMeetingVideoPhoneCallingText,
      @NonNull GLWaterMarkVideoView inMeetingWatermarkVideoView, @NonNull AvatarView ivBigViewAvatar,
      @NonNull MicAnimatorView masterMicStateOn, @NonNull FrameLayout micLayout,
      @NonNull TextView tvBigViewUserLangType, @NonNull TextView tvDebugInfo,
      @NonNull ImageView tvMasterHostIcon, @NonNull LinearLayout tvVideoMasterStatusView) {
    this.rootView = rootView;
    this.bigViewUsername = bigViewUsername;
    this.flSpeakerLayoutLoadingProgress = flSpeakerLayoutLoadingProgress;
    this.iconsAfter = iconsAfter;
    this.inMeetingScreenPauseMask = inMeetingScreenPauseMask;
    this.inMeetingScreenPauseText = inMeetingScreenPauseText;
    this.inMeetingVideoAvatarCover = inMeetingVideoAvatarCover;
    this.inMeetingVideoPhoneCallingText = inMeetingVideoPhoneCallingText;
    this.inMeetingWatermarkVideoView = inMeetingWatermarkVideoView;
    this.ivBigViewAvatar = ivBigViewAvatar;
    this.masterMicStateOn = masterMicStateOn;
    this.micLayout = micLayout;
    this.tvBigViewUserLangType = tvBigViewUserLangType;
    this.tvDebugInfo = tvDebugInfo;
    this.tvMasterHostIcon = tvMasterHostIcon;
    this.tvVideoMasterStatusView = tvVideoMasterStatusView;
  }

  /**
   * Returns the view handed to bind, which after inflate is the caller's parent and not a view
   * created by this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflater call, which attaches the inflated views to parent, then binds
   * parent rather than the inflater's return value; that return value is discarded because the
   * lookups run against parent.
   */
  @NonNull
  public static WmInMeetingVideosSpeakerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_in_meeting_videos_speaker_layout, parent);
    return bind(parent);
  }

  /**
   * Accepts any view under which all fifteen ids can be found; the root is kept as a plain View
   * with no cast, so its type does not matter here.
   */
  @NonNull
  public static WmInMeetingVideosSpeakerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the id left in place is
    // the missing one; e.g. if bigViewUsername and flSpeakerLayoutLoadingProgress are found but
    // iconsAfter is not, id still holds R.id.iconsAfter at the break.
    missingId: {
      id = R.id.bigViewUsername;
      TextView bigViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (bigViewUsername == null) {
        break missingId;
      }

      id = R.id.flSpeakerLayoutLoadingProgress;
      FrameLayout flSpeakerLayoutLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (flSpeakerLayoutLoadingProgress == null) {
        break missingId;
      }

      id = R.id.iconsAfter;
      IconsAfterNickName iconsAfter = ViewBindings.findChildViewById(rootView, id);
      if (iconsAfter == null) {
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

      id = R.id.inMeetingVideoAvatarCover;
      FrameLayout inMeetingVideoAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideoAvatarCover == null) {
        break missingId;
      }

      id = R.id.inMeetingVideoPhoneCallingText;
      TextView inMeetingVideoPhoneCallingText = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideoPhoneCallingText == null) {
        break missingId;
      }

      id = R.id.inMeetingWatermarkVideoView;
      GLWaterMarkVideoView inMeetingWatermarkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingWatermarkVideoView == null) {
        break missingId;
      }

      id = R.id.ivBigViewAvatar;
      AvatarView ivBigViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigViewAvatar == null) {
        break missingId;
      }

      id = R.id.masterMicStateOn;
      MicAnimatorView masterMicStateOn = ViewBindings.findChildViewById(rootView, id);
      if (masterMicStateOn == null) {
        break missingId;
      }

      id = R.id.micLayout;
      FrameLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.tvBigViewUserLangType;
      TextView tvBigViewUserLangType = ViewBindings.findChildViewById(rootView, id);
      if (tvBigViewUserLangType == null) {
        break missingId;
      }

      id = R.id.tvDebugInfo;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.tvMasterHostIcon;
      ImageView tvMasterHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterHostIcon == null) {
        break missingId;
      }

      id = R.id.tvVideoMasterStatusView;
      LinearLayout tvVideoMasterStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMasterStatusView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; because this returns, the code after the
      // block runs only after a break.
      return new WmInMeetingVideosSpeakerLayoutBinding(rootView, bigViewUsername,
          flSpeakerLayoutLoadingProgress, iconsAfter, inMeetingScreenPauseMask,
          inMeetingScreenPauseText, inMeetingVideoAvatarCover, inMeetingVideoPhoneCallingText,
          inMeetingWatermarkVideoView, ivBigViewAvatar, masterMicStateOn, micLayout,
          tvBigViewUserLangType, tvDebugInfo, tvMasterHostIcon, tvVideoMasterStatusView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, matching the @NonNull
    // contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
