/*
 * Defines integer identifiers in named groups: view model kinds, meeting scheduling options, push
 * sources and types, application actions and states, binding and app-open results, and small sets
 * for images, permission dialogs, settings list items and login page origins. Each group is a run
 * of public static final int fields, most of them preceded by an empty annotation type with source
 * retention that names the group. Those annotation types have no members, are not kept in the
 * compiled class file, and nothing here attaches them to the fields, so they do not check what int
 * a caller passes. The same numbers repeat across groups (1 alone appears in nine of them), so an
 * int here only has meaning together with the group the receiving code expects. There are no
 * methods and no mutable state.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static constants. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it. Changing a number here reaches a caller only after that caller is
 * recompiled.
 */
public class ViewModelDefine {

    /* ViewModel Type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewModelType {
    }
    /**
     * View model kinds. Values run from 1 to 268 with gaps and are not declared in ascending
     * order. Checked one by one, no two fields in this group share a value. A new id therefore has
     * to be checked against the whole list, not just the neighbouring lines, because a clash would
     * make two kinds indistinguishable. Note that 1 is also Application_kActionCreate and
     * Application_kStateCreated, so a view model id cannot be told apart from those by value
     * alone.
     */
    public static final int kViewModelApplication = 1;
    public static final int kViewModelAvatarPreview = 2;
    public static final int kViewModelImageEditor = 3;
    public static final int kViewModelBottomBar = 4;
    public static final int kViewModelPermissionDialog = 5;
    public static final int kViewModelPackage = 6;
    public static final int kViewModelAuthorize = 7;
    public static final int kViewModelMain = 8;
    public static final int kViewModelToolbar = 11;
    public static final int kViewModelHomeMeetingList = 12;
    public static final int kViewModelHomeNavigation = 13;
    public static final int kViewModelAvatar = 14;
    public static final int kViewModelInMeeting = 16;
    public static final int kViewModelInMeetingTips = 17;
    public static final int kViewModelInmeetingStatusBase = 18;
    public static final int kViewModelInmeetingSimpleStatus = 19;
    public static final int kViewModelInmeetingStatus = 20;
    public static final int kViewModelHandsup = 21;
    public static final int kViewModelPstnGuide = 22;
    public static final int kViewModelMic = 23;
    public static final int kViewModelScheduleQueryContact = 25;
    public static final int kViewModelAudioConnectPstnIn = 27;
    public static final int kViewModelAudioConnectPstnOut = 28;
    public static final int kViewModelAudioConnectVoip = 29;
    public static final int kViewModelToolbarMic = 30;
    public static final int kViewModelToolbarMember = 31;
    public static final int kViewModelMeetingHostControl = 33;
    public static final int kViewModelMeetingDockWnd = 38;
    public static final int kViewModelDocsWebview = 41;
    public static final int kViewModelMeetingRoomSelect = 42;
    public static final int kViewModelWebview = 49;
    public static final int kViewModelAiSettings = 51;
    public static final int kViewModelImage = 52;
    public static final int kViewModelPayWebview = 54;
    public static final int kViewModelAppMenu = 55;
    public static final int kViewModelCustomStatusbar = 56;
    public static final int kViewModelQualityMonitorNetworkDetect = 60;
    public static final int kViewModelDeviceSensor = 61;
    public static final int kViewModelRender = 62;
    public static final int kViewModelFloatSpeakingWnd = 69;
    public static final int kViewModelInMeetingFloatMic = 72;
    public static final int kViewModelQueryContact = 73;
    public static final int kViewModelQueryCountryCode = 74;
    public static final int kViewModelLoading = 76;
    public static final int kViewModelMeetingLimitNotice = 80;
    public static final int kViewModelStatefulSmsCode = 81;
    public static final int kViewModelShowJoinLimitAlert = 82;
    public static final int kViewModelPrivilege = 84;
    public static final int kViewModelMeetingSettingBase = 85;
    public static final int kViewModelWaitingRoomNotification = 87;
    public static final int kViewModelFaceRecognition = 96;
    /**
     * Declared after 96 although its value is 94; declaration order has no effect on anything,
     * only the value counts.
     */
    public static final int kViewModelMeetingControlMembership = 94;
    public static final int kViewModelWeworkAuth = 99;
    public static final int kViewModelScheduleInviteWework = 100;
    public static final int kViewModelMeetingInfoShortcut = 101;
    public static final int kViewModelAnnouncement = 104;
    public static final int kViewModelUpgrade = 105;
    public static final int kViewModelJoinFromNotification = 106;
    public static final int kViewModelPstnJoin = 114;
    public static final int kViewModelActivityId = 115;
    /**
     * 113, 111 and 110 here come after 114 and 115, so scanning upward from the previous line does
     * not reveal the largest id in use.
     */
    public static final int kViewModelScheduleInvite = 113;
    public static final int kViewModelHideNoVideoMeetingUser = 111;
    public static final int kViewModelSolicitudeTips = 110;
    public static final int kViewModelLiveRecordList = 116;
    public static final int kViewModelLiveRecordPlay = 117;
    public static final int kViewModelTestFlight = 119;
    public static final int kViewModelWindowDrag = 120;
    public static final int kViewModelHomeRedDot = 127;
    public static final int kViewModelSwitchDefaultLayout = 124;
    public static final int kViewModelSwitchLayoutButton = 125;
    public static final int kViewModelMeetingCustomLayoutStoredList = 126;
    public static final int kViewModelMessageCenterEntrance = 128;
    public static final int kViewModelMeetingDialogStat = 131;
    public static final int kViewModelInMeetingBase = 137;
    public static final int kViewModelInMeetingSecondary = 138;
    public static final int kViewModelDesktopTips = 147;
    public static final int kViewModelTray = 149;
    public static final int kViewModelTrayMenu = 150;
    public static final int kViewModelMessageCenterRedDotControl = 153;
    public static final int kViewModelCommonRedDot = 157;
    public static final int kViewModelPracticeCenter = 158;
    public static final int kViewModelAfterMeetingGuide = 159;
    public static final int kViewModelAfterMeetingAward = 160;
    public static final int kViewModelMeetingQrcodeShare = 173;
    public static final int kViewModelDebugAssistantEntrance = 174;
    public static final int kViewModelPictureInPictureRecv = 175;
    public static final int kViewModelCapacityCardList = 176;
    public static final int kViewModelRecordNotify = 177;
    public static final int kViewModelContributes = 178;
    public static final int kViewModelRaiseHandNotifyTips = 179;
    public static final int kViewModelRaiseHandMemberList = 180;
    public static final int kViewModelRaiseHandListMenu = 181;
    public static final int kViewModelChattingTopbar = 183;
    public static final int kViewModelSelect = 192;
    public static final int kViewModelMeetingControlMuteOnJoin = 193;
    public static final int kViewModelRaiseHandListItem = 195;
    public static final int kViewModelApplyPermissionTips = 196;
    public static final int kViewModelApplyPermissionList = 197;
    public static final int kViewModelMyPermissionTips = 198;
    public static final int kViewModelMeetingMemberTopbar = 200;
    public static final int kViewModelMembersListRaiseHandTips = 201;
    public static final int kViewModelCloudRecordSetting = 202;
    public static final int kViewModelShortcut = 204;
    public static final int kViewModelSecurityTips = 207;
    public static final int kViewModelMeetingSummary = 208;
    public static final int kViewModelRoomSwitching = 209;
    public static final int kViewModelUnfoldVoiceActivited = 210;
    /**
     * The list jumps back to 163, 164 and 144 before continuing at 234. Values such as 211 to 214
     * are not assigned to any view model field in this class.
     */
    public static final int kViewModelMultiScreenLockButton = 163;
    public static final int kViewModelBindWechat = 164;
    public static final int kViewModelBrandIcon = 144;
    public static final int kViewModelCaptionTextScreenFloatContainer = 234;
    public static final int kViewModelBackgroundMeetingBanner = 240;
    public static final int kViewModelNetworkInfo = 241;
    public static final int kViewModelExternalAuth = 242;
    public static final int kViewModelMiniSpeakerWnd = 243;
    public static final int kViewModelVoiceActivatedContainer = 244;
    public static final int kViewModelRebindPhone = 245;
    public static final int kViewModelRebindPhoneVerifyOldPhone = 246;
    public static final int kViewModelDriveMode = 247;
    public static final int kViewModelInviteUser = 233;
    public static final int kViewModelAfterMeetingFeedbackMeetingExperience = 223;
    public static final int kViewModelInMeetingFloatContainer = 224;
    public static final int kViewModelSpeakingFloatBar = 225;
    public static final int kViewModelInMeetingMainContainer = 227;
    public static final int kViewModelPadVideoLayoutSelect = 228;
    public static final int kViewModelSidebarInMeeting = 229;
    public static final int kViewModelPresenterBigViewForSidebar = 230;
    public static final int kViewModelInmeetingNotification = 205;
    public static final int kViewModelInMeetingNetworkTips = 248;
    public static final int kViewModelGuideFloating = 249;
    public static final int kViewModelLikeEmoji = 251;
    public static final int kViewModelGuide = 252;
    public static final int kViewModelInviteTab = 253;
    public static final int kViewModelHomeMeetingExtension = 254;
    public static final int kViewModelHomeMeetingInfoTab = 255;
    public static final int kViewModelHomePageTabContainer = 256;
    /**
     * From here ids pass 255. A view model id does not fit in a Java byte, whose range ends at 127
     * (the ids already exceed that from 128 on), nor in an unsigned 8-bit value, which ends at
     * 255.
     */
    public static final int kViewModelHomeTabBar = 257;
    public static final int kViewModelCalling = 258;
    public static final int kViewModelInMeetingWindowTopContainer = 259;
    public static final int kViewModelInmeetingScreenshareInfoBarContainer = 260;
    public static final int kViewModelScreenShareSmallBarContainer = 261;
    public static final int kViewModelInMeetingTopContainer = 262;
    public static final int kViewModelInMeetingFloatContainerForSidebar = 263;
    public static final int kViewModelHomeTopContainer = 264;
    public static final int kViewModelFloatSpeakingWndContainer = 265;
    public static final int kViewModelCommonRedDotImage = 266;
    public static final int kViewModelInMeetingSecondFloatContainer = 267;
    public static final int kViewModelRemoteControlStatusBarContainer = 268;
    /**
     * The closing five ids (221, 219, 216, 215 and 217) fill holes left lower in the range and
     * follow no order among themselves.
     */
    public static final int kViewModelCustomLayoutContributes = 221;
    public static final int kViewModelTrailRoom = 219;
    public static final int kViewModelMessageCenterPortal = 216;
    public static final int kViewModelInvitationStatusBar = 215;
    public static final int kViewModelChatQaTab = 217;

