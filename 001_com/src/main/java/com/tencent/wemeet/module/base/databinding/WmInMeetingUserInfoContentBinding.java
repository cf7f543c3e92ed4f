/*
 * Holds typed references to the views of an in-meeting user info row whose content is inflated
 * straight into a caller-supplied parent. inflate adds the layout's children to that parent and
 * then passes the parent itself to bind. bind then looks up sixteen child views by id in a fixed
 * order. It either builds the binding from them or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

import java.util.Objects;

public final class WmInMeetingUserInfoContentBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was handed to bind, which for inflate is the
   * caller's parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivFocus;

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

  @NonNull
  public final View viewOrgInfoTipsAnchor;

  /**
   * Private, so instances only come from bind, after each of the sixteen lookups has returned a
   * non-null view.
   */
  private WmInMeetingUserInfoContentBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivFocus, @NonNull ImageView ivForbidChat, @NonNull ImageView ivMore,
      @NonNull ImageView ivNetworkQuality, @NonNull ImageView ivRaise, @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenSharing, @NonNull MicAnimatorView ivSpeaking,
      @NonNull ImageView ivVideo, @NonNull TextView tvNoiseFlag, @NonNull TextView tvRemark,
      @NonNull TextView tvTranslatorLang, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userNameLayout, @NonNull View viewOrgInfoTipsAnchor) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFocus = ivFocus;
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
    this.viewOrgInfoTipsAnchor = viewOrgInfoTipsAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists because the layout's views are added directly into parent. A
   * null parent is therefore rejected before any inflation, with a NullPointerException whose
   * message is "parent".
   */
  @NonNull
  public static WmInMeetingUserInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because parent is what bind searches.
    inflater.inflate(R.layout.wm_in_meeting_user_info_content, parent);
    return bind(parent);
  }

  /**
   * Accepts any view, but all sixteen ids must be found below it; one absent id fails the whole
   * bind. Lookups run in field order, so if both ivFocus and ivVideo are missing, the error names
   * ivFocus.
   */
  @NonNull
  public static WmInMeetingUserInfoContentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The view's class is checked by the implicit cast at this assignment, so a view with the
      // right id but a different class fails with ClassCastException rather than the missing-view
      // error.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFocus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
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
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.viewOrgInfoTipsAnchor;
      View viewOrgInfoTipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewOrgInfoTipsAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed as is, with no cast.
      return new WmInMeetingUserInfoContentBinding(rootView, ivAvatar, ivFocus, ivForbidChat, ivMore,
          ivNetworkQuality, ivRaise, ivRecord, ivScreenSharing, ivSpeaking, ivVideo, tvNoiseFlag,
          tvRemark, tvTranslatorLang, tvUserName, userNameLayout, viewOrgInfoTipsAnchor);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName turns it into a qualified name of the form package:id/ivMore for a missing
    // ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers either get a fully
    // populated binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
