/*
 * Turns the in-meeting screen layout into typed references: inflate builds
 * R.layout.wm_activity_in_meeting and hands the tree to bind, which looks up each required child
 * by id in a fixed order and passes them all to the private constructor. The root must be an
 * InMeetingView and is exposed both by getRoot() and by the field inMeetingRootView. The included
 * layouts under driveModeContent and layoutPlayer are wrapped in their own binding classes, and
 * five children are ViewStubs kept in their uninflated form. bind either returns a binding with
 * every field set or throws at the first absent child, naming its id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.media.GuideFloatingView;
import com.tencent.wemeet.sdk.media.InMeetingPlayerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InvitationStatusBarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.WaitingRoomNotificationView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingMainContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingTopContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSolicitudeTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipPanel;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.FloatingMicFrame;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.InMeetingHandsupCountView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.CornerButtonGroup;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notify.CommonNotifyView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.roomswitch.RoomSwitchView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionTips;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;
import com.tencent.wemeet.sdk.view.LikeAnimPlayer;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor, and none is null because bind refuses to build an instance when any lookup fails.
 */
public final class WmActivityInMeetingBinding implements ViewBinding {
  /**
   * The tree root returned by getRoot(); bind stores this same object again in inMeetingRootView.
   */
  @NonNull
  private final InMeetingView rootView;

  @NonNull
  public final BindWeChatView bindWeChatView;

  @NonNull
  public final FrameLayout captionFrame;

  /**
   * This field keeps the ViewStub object itself, and the same holds for the other ViewStub fields
   * below. Once a stub is inflated, Android removes it from the hierarchy and puts the inflated
   * view in its place. Later access should therefore go through the view that ViewStub.inflate()
   * returns, not through this field.
   */
  @NonNull
  public final ViewStub clInmeetingCaptionStub;

  @NonNull
  public final ConstraintLayout clRedPacketPersisentEnter;

  @NonNull
  public final CommonNotifyView commonNotifyView;

  @NonNull
  public final CornerButtonGroup cornerButtons;

  /**
   * Holds a nested binding made by WmInMeetingDriveModelBinding.bind on the child with id
   * driveModeContent. Views inside that included layout are reached through this object, not by
   * further lookups in this class.
   */
  @NonNull
  public final WmInMeetingDriveModelBinding driveModeContent;

  @NonNull
  public final InMeetingFloatContainerView floatContainer;

  @NonNull
  public final FloatingMicFrame floatingMicFrame;

  @NonNull
  public final GuideFloatingView guideFloatingView;

  @NonNull
  public final InMeetingHandsupCountView inMeetingHandsupCount;

  @NonNull
  public final InMeetingHandupTipsView inMeetingHandupTipsView;

  @NonNull
  public final InMeetingPlayerView inMeetingPlayerLogicView;

  /**
   * Not found by id: this is the root view cast to InMeetingView, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final InMeetingView inMeetingRootView;

  @NonNull
  public final InvitationStatusBarView invitationStatusBarView;

  @NonNull
  public final ImageView ivRedPacketResidentEnter;

  /**
   * Like driveModeContent, this is a nested binding built from the child with id layoutPlayer.
   */
  @NonNull
  public final WmLayoutPlayerViewBinding layoutPlayer;

  @NonNull
  public final LikeAnimPlayer likeAnimPlayer;

  @NonNull
  public final ProgressBar loadingDialogImage;

  @NonNull
  public final InMeetingMainContainerView mainContainer;

  @NonNull
  public final TextView qualityTipsView;

  @NonNull
  public final InMeetingTipPanel rlInMeetingTip;

  @NonNull
  public final InMeetingToolbarModuleView rlInMeetingToolBar;

  @NonNull
  public final InMeetingTopPanel rlInMeetingTop;

  @NonNull
  public final ViewStub rlInMeetingTopLocationView;

  @NonNull
  public final ViewStub rlInMeetingWhiteBoardStub;

  @NonNull
  public final ViewStub rlInmeetingCooperationStub;

  @NonNull
  public final RoomSwitchView roomSwitchView;

  @NonNull
  public final ViewStub screenShareInitInRoomsSub;

  @NonNull
  public final InMeetingSolicitudeTipsView solicitudeTipsView;

  @NonNull
  public final InMeetingTopContainerView topContainer;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRedPacketNums;