    /* Meeting Code Type (kMeetingCodeXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingCodeType {
    }
    /**
     * Meeting code kinds, 0 and 1. The Meeting_ prefix keeps these apart from the Application_
     * groups, because every group shares the single namespace of this class.
     */
    public static final int Meeting_kMeetingCodeNormal = 0;
    public static final int Meeting_kMeetingCodeBeautifulCode = 1;

    /* Meeting Until Type (kMeetingUntilXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingUntilType {
    }
    /**
     * How a recurring series ends: 0 selects an end date, 1 a number of occurrences. Only one end
     * rule is named per value.
     */
    public static final int Meeting_kMeetingUntilByDate = 0;
    public static final int Meeting_kMeetingUntilByTimes = 1;

    /* Meeting Recurring Custom Month Type (kMeetingRecurringCustomMonthXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringCustomMonthType {
    }
    /**
     * Custom monthly recurrence is expressed either by date (0) or by week (1).
     */
    public static final int Meeting_kMeetingRecurringCustomMonthWithDate = 0;
    public static final int Meeting_kMeetingRecurringCustomMonthWithWeek = 1;

    /* Meeting Recurring Custom Frequency (kMeetingRecurringEachXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringCustomFrequency {
    }
    /**
     * Frequency presets numbered 0 to 5 without gaps, so a range test of 0..5 accepts exactly the
     * values defined here. 5 is the custom choice.
     */
    public static final int Meeting_kMeetingRecurringEachDay = 0;
    public static final int Meeting_kMeetingRecurringEachWeekday = 1;
    public static final int Meeting_kMeetingRecurringEachWeek = 2;
    public static final int Meeting_kMeetingRecurringEachTwoWeeks = 3;
    public static final int Meeting_kMeetingRecurringEachMonth = 4;
    public static final int Meeting_kMeetingRecurringEachCustom = 5;

