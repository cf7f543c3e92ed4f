/*
 * Binds a detail card whose ConstraintLayout root holds eight directly typed views (a
 * ConstraintLayout, two ImageViews, a FrameLayout and four text views) plus two included layouts.
 * bind finds the ten views by id in declaration order. For the two included ones it immediately
 * calls their own binding classes' bind and keeps the resulting wrappers. Only after every lookup
 * succeeds is the root cast and the immutable holder built. The action-layout binding in this
 * package calls bind on its layoutWeChatPrivateMeet view, so that view must meet all of these
 * requirements.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmPreMeetingWechatPrivateMeetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreWeChatPrivateMeetTheme;

  @NonNull
  public final ImageView copyMeetingCode;

  @NonNull
  public final ImageView ivPersonalMeetingCodeTips;

  /**
   * Nested binding for the view with id line; that class's bind has already checked the view's
   * children.
   */
  @NonNull
  public final WmLayoutWechatPrivateMeetDashLineBinding line;

  /**
   * Nested binding wrapping meetingTimeInfoContainer, built by that class's bind during this
   * class's bind.
   */
  @NonNull
  public final WmWechatPrivateMeetStateViewBinding meetingTimeInfoContainer;

  @NonNull
  public final FrameLayout onAirLayout;

  @NonNull
  public final AppCompatTextView tvPreWeChatPrivateMeetCode;

  @NonNull
  public final AppCompatTextView tvPreWeChatPrivateMeetTheme;

  @NonNull
  public final TextView tvSpecialInvitation;

  @NonNull
  public final TextView tvTip;

  private WmPreMeetingWechatPrivateMeetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreWeChatPrivateMeetTheme, @NonNull ImageView copyMeetingCode,
      @NonNull ImageView ivPersonalMeetingCodeTips,
      @NonNull WmLayoutWechatPrivateMeetDashLineBinding line,
      @NonNull WmWechatPrivateMeetStateViewBinding meetingTimeInfoContainer,
      @NonNull FrameLayout onAirLayout,
      @NonNull AppCompatTextView tvPreWeChatPrivateMeetCode,
      @NonNull AppCompatTextView tvPreWeChatPrivateMeetTheme,
      @NonNull TextView tvSpecialInvitation, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clPreWeChatPrivateMeetTheme = clPreWeChatPrivateMeetTheme;
    this.copyMeetingCode = copyMeetingCode;
    this.ivPersonalMeetingCodeTips = ivPersonalMeetingCodeTips;
    this.line = line;
    this.meetingTimeInfoContainer = meetingTimeInfoContainer;
    this.onAirLayout = onAirLayout;
    this.tvPreWeChatPrivateMeetCode = tvPreWeChatPrivateMeetCode;
    this.tvPreWeChatPrivateMeetTheme = tvPreWeChatPrivateMeetTheme;
    this.tvSpecialInvitation = tvSpecialInvitation;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached, with no parent to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the flag is applied below through addView, so the inflated
    // root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.wm_pre_meeting_wechat_private_meet_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is set before each lookup so the exception after the block names the absent view. For
    // example, if copyMeetingCode is missing, clPreWeChatPrivateMeetTheme was found, the block
    // exits there, and no later view is checked.
    missingId: {
      id = R.id.clPreWeChatPrivateMeetTheme;
      ConstraintLayout clPreWeChatPrivateMeetTheme = ViewBindings.findChildViewById(rootView, id);
      if (clPreWeChatPrivateMeetTheme == null) {
        break missingId;
      }

      id = R.id.copyMeetingCode;
      ImageView copyMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCode == null) {
        break missingId;
      }

      id = R.id.ivPersonalMeetingCodeTips;
      ImageView ivPersonalMeetingCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalMeetingCodeTips == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // If the line view exists but lacks views its binding requires, that class throws here and
      // the lookups below never run.
      WmLayoutWechatPrivateMeetDashLineBinding binding_line = WmLayoutWechatPrivateMeetDashLineBinding.bind(line);

      id = R.id.meetingTimeInfoContainer;
      View meetingTimeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeInfoContainer == null) {
        break missingId;
      }
      // Same ordering as line: a failure inside this nested bind stops the search before
      // onAirLayout and the text views are looked up.
      WmWechatPrivateMeetStateViewBinding binding_meetingTimeInfoContainer = WmWechatPrivateMeetStateViewBinding.bind(meetingTimeInfoContainer);

      id = R.id.onAirLayout;
      FrameLayout onAirLayout = ViewBindings.findChildViewById(rootView, id);
      if (onAirLayout == null) {
        break missingId;
      }

      id = R.id.tvPreWeChatPrivateMeetCode;
      AppCompatTextView tvPreWeChatPrivateMeetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWeChatPrivateMeetCode == null) {
        break missingId;
      }

      id = R.id.tvPreWeChatPrivateMeetTheme;
      AppCompatTextView tvPreWeChatPrivateMeetTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWeChatPrivateMeetTheme == null) {
        break missingId;
      }

      id = R.id.tvSpecialInvitation;
      TextView tvSpecialInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialInvitation == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new WmPreMeetingWechatPrivateMeetLayoutBinding((ConstraintLayout) rootView,
          clPreWeChatPrivateMeetTheme, copyMeetingCode, ivPersonalMeetingCodeTips,
          binding_line, binding_meetingTimeInfoContainer, onAirLayout, tvPreWeChatPrivateMeetCode,
          tvPreWeChatPrivateMeetTheme, tvSpecialInvitation, tvTip);
    }
    // The message uses the resource name of the failing id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
