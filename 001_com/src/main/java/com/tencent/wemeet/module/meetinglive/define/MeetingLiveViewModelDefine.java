/*
 * Integer codes shared with view-model code for the meeting-live module: view model type ids,
 * property ids, action ids and state or enum-style values for live settings, scheduling, meeting
 * info and watching a live stream. Each group is a run of static int constants with a
 * source-retained marker annotation named after it. The same number can appear in several groups,
 * so a code only has meaning together with the group it is used in.
 */
package com.tencent.wemeet.module.meetinglive.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeetingLiveViewModelDefine {
    // viewModel-type
    public static final int kViewModelMeetingLiveIcon = 1;
    public static final int kViewModelMeetingLive = 2;

    public static final int kViewModelMeetingLiveOverseasPlatform = 3;
    public static final int kViewModelMeetingCustomLiveSetting = 4;
    public static final int kViewModelMeetingLiveInfoCard = 5;
    public static final int kViewModelMeetingLivePreview = 6;
    public static final int kViewModelMeetingLiveScheduleSetting = 7;
    public static final int kViewModelMeetingLiveMeetingInfo = 8;
    public static final int kViewModelWatchLiveChatReceiver = 9;
    public static final int kViewModelWatchLiveChatSender = 10;
    public static final int kViewModelWatchLiveVideo = 11;
    public static final int kViewModelWatchLive = 12;
    public static final int kViewModelWatchLiveSummary = 13;

    /**
     * Each marker annotation is empty and has source retention, so it carries no list of allowed
     * values and leaves no trace in class files; it only documents intent where it is placed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingLiveViewModelType {}

    // MeetingLive-action
    public static final int MeetingLive_kActionLiveBtnClick = 1000;
    public static final int MeetingLive_kActionHideTips = 1001;
    public static final int MeetingLive_kActionHideAllItemTips = 1002;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingLiveAction {}

    // property-meetingLive-iconVm
    public static final int Prop_MeetingLiveIconVm_kShowNewState = 1000;
    public static final int Prop_MeetingLiveIconVm_kLiveState = 1001;
    public static final int Prop_MeetingLiveIconVm_kIconEnable = 1002;
    public static final int Prop_MeetingLiveIconVm_kShowBalloonTips = 1003;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMeetingLiveIconVmMeetingLiveIconVm {}

    // property-liveSetting-vm
    public static final int Prop_LiveSettingVm_kUiData = 1100;
    public static final int Prop_LiveSettingVm_kOperatorLiveBtnStyle = 1101;
    public static final int Prop_LiveSettingVm_kOperatorLiveBtnTitle = 1102;
    public static final int Prop_LiveSettingVm_kOperatorLiveBtnEnable = 1103;
    public static final int Prop_LiveSettingVm_kOperatorLiveBtnLoading = 1104;
    public static final int Prop_LiveSettingVm_kWndTitle = 1105;
    public static final int Prop_LiveSettingVm_kUpdateCustomConfigViewUI = 1106;
    public static final int Prop_LiveSettingVm_kCustomConfigViewVisible = 1107;
    public static final int Prop_LiveSettingVm_kUpdateCustomPushUI = 1108;
    public static final int Prop_LiveSettingVm_kAgreeProtocolCheckState = 1109;
    public static final int Prop_LiveSettingVm_kAgreeProtocolCheckEnable = 1110;
    public static final int Prop_LiveSettingVm_kLiveSettingTipsVisible = 1111;
    public static final int Prop_LiveSettingVm_kWndIcon = 1200;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropLiveSettingVmLiveSettingVm {}

    // property-CustomLiveSettingVM-vm
    public static final int Prop_CustomLiveSettingVM_kMapUiData = 1200;
    public static final int Prop_CustomLiveSettingVM_kInputData = 1201;
    public static final int Prop_CustomLiveSettingVM_kLoading = 1202;
    public static final int Prop_CustomLiveSettingVM_kDeleteBtnVisible = 1203;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropCustomLiveSettingVMCustomLiveSettingVM {}

    // property-meetingLive-schedule-vm
    public static final int Prop_MeetingLiveScheduleSettingVm_kMeetingLiveData = 1300;
    public static final int Prop_MeetingLiveScheduleSettingVm_kMeetingLiveCardData = 1301;
    public static final int Prop_MeetingLiveScheduleSettingVm_kRequireScheduleParams = 1302;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMeetingLiveScheduleSettingVmMeetingLiveScheduleSettingVm {}

    // property-meetingLive-meetingInfo-vm
    public static final int Prop_MeetingLiveMeetingInfo_kWatchLiveClick = 1500;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMeetingLiveMeetingInfoMeetingLiveMeetingInfo {}

    // liveSetting-action
    public static final int LiveSetting_kActionLiveBtnClick = 1100;
    public static final int LiveSetting_kActionQuitBtnClick = 1101;
    public static final int LiveSetting_kActionClickLiveAgreement = 1102;
    public static final int LiveSetting_kActionAddCustomLive = 1103;
    public static final int LiveSetting_kActionEditCustomLive = 1104;
    public static final int LiveSetting_kActionChangeCustomLive = 1105;
    public static final int LiveSetting_kActionDeleteCustomLive = 1106;
    public static final int LiveSetting_kActionSwitchCustomLive = 1107;
    /**
     * The declaration order differs from the numbers: StartOverseasLive is 1109 and
     * AgreePrivacyLive is 1108. The number, not the line position, identifies the action.
     */
    public static final int LiveSetting_kActionStartOverseasLive = 1109;
    public static final int LiveSetting_kActionAgreePrivacyLive = 1108;
    public static final int LiveSetting_kActionClickCustomConfigLink = 1110;
    public static final int LiveSetting_kActionLiveTipsClick = 1111;
    public static final int LiveSetting_kActionLiveSetAddButtonHover = 1112;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveSettingAction {}

    // liveSetting-liveButtonStyle-type
    public static final int LiveSetting_kStyleBlue = 0;
    public static final int LiveSetting_kStyleRed = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveSettingLiveButtonStyle {}

    // liveSetting-pushInfoItem-type
    public static final int LiveSetting_kTitle = 0;
    public static final int LiveSetting_kContentItem = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveSettingPushInfoItemType {}

    // liveSettingLink-webView-clickType
    public static final int LiveSetting_kClickTypeCancel = 0;
    public static final int LiveSetting_kClickTypeSave = 1;
    public static final int LiveSetting_kClickTypeReset = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveSettingLiveSettingWebViewClickType {}

    // CustomLiveSetting-action
    public static final int CustomLiveSetting_kActionChangeCustomLive = 1200;
    public static final int CustomLiveSetting_kActionDeleteCustomLive = 1201;
    public static final int CustomLiveSetting_kActionClickWechatChannelsHelper = 1202;
    public static final int CustomLiveSetting_kActionClickHowToPushToWechatChannels = 1203;
    public static final int CustomLiveSetting_kActionClickPushUrlTipsLink = 1204;
    public static final int CustomLiveSetting_kActionClickBack = 1205;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomLiveSettingAction {}

    // CustomLiveSetting-push-type
    public static final int CustomLiveSetting_kCustomPushType = 0;
    public static final int CustomLiveSetting_kWechatChannelsPushType = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomLiveSettingpushType {}

    // Meeting-Live-Schedule-Setting-action
    public static final int MeetingLiveScheduleSetting_kActionMeetingLiveSettingClick = 1300;
    public static final int MeetingLiveScheduleSetting_kActionMeetingLiveDeleteClick = 1301;
    public static final int MeetingLiveScheduleSetting_kActionSetScheduleParams = 1302;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingLiveScheduleSettingAction {}

    // Meeting-Live-Meeting-Info-action
    public static final int MeetingLiveMeetingInfo_kActionWatchLiveClick = 1400;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingLiveMeetingInfoAction {}

    // Meeting-Live-Meeting-Info-State
    public static final int MeetingLiveMeetingInfo_kStateLoading = 1;
    public static final int MeetingLiveMeetingInfo_kStateDataUpdate = 2;
    public static final int MeetingLiveMeetingInfo_kStateError = 3;
    public static final int MeetingLiveMeetingInfo_kStateDestroy = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingLiveMeetingInfoState {}

    // watch-live-state
    public static final int WatchLive_kStateError = -1;
    public static final int WatchLive_kStateLoading = 0;
    public static final int WatchLive_kStateNotBegin = 1;
    public static final int WatchLive_kStateLiving = 2;
    public static final int WatchLive_kStateEnded = 3;
    public static final int WatchLive_kStateReLoadLive = 4;
    public static final int WatchLive_kStateAuthByPassword = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveState {}

    // watch-live-password-state
    public static final int WatchLive_kPasswordStateSuccess = 1;
    public static final int WatchLive_kPasswordStateError = 2;
    public static final int WatchLive_kPasswordStateFrequencyLimit = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLivePasswordState {}

    // watch-live-pageFromType
    public static final int WatchLive_kPageFromTypeWebLive = 1;
    public static final int WatchLive_kPageFromTypeMeetingInfoPage = 2;
    public static final int WatchLive_kPageFromTypeLoginPage = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLivePageFromType {}

    // watch-live-WatchLiveVideo-state
    public static final int WatchLive_WatchLiveVideo_kStateError = -1;
    public static final int WatchLive_WatchLiveVideo_kStateNotBegin = 0;
    public static final int WatchLive_WatchLiveVideo_kStateStartLoad = 1;
    public static final int WatchLive_WatchLiveVideo_kStateLoading = 2;
    public static final int WatchLive_WatchLiveVideo_kStatePlaying = 3;
    public static final int WatchLive_WatchLiveVideo_kStateEnded = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveWatchLiveVideoState {}

    // watch-live-action-sheet-type
    public static final int WatchLive_kActionSheetExitLeaveRoom = 1;
    public static final int WatchLive_kActionSheetCancelExit = 2;
    public static final int WatchLive_kActionSheetMoreReportLive = 3;
    public static final int WatchLive_kActionSheetCancelMore = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveActionSheet {}

    // watch-live-orientation
    public static final int WatchLive_kUndefined = 0;
    public static final int WatchLive_kPortrait = 1;
    public static final int WatchLive_kLandScape = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveOrientation {}

    // watch-live-ui-segment-index-type
    public static final int WatchLive_kUISegmentChat = 100;
    public static final int WatchLive_kUISegmentSummary = 101;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveUISegmentIndex {}

    // watch-live-action-type
    public static final int WatchLive_kUIControlActionVideoScreenTap = 0;
    public static final int WatchLive_kUIControlActionLeaveButton = 1;
    public static final int WatchLive_kUIControlActionShareButton = 2;
    public static final int WatchLive_kUIControlActionMoreButton = 3;
    public static final int WatchLive_kUIControlActionBulletButton = 4;
    public static final int WatchLive_kUIControlActionRotateButton = 5;
    public static final int WatchLive_kUIControlActionBeginEditTextField = 6;
    public static final int WatchLive_kUIControlActionEndEditTextField = 7;
    public static final int WatchLive_kUIControlActionSegmentChat = 8;
    public static final int WatchLive_kUIControlActionSegmentSummary = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveUIControlAction {}
}