    /* Meeting Recurring Mode (kMeetingRecurringxxx) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringType {
    }
    /**
     * -1 marks the empty mode and lies outside the 0 to 2 range of the other modes. Code that uses
     * a mode as an array index or compares it as non-negative must test for -1 first.
     */
    public static final int Meeting_kMeetingRecurringEmpty = -1;
    public static final int Meeting_kMeetingRecurringWithDay = 0;
    public static final int Meeting_kMeetingRecurringWithWeek = 1;
    public static final int Meeting_kMeetingRecurringWithMonth = 2;

    /* Meeting Type (kMeetingTypeXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingType {
    }
    public static final int Meeting_kMeetingTypeOneTime = 0;
    public static final int Meeting_kMeetingTypeRecurring = 1;
    public static final int Meeting_kMeetingTypeWechatPrivate = 2;
    /**
     * The meeting type values are 0, 1, 2 and 4, with 3 unassigned. A check such as type <= 2
     * misses the cast type, and a lookup table indexed by type needs five slots.
     */
    public static final int Meeting_kMeetingTypeCast = 4;

    /* Application Push from (kPushFromXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationPushFrom {
    }

    /**
     * Push origins 1 and 2. These share numbers with the push types below, so a stored value alone
     * does not show which of the two groups it belongs to.
     */
    public static final int Application_kPushFromServiceAPI = 1;
    public static final int Application_kPushFromOperationCenter = 2;

