/*
 * View binding for the audio participant item layout, exposing nine child views, among them
 * ivAvatar, ivInMeetingAudioItemName, ivInMeetingNetworkQuality and voiceActivatedForeground.
 * Unlike the detached bindings, inflate requires a parent, inflates the layout straight into it
 * and then binds the parent itself, so the parent serves as the root. bind checks each id in a
 * fixed order and throws at the first one that is absent, so a binding exists only when every
 * child was found.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

/** A view binding for {@link View} instances. */
public final class WmAudioItemViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or whatever view bind was given; it is typed as plain View,
   * so any container may host these children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout inMeetingAudioAvatarPhoneCover;

  @NonNull
  public final ImageView inMeetingAudioHostIcon;

  @NonNull
  public final TextView inMeetingAudioPhoneCalling;

  @NonNull
  public final ImageView inMeetingAudioUserTranslateIcon;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView ivInMeetingAudioItemName;

  @NonNull
  public final MicAnimatorView ivInMeetingAudioItemRightIconBg;

  @NonNull
  public final ImageView ivInMeetingNetworkQuality;

  @NonNull
  public final VoiceActivatedBorder voiceActivatedForeground;

  private WmAudioItemViewBinding(@NonNull View rootView,
      @NonNull FrameLayout inMeetingAudioAvatarPhoneCover,
      @NonNull ImageView inMeetingAudioHostIcon, @NonNull TextView inMeetingAudioPhoneCalling,
      @NonNull ImageView inMeetingAudioUserTranslateIcon, @NonNull AvatarView ivAvatar,
      @NonNull TextView ivInMeetingAudioItemName,
      @NonNull MicAnimatorView ivInMeetingAudioItemRightIconBg,
      @NonNull ImageView ivInMeetingNetworkQuality,
      @NonNull VoiceActivatedBorder voiceActivatedForeground) {
    this.rootView = rootView;
    this.inMeetingAudioAvatarPhoneCover = inMeetingAudioAvatarPhoneCover;
    this.inMeetingAudioHostIcon = inMeetingAudioHostIcon;
    this.inMeetingAudioPhoneCalling = inMeetingAudioPhoneCalling;
    this.inMeetingAudioUserTranslateIcon = inMeetingAudioUserTranslateIcon;
    this.ivAvatar = ivAvatar;
    this.ivInMeetingAudioItemName = ivInMeetingAudioItemName;
    this.ivInMeetingAudioItemRightIconBg = ivInMeetingAudioItemRightIconBg;
    this.ivInMeetingNetworkQuality = ivInMeetingNetworkQuality;
    this.voiceActivatedForeground = voiceActivatedForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is what stops a null parent, because the @NonNull annotation does
    // nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is not kept and parent is bound instead.
    inflater.inflate(R.layout.wm_audio_item_view, parent);
    // Because parent is bound, the id lookups search everything under parent, including any
    // children it held before this inflation.
    return bind(parent);
  }

  /**
   * bind can also be called directly on a container that already holds these children; the root is
   * kept as given, with no cast.
   */
  @NonNull
  public static WmAudioItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the cover and the avatar missing, the
      // error names inMeetingAudioAvatarPhoneCover because it is checked first.
      id = R.id.inMeetingAudioAvatarPhoneCover;
      FrameLayout inMeetingAudioAvatarPhoneCover = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioAvatarPhoneCover == null) {
        break missingId;
      }

      id = R.id.inMeetingAudioHostIcon;
      ImageView inMeetingAudioHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioHostIcon == null) {
        break missingId;
      }

      id = R.id.inMeetingAudioPhoneCalling;
      TextView inMeetingAudioPhoneCalling = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioPhoneCalling == null) {
        break missingId;
      }

      id = R.id.inMeetingAudioUserTranslateIcon;
      ImageView inMeetingAudioUserTranslateIcon = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioUserTranslateIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInMeetingAudioItemName;
      TextView ivInMeetingAudioItemName = ViewBindings.findChildViewById(rootView, id);
      if (ivInMeetingAudioItemName == null) {
        break missingId;
      }

      id = R.id.ivInMeetingAudioItemRightIconBg;
      // findChildViewById is generic, so the declared type here fixes the cast; a view with this
      // id of another class throws ClassCastException at this line.
      MicAnimatorView ivInMeetingAudioItemRightIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInMeetingAudioItemRightIconBg == null) {
        break missingId;
      }

      id = R.id.ivInMeetingNetworkQuality;
      ImageView ivInMeetingNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivInMeetingNetworkQuality == null) {
        break missingId;
      }

      id = R.id.voiceActivatedForeground;
      VoiceActivatedBorder voiceActivatedForeground = ViewBindings.findChildViewById(rootView, id);
      if (voiceActivatedForeground == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the fields are final, so the binding never
      // reads the hierarchy again.
      return new WmAudioItemViewBinding(rootView, inMeetingAudioAvatarPhoneCover,
          inMeetingAudioHostIcon, inMeetingAudioPhoneCalling, inMeetingAudioUserTranslateIcon,
          ivAvatar, ivInMeetingAudioItemName, ivInMeetingAudioItemRightIconBg,
          ivInMeetingNetworkQuality, voiceActivatedForeground);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
