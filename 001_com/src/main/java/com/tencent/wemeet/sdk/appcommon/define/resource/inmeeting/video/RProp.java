/*
 * Defines int property ids for video view models and views, grouped under source-retained marker
 * annotations, one annotation per group. Each group takes its own block of one hundred values:
 * VideoVm starts at 370000, VideoItemVm at 370100, and so on up to VideoSmallView at 370800. This
 * keeps ids unique across all nine groups, and a group's offset within its block is the id minus
 * the block base.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    /**
     * Source retention means this marker exists only in source and adds nothing to the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoVmVideoVm {}
    /**
     * VideoVm ids run from 370000 to 370046 with no gaps, and an id at or above 370100 would fall
     * in the VideoItemVm block. These compile-time constants are copied into every class that uses
     * them, so a renumbering applies only once those classes are rebuilt.
     */
    public static final int VideoVm_kUserList = 370000;
    public static final int VideoVm_kTileMaxCount = 370002;
    public static final int VideoVm_kBigView = 370003;
    /**
     * Declared after 370002 and 370003 but numbered 370001, because the numbers, not the line
     * order, define the sequence.
     */
    public static final int VideoVm_kNormalUserList = 370001;
    public static final int VideoVm_kVideoMode = 370004;
    public static final int VideoVm_kRefreshVideoView = 370005;
    public static final int VideoVm_kShowToggleLandscapeView = 370006;
    public static final int VideoVm_kToggleLandscape = 370007;
    public static final int VideoVm_kVirtualBGUpdate = 370008;
    public static final int VideoVm_kIndicatorInfo = 370009;
    public static final int VideoVm_kSelfIndex = 370010;
    public static final int VideoVm_kLockButtonInfo = 370011;
    public static final int VideoVm_kShowBrandIcon = 370012;
    public static final int VideoVm_kIsFullScreen = 370013;
    public static final int VideoVm_kMobileSecondPageType = 370014;
    public static final int VideoVm_kSmallViewHidden = 370015;
    public static final int VideoVm_kIsShowRecordIcon = 370016;
    public static final int VideoVm_kIsToolbarHold = 370017;
    public static final int VideoVm_kIsUIConfigOpenGrid33 = 370018;
    public static final int VideoVm_kShowParticipateCooperationIcon = 370019;
    public static final int VideoVm_kIsGalleryPositionRightUnfold = 370020;
    public static final int VideoVm_kIsGalleryPositionTopUnfold = 370021;
    public static final int VideoVm_kIsPullButtonForHorizontalViewVisible = 370022;
    public static final int VideoVm_kIsPullButtonForVerticalViewVisible = 370023;
    public static final int VideoVm_kCanDragIconVisible = 370024;
    public static final int VideoVm_kHorizontalViewHeight = 370025;
    public static final int VideoVm_kVerticalViewWidth = 370026;
    public static final int VideoVm_kVerticalViewMaxAndMinWidth = 370027;
    public static final int VideoVm_kShowParticipateCooperationBoardView = 370028;
    public static final int VideoVm_kIpadLayoutMode = 370029;
    public static final int VideoVm_kIpadShowLineModeView = 370030;
    public static final int VideoVm_kIpadShowGifTipsFirstSmallVideoView = 370031;
    public static final int VideoVm_kMobileLayoutModeState = 370032;
    public static final int VideoVm_kShowMobileLayoutModeSelectView = 370033;
    public static final int VideoVm_kUseNewRender = 370034;
    public static final int VideoVm_kIsVerticalListDragged = 370035;
    public static final int VideoVm_kPresenterBigViewForSidebarVisible = 370036;
    public static final int VideoVm_kImmersiveMode = 370037;
    public static final int VideoVm_kShowFloatingVideoListView = 370038;
    public static final int VideoVm_kCanOnlySwitchToPresenterModeViaScroll = 370039;
    public static final int VideoVm_kVoiceActivatedSwitchUpdated = 370040;
    public static final int VideoVm_kHasScreen = 370041;
    public static final int VideoVm_kIsMeetingWebinar = 370042;
    public static final int VideoVm_kSmallViewHiddenState = 370043;
    public static final int VideoVm_kSmallViewData = 370044;
    public static final int VideoVm_kSmallVideoTips = 370045;
    public static final int VideoVm_kFixSmallVideoLocationShowWebApp = 370046;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoItemVmVideoItemVm {}
    /**
     * VideoItemVm ids run from 370100 to 370117 without gaps. For example, RotationDegree is
     * 370113, which is offset 13 from the block base.
     */
    public static final int VideoItemVm_kUserInfo = 370100;
    public static final int VideoItemVm_kUserInfoVisible = 370101;
    /**
     * Shares its name suffix with RenderVm_kMirrorHorizSwitch but carries a different id, 370102
     * against 370600, so one cannot stand in for the other.
     */
    public static final int VideoItemVm_kMirrorHorizSwitch = 370102;
    public static final int VideoItemVm_kUploadVideoInfoSwitch = 370103;
    public static final int VideoItemVm_kSIInfoUpdate = 370104;
    public static final int VideoItemVm_kVideoDebugInfo = 370105;
    public static final int VideoItemVm_kVideoCooperationSave = 370106;
    public static final int VideoItemVm_kVideoCooperationStateChange = 370107;
    public static final int VideoItemVm_kSetScreenZoomScale = 370108;
    public static final int VideoItemVm_kCooperationToolTypeIsMouseStatus = 370109;
    public static final int VideoItemVm_kCursorPath = 370110;
    public static final int VideoItemVm_kWatermarkSize = 370111;
    public static final int VideoItemVm_kMultiScreenLockButtonAvailable = 370112;
    public static final int VideoItemVm_kRotationDegree = 370113;
    /**
     * The start, stop and modify ids are consecutive, from 370114 to 370116.
     */
    public static final int VideoItemVm_kRecevierPicInPicStart = 370114;
    public static final int VideoItemVm_kRecevierPicInPicStop = 370115;
    public static final int VideoItemVm_kRecevierPicInPicModify = 370116;
    public static final int VideoItemVm_kVideoRenderImageFrameChanged = 370117;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoConnectMenuVmVideoConnectMenuVm {}
    /**
     * This block uses only two ids, 370200 and 370201.
     */
    public static final int VideoConnectMenuVm_kVideoCfgMenuList = 370200;
    public static final int VideoConnectMenuVm_kVirtualBackgroundNewVersionTipsVisible = 370201;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropHideNoVideoMeetingUserVmHideNoVideoMeetingUserVm {}
    /**
     * Block 370300 holds just two ids.
     */
    public static final int HideNoVideoMeetingUserVm_kUIData = 370300;
    public static final int HideNoVideoMeetingUserVm_kShowHideNoVideoMeetingUserOpt = 370301;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoTwoMembersVideoTwoMembers {}
    /**
     * VideoTwoMembers_kBigView is 370400, distinct from VideoVm_kBigView at 370003, so each
     * big-view id belongs only to its own group.
     */
    public static final int VideoTwoMembers_kBigView = 370400;
    public static final int VideoTwoMembers_kSmallView = 370401;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoLoadingVmVideoLoadingVm {}
    /**
     * The loading group has a single id, 370500, which sits at its block base.
     */
    public static final int VideoLoadingVm_kHidden = 370500;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRenderVmRenderVm {}
    /**
     * Sits at block base 370600 as the render group's only id.
     */
    public static final int RenderVm_kMirrorHorizSwitch = 370600;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoFloatingListViewUI {}
    /**
     * Floating list ids run from 370700 to 370706. The four show modes take the first four values,
     * and the speaker-name and mic updates follow.
     */
    public static final int VideoFloatingListView_kShowOnlyOneVideo = 370700;
    public static final int VideoFloatingListView_kShowTopButtonsAndOneVideo = 370701;
    public static final int VideoFloatingListView_kShowOnlyVideos = 370702;
    public static final int VideoFloatingListView_kShowTopButtonsAndVideos = 370703;
    public static final int VideoFloatingListView_kShowOnlySpeakers = 370704;
    public static final int VideoFloatingListView_kUpdateSpeakerNames = 370705;
    public static final int VideoFloatingListView_kUpdateMicInfo = 370706;
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoSmallViewUI {}
    /**
     * This is the highest block base in the class, 370800, and the group's single id is the base
     * itself.
     */
    public static final int VideoSmallView_kHasVideo = 370800;
}