    /* Application Push type (kPushTypXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationPushType {
    }
    /**
     * Push types 1 to 4. The numbering continues on the following lines with 5 and 6, which sit
     * outside this block but use the same prefix.
     */
    public static final int Application_kPushTypeMeetingWillStart = 1;
    public static final int Application_kPushTypMessageCenter = 2;
    public static final int Application_kPushTypMessageCenterDetail = 3;
    public static final int Application_kPushTypeWaitingRoomGranted = 4;

    // 消息中心V2类型
    public static final int Application_kPushTypMessageCenterV2 = 5;
    /**
     * Follows 5 in the push type numbering, so the push types run 1 to 6 without gaps.
     */
    public static final int Application_kPushTypOfflineRing = 6;

    /**
     * Application action codes begin here, before the ApplicationAction annotation type declared
     * further down. Where a field sits relative to an annotation type has no effect in Java, so
     * these share one numbering with the actions after it. Across the whole group the values are
     * 1, 2, 5, 6, 8 to 15 and 17 to 62, with no repeats. 3, 4, 7 and 16 are unused.
     */
    public static final int Application_kActionSetWindowBlockInfo = 17;
    public static final int Application_kActionReportMemoryWarning = 18;
    public static final int Application_kActionRouter = 19;
    public static final int Application_kActionPushClick = 21;
    public static final int Application_kActionLogRootAndEmulatorEvent = 22;
    public static final int Application_kActionExecRootCheck = 23;
    public static final int Application_kActionInstallAudioPlugin = 24;
    public static final int Application_kActionInstallAudioPluginFinish = 25;
    public static final int Application_kActionUnloadAudioPlugin = 26;
    public static final int Application_kActionUnloadAudioPluginFinish = 27;
    public static final int Application_kActionTpnsReportInfo = 29;
    public static final int Application_kActionAfterLoginWechat = 30;
    public static final int Application_kActionAfterOpenWechat = 31;
    /**
     * 28 is declared after 31 and before 40. As elsewhere, order in the source carries no meaning.
     */
    public static final int Application_kActionGetPushPermission = 28;
    public static final int Application_kActionSwitchAccessibleMode = 40;
    public static final int Application_kActionDeviceErrorInfoReport = 36;
    public static final int Application_kActionEventReport = 33;
    public static final int Application_kActionSetPushMission = 34;