  @NonNull
  public final RelativeLayout viewLoading;

  @NonNull
  public final WaitingRoomNotificationView waitingRoomNtfView;

  @NonNull
  public final WebinarPermissionTips webinarPermissionTips;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private WmActivityInMeetingBinding(@NonNull InMeetingView rootView,
      @NonNull BindWeChatView bindWeChatView, @NonNull FrameLayout captionFrame,
      @NonNull ViewStub clInmeetingCaptionStub,
      @NonNull ConstraintLayout clRedPacketPersisentEnter,
      @NonNull CommonNotifyView commonNotifyView, @NonNull CornerButtonGroup cornerButtons,
      @NonNull WmInMeetingDriveModelBinding driveModeContent,
      @NonNull InMeetingFloatContainerView floatContainer, @NonNull FloatingMicFrame floatingMicFrame,
      @NonNull GuideFloatingView guideFloatingView,
      @NonNull InMeetingHandsupCountView inMeetingHandsupCount,
      @NonNull InMeetingHandupTipsView inMeetingHandupTipsView,
      @NonNull InMeetingPlayerView inMeetingPlayerLogicView,
      @NonNull InMeetingView inMeetingRootView,
      @NonNull InvitationStatusBarView invitationStatusBarView,
      @NonNull ImageView ivRedPacketResidentEnter, @NonNull WmLayoutPlayerViewBinding layoutPlayer,
      @NonNull LikeAnimPlayer likeAnimPlayer, @NonNull ProgressBar loadingDialogImage,
      @NonNull InMeetingMainContainerView mainContainer, @NonNull TextView qualityTipsView,
      @NonNull InMeetingTipPanel rlInMeetingTip,
      @NonNull InMeetingToolbarModuleView rlInMeetingToolBar,
      @NonNull InMeetingTopPanel rlInMeetingTop, @NonNull ViewStub rlInMeetingTopLocationView,
      @NonNull ViewStub rlInMeetingWhiteBoardStub,
      @NonNull ViewStub rlInmeetingCooperationStub, @NonNull RoomSwitchView roomSwitchView,
      @NonNull ViewStub screenShareInitInRoomsSub,
      @NonNull InMeetingSolicitudeTipsView solicitudeTipsView,
      @NonNull InMeetingTopContainerView topContainer, @NonNull TextView tvLoading,
      @NonNull TextView tvRedPacketNums, @NonNull RelativeLayout viewLoading,
      @NonNull WaitingRoomNotificationView waitingRoomNtfView,
      @NonNull WebinarPermissionTips webinarPermissionTips) {
    this.rootView = rootView;
    this.bindWeChatView = bindWeChatView;
    this.captionFrame = captionFrame;
    this.clInmeetingCaptionStub = clInmeetingCaptionStub;
    this.clRedPacketPersisentEnter = clRedPacketPersisentEnter;
    this.commonNotifyView = commonNotifyView;
    this.cornerButtons = cornerButtons;
    this.driveModeContent = driveModeContent;
    this.floatContainer = floatContainer;
    this.floatingMicFrame = floatingMicFrame;
    this.guideFloatingView = guideFloatingView;
    this.inMeetingHandsupCount = inMeetingHandsupCount;
    this.inMeetingHandupTipsView = inMeetingHandupTipsView;
    this.inMeetingPlayerLogicView = inMeetingPlayerLogicView;
    this.inMeetingRootView = inMeetingRootView;
    this.invitationStatusBarView = invitationStatusBarView;
    this.ivRedPacketResidentEnter = ivRedPacketResidentEnter;
    this.layoutPlayer = layoutPlayer;
    this.likeAnimPlayer = likeAnimPlayer;
    this.loadingDialogImage = loadingDialogImage;
    this.mainContainer = mainContainer;
    this.qualityTipsView = qualityTipsView;
    this.rlInMeetingTip = rlInMeetingTip;
    this.rlInMeetingToolBar = rlInMeetingToolBar;
    this.rlInMeetingTop = rlInMeetingTop;
    this.rlInMeetingTopLocationView = rlInMeetingTopLocationView;
    this.rlInMeetingWhiteBoardStub = rlInMeetingWhiteBoardStub;
    this.rlInmeetingCooperationStub = rlInmeetingCooperationStub;
    this.roomSwitchView = roomSwitchView;
    this.screenShareInitInRoomsSub = screenShareInitInRoomsSub;
    this.solicitudeTipsView = solicitudeTipsView;
    this.topContainer = topContainer;
    this.tvLoading = tvLoading;
    this.tvRedPacketNums = tvRedPacketNums;
    this.viewLoading = viewLoading;
    this.waitingRoomNtfView = waitingRoomNtfView;
    this.webinarPermissionTips = webinarPermissionTips;
  }

