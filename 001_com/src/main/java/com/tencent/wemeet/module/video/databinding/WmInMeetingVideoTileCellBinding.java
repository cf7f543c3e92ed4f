/*
 * Gives typed access to the fourteen child views of a video tile whose root is a
 * VideoTileItemView. The children include a GLSingleVideoView from the xcast library and a
 * VoiceActivatedBorder. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only after every lookup
 * returns a view. Because the constructor is private and called only from there, a returned
 * binding never holds a null field. A layout lacking any child instead throws an exception naming
 * that child's resource.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.IconsAfterNickName;
import com.tencent.wemeet.module.video.view.VideoTileItemView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import com.tencent.xcast.GLSingleVideoView;

public final class WmInMeetingVideoTileCellBinding implements ViewBinding {
  /**
   * Declared as VideoTileItemView so getRoot can return the custom root type without a cast at
   * call sites. Its value comes from the cast in bind.
   */
  @NonNull
  private final VideoTileItemView rootView;

  @NonNull
  public final FrameLayout flLoadingProgress;

  @NonNull
  public final IconsAfterNickName iconsAfter;

  @NonNull
  public final TextView inMeetingNickname;

  @NonNull
  public final TextView inMeetingPhoneCallingText;

  @NonNull
  public final GLSingleVideoView inMeetingSingleVideoView;

  @NonNull
  public final FrameLayout inMeetingVideoAvatarCover;

  @NonNull
  public final AvatarView ivAudienceAvatar;

  @NonNull
  public final MicAnimatorView ivInMeetingTileMicOn;

  @NonNull
  public final LinearLayout llInMeetingTileMask;

  @NonNull
  public final FrameLayout micLayout;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final ImageView tvInMeetingHostIcon;

  @NonNull
  public final TextView tvUserLangType;

  @NonNull
  public final VoiceActivatedBorder voiceActivatedForeground;

  private WmInMeetingVideoTileCellBinding(@NonNull VideoTileItemView rootView,
      @NonNull FrameLayout flLoadingProgress, @NonNull IconsAfterNickName iconsAfter,
      @NonNull TextView inMeetingNickname, @NonNull TextView inMeetingPhoneCallingText,
      @NonNull GLSingleVideoView inMeetingSingleVideoView,
      @NonNull FrameLayout inMeetingVideoAvatarCover, @NonNull AvatarView ivAudienceAvatar,
      @NonNull MicAnimatorView ivInMeetingTileMicOn, @NonNull LinearLayout llInMeetingTileMask,
      @NonNull FrameLayout micLayout, @NonNull TextView tvDebugInfo,
      @NonNull ImageView tvInMeetingHostIcon, @NonNull TextView tvUserLangType,
      @NonNull VoiceActivatedBorder voiceActivatedForeground) {
    this.rootView = rootView;
    this.flLoadingProgress = flLoadingProgress;
    this.iconsAfter = iconsAfter;
    this.inMeetingNickname = inMeetingNickname;
    this.inMeetingPhoneCallingText = inMeetingPhoneCallingText;
    this.inMeetingSingleVideoView = inMeetingSingleVideoView;
    this.inMeetingVideoAvatarCover = inMeetingVideoAvatarCover;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.ivInMeetingTileMicOn = ivInMeetingTileMicOn;
    this.llInMeetingTileMask = llInMeetingTileMask;
    this.micLayout = micLayout;
    this.tvDebugInfo = tvDebugInfo;
    this.tvInMeetingHostIcon = tvInMeetingHostIcon;
    this.tvUserLangType = tvUserLangType;
    this.voiceActivatedForeground = voiceActivatedForeground;
  }

  @Override
  @NonNull
  public VideoTileItemView getRoot() {
    return rootView;
  }

  /**
   * Creates the tile with no parent, so its root layout params are not resolved against a
   * container and nothing is attached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static WmInMeetingVideoTileCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingVideoTileCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can produce matching layout params, while attachToRoot
    // stays false. The explicit addView then attaches when asked, so inflation and binding follow
    // one path either way. attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.wm_in_meeting_video_tile_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingVideoTileCellBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // that failed. Lookups go in declaration order and stop at the first null: if both micLayout
    // and tvDebugInfo were absent, only micLayout would be named.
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

      id = R.id.inMeetingPhoneCallingText;
      TextView inMeetingPhoneCallingText = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingPhoneCallingText == null) {
        break missingId;
      }

      id = R.id.inMeetingSingleVideoView;
      GLSingleVideoView inMeetingSingleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSingleVideoView == null) {
        break missingId;
      }

      id = R.id.inMeetingVideoAvatarCover;
      FrameLayout inMeetingVideoAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideoAvatarCover == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar;
      AvatarView ivAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.ivInMeetingTileMicOn;
      MicAnimatorView ivInMeetingTileMicOn = ViewBindings.findChildViewById(rootView, id);
      if (ivInMeetingTileMicOn == null) {
        break missingId;
      }

      id = R.id.llInMeetingTileMask;
      LinearLayout llInMeetingTileMask = ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingTileMask == null) {
        break missingId;
      }

      id = R.id.micLayout;
      FrameLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.tvDebugInfo;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.tvInMeetingHostIcon;
      ImageView tvInMeetingHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingHostIcon == null) {
        break missingId;
      }

      id = R.id.tvUserLangType;
      TextView tvUserLangType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLangType == null) {
        break missingId;
      }

      // Last of the fourteen lookups; passing it is the only way to reach the constructor call
      // below.
      id = R.id.voiceActivatedForeground;
      VoiceActivatedBorder voiceActivatedForeground = ViewBindings.findChildViewById(rootView, id);
      if (voiceActivatedForeground == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a VideoTileItemView
      // throws ClassCastException here instead of the missing-view exception.
      return new WmInMeetingVideoTileCellBinding((VideoTileItemView) rootView, flLoadingProgress,
          iconsAfter, inMeetingNickname, inMeetingPhoneCallingText, inMeetingSingleVideoView,
          inMeetingVideoAvatarCover, ivAudienceAvatar, ivInMeetingTileMicOn, llInMeetingTileMask,
          micLayout, tvDebugInfo, tvInMeetingHostIcon, tvUserLangType, voiceActivatedForeground);
    }
    // Converts the failing numeric ID from id into its package:type/entry resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