    // 多语言上报
    public static final int Application_kActionLanguageReport = 35;

    /**
     * 55 is also the highest value in the first block of actions. Larger action codes (56 to 62)
     * appear only in later blocks.
     */
    public static final int Application_kActionSetMultiWindowLayoutInfo = 55;
    public static final int Application_kActionResetRedDotOnLaunchIcon = 32;
    public static final int Application_kActionReportImei = 15;

    /**
     * 9 and 11 name disconnect and reconnect. 10, declared between them in value, is unrelated to
     * either.
     */
    public static final int Application_kActionDisconnect = 9;
    public static final int Application_kActionGetIsInMeeting = 10;
    public static final int Application_kActionCheckFileSig = 12;
    public static final int Application_kActionLanguageSelect = 13;
    public static final int Application_kActionGetCurrentLanguage = 14;
    public static final int Application_kActionReportPackageNotMatch = 39;
    public static final int Application_kActionEventReportDict = 57;
    public static final int Application_kActionLifecycleOnStart = 37;
    public static final int Application_kActionLifecycleOnStop = 38;
    public static final int Application_kActionCodeCoverage = 53;
    public static final int Application_kActionInstallUpdateWin = 54;
    public static final int Application_kActionExecAppCheck = 45;

    /* Application Actions (kActionXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationAction {
    }

    /**
     * Create and destroy take 1 and 2, the same numbers as Application_kStateCreated and
     * Application_kStateDestroyed below. Nothing in this class converts an action into a state, so
     * the equality cannot be relied on to translate one into the other.
     */
    public static final int Application_kActionCreate = 1;
    public static final int Application_kActionDestroy = 2;
    public static final int Application_kActionCancelDirTransfer = 52;

    /**
     * 5 and 6 (parse scheme URL, further down) are the only values used between 2 and 8 in this
     * group.
     */
    public static final int Application_kActionQueryAuthData = 5;
    public static final int Application_kActionRouterSplashIfNeed = 41;

    public static final int Application_kActionReportTuringEvent = 42;
    public static final int Application_kActionUpdateLocalTimezone = 43;
    public static final int Application_kActionUpdateWinGeographicalTimeZone = 44;
    public static final int Application_kActionShowTimeEvent = 51;
    public static final int Application_kActionReportSIGPIPE = 20;
    public static final int Application_kActionLeaveMeeting = 46;
    public static final int Application_kActionLagUploadEvent = 47;
    public static final int Application_kActionReportTF = 60;
    public static final int Application_kActionReportAppExitScene = 61;
    public static final int Application_kActionIOSXPCExceptionEvent = 62;

    /**
     * The last block of actions mixes low and high codes (6, 8, 11 next to 48 to 59). Finding a
     * free code means scanning all four action blocks, not only this one.
     */
    public static final int Application_kActionNotifyApplyResult = 48;
    public static final int Application_kActionParseSchemeUrl = 6;
    public static final int Application_kActionUniversalLinks = 59;
    public static final int Application_kActionUpdateSessionKey = 56;
    public static final int Application_kActionUpdatePhoneCall = 8;
    public static final int Application_kActionShowAppAbout = 58;
    public static final int Application_kActionReconnect = 11;
    public static final int Application_kActionHetuReport = 50;
    public static final int Application_kActionSaveSystemNotificationState = 49;

    /* Application State (kStateXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationState {
    }

    /**
     * Application states 1 to 7 without gaps.
     */
    public static final int Application_kStateCreated = 1;
    public static final int Application_kStateDestroyed = 2;
    public static final int Application_kStatePaused = 3;
    /**
     * Four states, 4 to 7, carry the StartUp prefix: one for success and three for other outcomes.
     * A test for startup having finished would need to cover all four, not only 4.
     */
    public static final int Application_kStateStartUpOk = 4;
    public static final int Application_kStateStartUpErr = 5;
    public static final int Application_kStateStartUpNeedUpdate = 6;
    public static final int Application_kStateStartUpNeedTransferData = 7;

