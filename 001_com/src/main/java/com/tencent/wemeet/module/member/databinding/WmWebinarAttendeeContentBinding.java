/*
 * Binds a webinar attendee's content into a caller-supplied parent. The fourteen children it
 * exposes include an avatar, a MicAnimatorView, status ImageViews for chat, more, network, raise,
 * record, screen sharing and video, TextViews for the noise flag, remark, translator language and
 * user name, and a ConstraintLayout that holds the name. inflate merges the layout into the parent
 * and binds that parent. bind finds each child by id and throws naming the first one absent, so
 * every field of a built binding is non-null.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

public final class WmWebinarAttendeeContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivForbidChat;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNetworkQuality;

  @NonNull
  public final ImageView ivRaise;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenSharing;

  @NonNull
  public final MicAnimatorView ivSpeaking;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvNoiseFlag;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTranslatorLang;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  private WmWebinarAttendeeContentBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivForbidChat, @NonNull ImageView ivMore,
      @NonNull ImageView ivNetworkQuality, @NonNull ImageView ivRaise, @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenSharing, @NonNull MicAnimatorView ivSpeaking,
      @NonNull ImageView ivVideo, @NonNull TextView tvNoiseFlag, @NonNull TextView tvRemark,
      @NonNull TextView tvTranslatorLang, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivForbidChat = ivForbidChat;
    this.ivMore = ivMore;
    this.ivNetworkQuality = ivNetworkQuality;
    this.ivRaise = ivRaise;
    this.ivRecord = ivRecord;
    this.ivScreenSharing = ivScreenSharing;
    this.ivSpeaking = ivSpeaking;
    this.ivVideo = ivVideo;
    this.tvNoiseFlag = tvNoiseFlag;
    this.tvRemark = tvRemark;
    this.tvTranslatorLang = tvTranslatorLang;
    this.tvUserName = tvUserName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarAttendeeContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is the root of the result, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly into parent; the binding holds no view of its own
    // besides that parent.
    inflater.inflate(R.layout.wm_webinar_attendee_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarAttendeeContentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups first sets id and then searches under the root; a null result
    // breaks out at once. Later ids are then never searched, so only the first absent view, in
    // field order from ivAvatar to userNameLayout, is reported.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivForbidChat;
      ImageView ivForbidChat = ViewBindings.findChildViewById(rootView, id);
      if (ivForbidChat == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNetworkQuality;
      ImageView ivNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkQuality == null) {
        break missingId;
      }

      id = R.id.ivRaise;
      ImageView ivRaise = ViewBindings.findChildViewById(rootView, id);
      if (ivRaise == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivScreenSharing;
      ImageView ivScreenSharing = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenSharing == null) {
        break missingId;
      }

      id = R.id.ivSpeaking;
      // ivSpeaking is a MicAnimatorView, not an ImageView, despite the iv prefix; any code using
      // the field gets the MicAnimatorView type.
      MicAnimatorView ivSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaking == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvNoiseFlag;
      TextView tvNoiseFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseFlag == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTranslatorLang;
      TextView tvTranslatorLang = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorLang == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      // userNameLayout is a container that sits in the same tree as tvUserName; both are searched
      // under the same root, and neither lookup depends on the other having been found.
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // All fourteen views were found. rootView is passed as a plain View with no cast, so any
      // parent type can host this layout.
      return new WmWebinarAttendeeContentBinding(rootView, ivAvatar, ivForbidChat, ivMore,
          ivNetworkQuality, ivRaise, ivRecord, ivScreenSharing, ivSpeaking, ivVideo, tvNoiseFlag,
          tvRemark, tvTranslatorLang, tvUserName, userNameLayout);
    }
    // getResourceName gives the full package:type/entry name of the id the loop stopped at, which
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
