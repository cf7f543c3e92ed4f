/*
 * Holds typed references to the views of a pre-meeting action screen so callers skip repeated id
 * lookups. inflate adds the layout's contents directly into a parent the caller supplies, then
 * passes that same parent to bind. bind finds ten views beneath the parent in a fixed order and
 * builds the immutable holder. Two of those views are included layouts, and each is handed to the
 * bind method of its own binding class in this package, so a view missing inside either one fails
 * from that class. Any missing view ends in a NullPointerException that names the first absent id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;

import java.util.Objects;

public final class WmPreMeetingWechatPrivateMeetActionLayoutBinding implements ViewBinding {
  /**
   * The view the lookups ran under. When built through inflate this is the caller's parent, so
   * getRoot returns that parent rather than a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCallInMeeting;

  @NonNull
  public final TextView btnQuickMeetingJoin;

  @NonNull
  public final TextView btnSendMeetingInvitation;

  /**
   * Already-bound wrapper for the included view; its inner views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final WmPreMeetingWechatPrivateMeetLayoutBinding layoutWeChatPrivateMeet;

  @NonNull
  public final TextView mInviteWeChatFriends;

  /**
   * Also a nested binding. That class's bind casts this view to ConstraintLayout, so the included
   * view must be one.
   */
  @NonNull
  public final WmPreMeetingWechatPrivateMeetActionViewLayoutBinding meetingActionView;

  @NonNull
  public final RelativeLayout rlInviteWeChatFriends;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCenterTip;

  @NonNull
  public final WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView;

  private WmPreMeetingWechatPrivateMeetActionLayoutBinding(@NonNull View rootView,
      @NonNull TextView btnCallInMeeting, @NonNull TextView btnQuickMeetingJoin,
      @NonNull TextView btnSendMeetingInvitation,
      @NonNull WmPreMeetingWechatPrivateMeetLayoutBinding layoutWeChatPrivateMeet,
      @NonNull TextView mInviteWeChatFriends,
      @NonNull WmPreMeetingWechatPrivateMeetActionViewLayoutBinding meetingActionView,
      @NonNull RelativeLayout rlInviteWeChatFriends, @NonNull TextView tvBottomTip,
      @NonNull TextView tvCenterTip,
      @NonNull WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView) {
    this.rootView = rootView;
    this.btnCallInMeeting = btnCallInMeeting;
    this.btnQuickMeetingJoin = btnQuickMeetingJoin;
    this.btnSendMeetingInvitation = btnSendMeetingInvitation;
    this.layoutWeChatPrivateMeet = layoutWeChatPrivateMeet;
    this.mInviteWeChatFriends = mInviteWeChatFriends;
    this.meetingActionView = meetingActionView;
    this.rlInviteWeChatFriends = rlInviteWeChatFriends;
    this.tvBottomTip = tvBottomTip;
    this.tvCenterTip = tvCenterTip;
    this.weChatMiniProgramActivityIdView = weChatMiniProgramActivityIdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent, and bind then searches that same
    // parent, so a null parent could neither receive the views nor be searched; the check fails
    // fast with the name "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_pre_meeting_wechat_private_meet_action_layout, parent);
    // Binding the parent rather than a freshly returned child is why getRoot hands back the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static WmPreMeetingWechatPrivateMeetActionLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the one that
    // failed. For example, if btnCallInMeeting is found but btnQuickMeetingJoin is not, the block
    // exits with id = R.id.btnQuickMeetingJoin and the later views are never checked.
    missingId: {
      id = R.id.btnCallInMeeting;
      TextView btnCallInMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnCallInMeeting == null) {
        break missingId;
      }

      id = R.id.btnQuickMeetingJoin;
      TextView btnQuickMeetingJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickMeetingJoin == null) {
        break missingId;
      }

      id = R.id.btnSendMeetingInvitation;
      TextView btnSendMeetingInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMeetingInvitation == null) {
        break missingId;
      }

      id = R.id.layoutWeChatPrivateMeet;
      View layoutWeChatPrivateMeet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeChatPrivateMeet == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so a view missing inside it
      // throws from that class first, even if a later view here is also absent.
      WmPreMeetingWechatPrivateMeetLayoutBinding binding_layoutWeChatPrivateMeet = WmPreMeetingWechatPrivateMeetLayoutBinding.bind(layoutWeChatPrivateMeet);

      id = R.id.mInviteWeChatFriends;
      TextView mInviteWeChatFriends = ViewBindings.findChildViewById(rootView, id);
      if (mInviteWeChatFriends == null) {
        break missingId;
      }

      id = R.id.meetingActionView;
      View meetingActionView = ViewBindings.findChildViewById(rootView, id);
      if (meetingActionView == null) {
        break missingId;
      }
      WmPreMeetingWechatPrivateMeetActionViewLayoutBinding binding_meetingActionView = WmPreMeetingWechatPrivateMeetActionViewLayoutBinding.bind(meetingActionView);

      id = R.id.rlInviteWeChatFriends;
      RelativeLayout rlInviteWeChatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteWeChatFriends == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvCenterTip;
      TextView tvCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTip == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView = ViewBindings.findChildViewById(rootView, id);
      if (weChatMiniProgramActivityIdView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field is non-null.
      return new WmPreMeetingWechatPrivateMeetActionLayoutBinding(rootView, btnCallInMeeting,
          btnQuickMeetingJoin, btnSendMeetingInvitation, binding_layoutWeChatPrivateMeet,
          mInviteWeChatFriends, binding_meetingActionView, rlInviteWeChatFriends, tvBottomTip,
          tvCenterTip, weChatMiniProgramActivityIdView);
    }
    // getResourceName turns the int id into its package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