    /* Application Wechat Binding Result (kWechatBindingResultXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationWechatBindingResult {
    }

    /**
     * Binding results start at 0 for success, so any nonzero value is a non-success outcome. Not
     * installed is 3 here but 2 in the open-result group below. Results from the two groups cannot
     * be compared with each other.
     */
    public static final int Application_kWechatBindingResultSuccess = 0;
    public static final int Application_kWechatBindingResultFailed = 1;
    public static final int Application_kWechatBindingResultCancel = 2;
    public static final int Application_kWechatBindingResultNotInstalled = 3;

    /**
     * Extends the binding results to the range 0 to 4.
     */
    public static final int Application_kWechatBindingResultBindAnother = 4;

    /* Application Wechat Open Result (kWechatOpenXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationWechatOpenResult {
    }

    /**
     * Open results 0 to 2, with 0 again meaning success.
     */
    public static final int Application_kWechatOpenSuccess = 0;
    public static final int Application_kWechatOpenFailed = 1;
    public static final int Application_kWechatOpenNotInstalled = 2;

    /* Application App Type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationAppType {
    }

    /**
     * App types start at 1, so 0 is not a defined type in this group. For example, an int field
     * never assigned still holds 0 and matches none of these.
     */
    public static final int Application_kWeChat = 1;
    public static final int Application_kWeWork = 2;
    public static final int Application_kSSO = 3;
    public static final int Application_kWebDocWeChat = 4;

    /* Application Start Scene Types */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationStartSceneType {
    }

    /**
     * Start scenes 1 to 5 without gaps.
     */
    public static final int Application_kStartSceneLogin = 1;
    public static final int Application_kStartSceneMain = 2;
    public static final int Application_kStartSceneNewUserGuide = 3;
    public static final int Application_kStartSceneSplash = 4;
    public static final int Application_kStartScenePermission = 5;

    /* Image Actions (kActionXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageAction {
    }

    /**
     * Load is 1 and cancel is 2, the same numbers as the permission dialog types and actions
     * below. Only the receiving group gives them meaning.
     */
    public static final int Image_kActionLoadImage = 1;
    public static final int Image_kActionCancelLoadImage = 2;

    /* Image States (kStateXXX) */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageState {
    }

    /**
     * The only image state defined. Its value 1 is shared with the first member of most other
     * groups here.
     */
    public static final int Image_kStateImageLoadFinish = 1;

    /* Permission Type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionDialogType {
    }
    /**
     * Camera and photo take 1 and 2 as permission types, and the request actions below use the
     * same two numbers for the same two permissions.
     */
    public static final int PermissionDialog_kTypeCamera = 1;
    public static final int PermissionDialog_kTypePhoto = 2;

    /* Permission Action */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionDialogAction {
    }
    /**
     * Each request action equals the number of its permission type: camera is 1 in both groups,
     * photo 2 in both. Nothing in this class enforces that pairing, so a new type keeps the match
     * only if its action is given the same value.
     */
    public static final int PermissionDialog_kActionRequestPermissionCamera = 1;
    public static final int PermissionDialog_kActionRequestPermissionPhoto = 2;

    /* Settings List Item Style */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsListItemStyle {
    }
    /**
     * Item styles start at 0, and an int field in Java defaults to 0. An item whose style was
     * never set therefore reads as the default style.
     */
    public static final int SettingsList_kItemStyleDefault = 0;
    public static final int SettingsList_kItemStyleButton = 1;

    /* Switch Login Page From (kPageXXX)*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchLoginPageFrom {
    }
    /**
     * Identifies the page a switch to login came from: 0 for the web view, 1 for external auth. As
     * with the item styles, 0 is also the value of an unset int field, so an unset origin reads as
     * the web view page.
     */
    public static final int SwitchLogin_kPageWebView = 0;
    public static final int SwitchLogin_kPageExternalAuth = 1;
}
