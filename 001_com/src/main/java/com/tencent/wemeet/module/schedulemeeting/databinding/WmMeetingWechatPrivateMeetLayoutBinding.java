/*
 * Binds the wm_meeting_wechat_private_meet_layout layout, collecting nine views and two nested
 * bindings from a ConstraintLayout root. bind walks the ids in a fixed order. For meetingInfoline
 * and meetingTimeInfoContainer it first finds the included view, then passes it to that layout's
 * own bind, so the child binding's fields can be reached through this one. inflate creates the
 * tree detached, adds it to the parent when asked, and always finishes in bind, so every path runs
 * the same checks. Any missing required view stops construction with a NullPointerException naming
 * it.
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

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmMeetingWechatPrivateMeetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreWeChatPrivateMeetTheme;

  @NonNull
  public final ImageView copyMeetingCode;

  @NonNull
  public final ImageView ivPersonalMeetingCodeTips;

  /**
   * Holds a binding, not a view, and its own getRoot gives the included RelativeLayout.
   */
  @NonNull
  public final WmLayoutWechatPrivateMeetDashLineBinding meetingInfoline;

  /**
   * Also a child binding, built by WmWechatPrivateMeetStateViewBinding.bind on the included view.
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

  /**
   * Private so that only bind, which has already checked every view, can create an instance.
   */
  private WmMeetingWechatPrivateMeetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreWeChatPrivateMeetTheme, @NonNull ImageView copyMeetingCode,
      @NonNull ImageView ivPersonalMeetingCodeTips,
      @NonNull WmLayoutWechatPrivateMeetDashLineBinding meetingInfoline,
      @NonNull WmWechatPrivateMeetStateViewBinding meetingTimeInfoContainer,
      @NonNull FrameLayout onAirLayout, @NonNull AppCompatTextView tvPreWeChatPrivateMeetCode,
      @NonNull AppCompatTextView tvPreWeChatPrivateMeetTheme,
      @NonNull TextView tvSpecialInvitation, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clPreWeChatPrivateMeetTheme = clPreWeChatPrivateMeetTheme;
    this.copyMeetingCode = copyMeetingCode;
    this.ivPersonalMeetingCodeTips = ivPersonalMeetingCodeTips;
    this.meetingInfoline = meetingInfoline;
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
  public static WmMeetingWechatPrivateMeetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMeetingWechatPrivateMeetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads layout params from parent. Attaching happens
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_meeting_wechat_private_meet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMeetingWechatPrivateMeetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and on a break it is the first missing one in the
    // order below.
    int id;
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

      // The view found here is only the include's root, and it becomes a binding two lines down.
      id = R.id.meetingInfoline;
      View meetingInfoline = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoline == null) {
        break missingId;
      }
      // Errors inside the nested bind are not caught here. A child missing from the dash-line
      // layout throws from WmLayoutWechatPrivateMeetDashLineBinding.bind with that child's id, and
      // the lookups below are skipped.
      WmLayoutWechatPrivateMeetDashLineBinding binding_meetingInfoline = WmLayoutWechatPrivateMeetDashLineBinding.bind(meetingInfoline);

      id = R.id.meetingTimeInfoContainer;
      View meetingTimeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeInfoContainer == null) {
        break missingId;
      }
      // Same pattern as the dash line: the included view must exist here, then its own bind
      // handles the rest.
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

      return new WmMeetingWechatPrivateMeetLayoutBinding((ConstraintLayout) rootView,
          clPreWeChatPrivateMeetTheme, copyMeetingCode, ivPersonalMeetingCodeTips,
          binding_meetingInfoline, binding_meetingTimeInfoContainer, onAirLayout,
          tvPreWeChatPrivateMeetCode, tvPreWeChatPrivateMeetTheme, tvSpecialInvitation, tvTip);
    }
    // Only reached through a break. For instance, if tvTip alone is absent, every earlier lookup
    // succeeds and the message names tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