  /**
   * Returns the root with its concrete InMeetingView type, narrower than the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public InMeetingView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static WmActivityInMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityInMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the value returned
    // here is the inflated layout and not the parent. Passing parent still lets the inflater build
    // layout params that match it.
    View root = inflater.inflate(R.layout.wm_activity_in_meeting, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static WmActivityInMeetingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing child can be reported by name.
    int id;
    // The labeled block is the single exit for failure. Every null lookup breaks out of it with id
    // still holding the id that failed, and only a full pass reaches the return inside it. Because
    // lookups run in a fixed order, only the first missing child in this sequence is reported. For
    // example, if captionFrame and cornerButtons are both absent, id is R.id.captionFrame at the
    // break.
    missingId: {
      id = R.id.bindWeChatView;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The result is assigned to the declared type, so a view with the right id but the wrong
      // class fails with ClassCastException, not with the missing-view error.
      BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (bindWeChatView == null) {
        break missingId;
      }

      id = R.id.captionFrame;
      FrameLayout captionFrame = ViewBindings.findChildViewById(rootView, id);
      if (captionFrame == null) {
        break missingId;
      }

      id = R.id.clInmeetingCaptionStub;
      ViewStub clInmeetingCaptionStub = ViewBindings.findChildViewById(rootView, id);
      if (clInmeetingCaptionStub == null) {
        break missingId;
      }

      id = R.id.clRedPacketPersisentEnter;
      ConstraintLayout clRedPacketPersisentEnter = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacketPersisentEnter == null) {
        break missingId;
      }

      id = R.id.commonNotifyView;
      CommonNotifyView commonNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (commonNotifyView == null) {
        break missingId;
      }

      id = R.id.cornerButtons;
      CornerButtonGroup cornerButtons = ViewBindings.findChildViewById(rootView, id);
      if (cornerButtons == null) {
        break missingId;
      }

      id = R.id.driveModeContent;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind on the next line.
      View driveModeContent = ViewBindings.findChildViewById(rootView, id);
      if (driveModeContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged; it does not
      // pass through the missingId exit, so id is not used to name it.
      WmInMeetingDriveModelBinding binding_driveModeContent = WmInMeetingDriveModelBinding.bind(driveModeContent);

      id = R.id.floatContainer;
      InMeetingFloatContainerView floatContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.floatingMicFrame;
      FloatingMicFrame floatingMicFrame = ViewBindings.findChildViewById(rootView, id);
      if (floatingMicFrame == null) {
        break missingId;
      }

      id = R.id.guideFloatingView;
      GuideFloatingView guideFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (guideFloatingView == null) {
        break missingId;
      }

      id = R.id.inMeetingHandsupCount;
      InMeetingHandsupCountView inMeetingHandsupCount = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingHandsupCount == null) {
        break missingId;
      }

      id = R.id.inMeetingHandupTipsView;
      InMeetingHandupTipsView inMeetingHandupTipsView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingHandupTipsView == null) {
        break missingId;
      }

      id = R.id.inMeetingPlayerLogicView;
      InMeetingPlayerView inMeetingPlayerLogicView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingPlayerLogicView == null) {
        break missingId;
      }

      // Not a lookup, so id keeps its previous value. If rootView is not an InMeetingView, this
      // cast throws ClassCastException instead of the missing-view error.
      InMeetingView inMeetingRootView = (InMeetingView) rootView;

      id = R.id.invitationStatusBarView;
      InvitationStatusBarView invitationStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatusBarView == null) {
        break missingId;
      }

      id = R.id.ivRedPacketResidentEnter;
      ImageView ivRedPacketResidentEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketResidentEnter == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      // Same pattern as driveModeContent: the child must exist, and is then wrapped in its own
      // binding.
      WmLayoutPlayerViewBinding binding_layoutPlayer = WmLayoutPlayerViewBinding.bind(layoutPlayer);

      id = R.id.likeAnimPlayer;
      LikeAnimPlayer likeAnimPlayer = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimPlayer == null) {
        break missingId;
      }

      id = R.id.loadingDialogImage;
      ProgressBar loadingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImage == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      InMeetingMainContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.qualityTipsView;
      TextView qualityTipsView = ViewBindings.findChildViewById(rootView, id);
      if (qualityTipsView == null) {
        break missingId;
      }

      id = R.id.rlInMeetingTip;
      InMeetingTipPanel rlInMeetingTip = ViewBindings.findChildViewById(rootView, id);
      if (rlInMeetingTip == null) {
        break missingId;
      }

      id = R.id.rlInMeetingToolBar;
      InMeetingToolbarModuleView rlInMeetingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlInMeetingToolBar == null) {
        break missingId;
      }

      id = R.id.rlInMeetingTop;
      InMeetingTopPanel rlInMeetingTop = ViewBindings.findChildViewById(rootView, id);
      if (rlInMeetingTop == null) {
        break missingId;
      }
      // Stub lookups succeed only while the stubs are still in the tree, so bind is meant for a
      // freshly inflated layout. After a stub has been inflated, its id no longer resolves here
      // unless the inflated view takes over the same id, and bind would then report it missing.
      id = R.id.rlInMeetingTopLocationView;
      ViewStub rlInMeetingTopLocationView = ViewBindings.findChildViewById(rootView, id);
      if (rlInMeetingTopLocationView == null) {
        break missingId;
      }

      id = R.id.rlInMeetingWhiteBoardStub;
      ViewStub rlInMeetingWhiteBoardStub = ViewBindings.findChildViewById(rootView, id);
      if (rlInMeetingWhiteBoardStub == null) {
        break missingId;
      }

      id = R.id.rlInmeetingCooperationStub;
      ViewStub rlInmeetingCooperationStub = ViewBindings.findChildViewById(rootView, id);
      if (rlInmeetingCooperationStub == null) {
        break missingId;
      }

      id = R.id.roomSwitchView;
      RoomSwitchView roomSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (roomSwitchView == null) {
        break missingId;
      }

      id = R.id.screenShareInitInRoomsSub;
      ViewStub screenShareInitInRoomsSub = ViewBindings.findChildViewById(rootView, id);
      if (screenShareInitInRoomsSub == null) {
        break missingId;
      }

      id = R.id.solicitudeTipsView;
      InMeetingSolicitudeTipsView solicitudeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (solicitudeTipsView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      InMeetingTopContainerView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvRedPacketNums;
      TextView tvRedPacketNums = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketNums == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.waitingRoomNtfView;
      WaitingRoomNotificationView waitingRoomNtfView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNtfView == null) {
        break missingId;
      }

      id = R.id.webinarPermissionTips;
      WebinarPermissionTips webinarPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionTips == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as inMeetingRootView, and both are the same cast
      // object.
      return new WmActivityInMeetingBinding((InMeetingView) rootView, bindWeChatView, captionFrame,
          clInmeetingCaptionStub, clRedPacketPersisentEnter, commonNotifyView, cornerButtons,
          binding_driveModeContent, floatContainer, floatingMicFrame, guideFloatingView,
          inMeetingHandsupCount, inMeetingHandupTipsView, inMeetingPlayerLogicView,
          inMeetingRootView, invitationStatusBarView, ivRedPacketResidentEnter, binding_layoutPlayer,
          likeAnimPlayer, loadingDialogImage, mainContainer, qualityTipsView, rlInMeetingTip,
          rlInMeetingToolBar, rlInMeetingTop, rlInMeetingTopLocationView, rlInMeetingWhiteBoardStub,
          rlInmeetingCooperationStub, roomSwitchView, screenShareInitInRoomsSub,
          solicitudeTipsView, topContainer, tvLoading, tvRedPacketNums, viewLoading,
          waitingRoomNtfView, webinarPermissionTips);
    }
    // Reached only through a break. getResourceName turns the failed id into its resource name, of
    // the form package:id/entry, for the message; if the id has no name, getResourceName itself
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an unchecked NullPointerException that carries that name;
    // nothing is returned and no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
