/*
 * Defines integer codes for actions, states, results, menu items and UI styles, grouped by a name
 * prefix such as Announcement, MeetingList, HomeNavigation, Main, Loading or Guide. Each value set
 * is bound to an androidx @IntDef annotation with SOURCE retention, so lint can reject an int
 * outside the set at compile time while nothing of the annotation remains at runtime. Numbering
 * conventions differ from set to set: most start at 0 or 1, one includes -1, and others begin at
 * 100 or 1200 or use scattered values such as 10000. A number therefore carries meaning only with
 * its annotation, and a value such as 0 recurs across many sets. Every value is a compile-time
 * constant that callers inline.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine  {

/**
 * Announcement_kActionHandleClose is 1 here, while ModelDefine.Announcement_kCallFuncHandleClose
 * is 0. Despite the shared HandleClose suffix, the two sets are not interchangeable.
 */
public static final int Announcement_kActionHandleScheme = 0;
public static final int Announcement_kActionHandleClose = 1;
public static final int Announcement_kActionHandleClick = 2;
@IntDef({
    Announcement_kActionHandleScheme,
    Announcement_kActionHandleClose,
    Announcement_kActionHandleClick,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAnnouncementAction {}

/**
 * Show 0 and Dismiss 1 have the same numbers as ModelDefine's Announcement event codes, but they
 * are separate constants bound to a different annotation.
 */
public static final int Announcement_kStateShow = 0;
public static final int Announcement_kStateDismiss = 1;
@IntDef({
    Announcement_kStateShow,
    Announcement_kStateDismiss,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetAnnouncementState {}

/**
 * MeetingList actions run contiguously from 0 to 6 in declaration order, seven members.
 */
public static final int MeetingList_kActionMeetingItemClick = 0;
public static final int MeetingList_kActionMenuItemClick = 1;
public static final int MeetingList_kActionLoadMeetings = 2;
public static final int MeetingList_kActionFocusChange = 3;
public static final int MeetingList_kActionHistoricalMeetings = 4;
public static final int MeetingList_kActionSetTimezoneList = 5;
public static final int MeetingList_kActionNoMeetingTipsClick = 6;
@IntDef({
    MeetingList_kActionMeetingItemClick,
    MeetingList_kActionMenuItemClick,
    MeetingList_kActionLoadMeetings,
    MeetingList_kActionFocusChange,
    MeetingList_kActionHistoricalMeetings,
    MeetingList_kActionSetTimezoneList,
    MeetingList_kActionNoMeetingTipsClick,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListAction {}

/**
 * Menu items start at 1, so 0 is not a member. The nine items run contiguously from 1 to 9.
 */
public static final int MeetingList_kMenuItemJoin = 1;
public static final int MeetingList_kMenuItemInvite = 2;
public static final int MeetingList_kMenuItemCancel = 3;
public static final int MeetingList_kMenuItemDelete = 4;
public static final int MeetingList_kMenuItemEdit = 5;
public static final int MeetingList_kMenuItemMore = 6;
public static final int MeetingList_kMenuItemPreviewRecurring = 7;
public static final int MeetingList_kMenuItemCancelEnroll = 8;
public static final int MeetingList_kMenuItemReEnroll = 9;
@IntDef({
    MeetingList_kMenuItemJoin,
    MeetingList_kMenuItemInvite,
    MeetingList_kMenuItemCancel,
    MeetingList_kMenuItemDelete,
    MeetingList_kMenuItemEdit,
    MeetingList_kMenuItemMore,
    MeetingList_kMenuItemPreviewRecurring,
    MeetingList_kMenuItemCancelEnroll,
    MeetingList_kMenuItemReEnroll,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListMenuItem {}

/**
 * Unknown is -1, so a signed test such as state >= 0 separates it from every other member. Values
 * 4 and 5 are not defined: after End (3) come None (6) and Recycled (7). An array indexed by state
 * + 1 would need 9 slots to hold these 7 members.
 */
public static final int MeetingList_kMeetingStateUnknown = -1;
public static final int MeetingList_kMeetingStateNotStarted = 0;
public static final int MeetingList_kMeetingStateCancel = 1;
public static final int MeetingList_kMeetingStateStarted = 2;
public static final int MeetingList_kMeetingStateEnd = 3;
public static final int MeetingList_kMeetingStateNone = 6;
public static final int MeetingList_kMeetingStateRecycled = 7;
@IntDef({
    MeetingList_kMeetingStateUnknown,
    MeetingList_kMeetingStateNotStarted,
    MeetingList_kMeetingStateCancel,
    MeetingList_kMeetingStateStarted,
    MeetingList_kMeetingStateEnd,
    MeetingList_kMeetingStateNone,
    MeetingList_kMeetingStateRecycled,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListMeetingState {}

/**
 * Table states run contiguously from 1 to 8, and 0 is not a member.
 */
public static final int MeetingList_kTableStateNoMeetings = 1;
public static final int MeetingList_kTableStateLoadingMeetings = 2;
public static final int MeetingList_kTableStateLoadingMoreMeetings = 3;
public static final int MeetingList_kTableStateLoadMeetingsOK = 4;
public static final int MeetingList_kTableStateLoadMeetingsError = 5;
public static final int MeetingList_kTableStateUpdateMeetingsOK = 6;
public static final int MeetingList_kTableStateLoading = 7;
public static final int MeetingList_kTableStateLoadingEnd = 8;
@IntDef({
    MeetingList_kTableStateNoMeetings,
    MeetingList_kTableStateLoadingMeetings,
    MeetingList_kTableStateLoadingMoreMeetings,
    MeetingList_kTableStateLoadMeetingsOK,
    MeetingList_kTableStateLoadMeetingsError,
    MeetingList_kTableStateUpdateMeetingsOK,
    MeetingList_kTableStateLoading,
    MeetingList_kTableStateLoadingEnd,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListTableState {}

/**
 * Pull is 1 and Push is 2, so 0 is not a valid table action.
 */
public static final int MeetingList_kTableActionPull = 1;
public static final int MeetingList_kTableActionPush = 2;
@IntDef({
    MeetingList_kTableActionPull,
    MeetingList_kTableActionPush,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListTableActionState {}

/**
 * Pull states start at 1. None is 1 rather than 0, so a zero-initialised int is not None.
 */
public static final int MeetingList_kPullStateNone = 1;
public static final int MeetingList_kPullStateLoading = 2;
public static final int MeetingList_kPullStateError = 3;
@IntDef({
    MeetingList_kPullStateNone,
    MeetingList_kPullStateLoading,
    MeetingList_kPullStateError,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMeetingListPullState {}

@Retention(RetentionPolicy.SOURCE)
public @interface wemeetHomeNavigationQueryMeetingItemByCodeScene {}

/**
 * The set mixes names with and without the kAction prefix, such as kRestoreMeeting. All of them
 * belong to wemeetHomeNavigationAction.
 */
public static final int HomeNavigation_kActionSetMainUIStyle = 0;
public static final int HomeNavigation_kRestoreMeeting = 1;
public static final int HomeNavigation_kRecognizeMeetingCodeFromClipboard = 2;
public static final int HomeNavigation_kActionQuickStart = 2;
public static final int HomeNavigation_kActionPasswordDidChanged = 3;
public static final int HomeNavigation_kActionConfirmPasswordDialog = 4;
public static final int HomeNavigation_kActionCancelPasswordDialog = 5;
@IntDef({
    HomeNavigation_kActionSetMainUIStyle,
    HomeNavigation_kRestoreMeeting,
    HomeNavigation_kRecognizeMeetingCodeFromClipboard,
    HomeNavigation_kActionQuickStart,
    HomeNavigation_kActionPasswordDidChanged,
    HomeNavigation_kActionConfirmPasswordDialog,
    HomeNavigation_kActionCancelPasswordDialog,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetHomeNavigationAction {}

/**
 * Cancel is 1 and Delete is 2, grouped under an annotation named MobileDeleteType.
 */
public static final int HomeMeetingList_kMobileTypeCancel = 1;
public static final int HomeMeetingList_kMobileTypeDelete = 2;
@IntDef({
    HomeMeetingList_kMobileTypeCancel,
    HomeMeetingList_kMobileTypeDelete,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetHomeMeetingListMobileDeleteType {}

/**
 * None is 0, while the two account states sit at 100 and 101, not contiguous with None. A range
 * test such as state >= 100 covers exactly the two account states.
 */
public static final int Main_kStateNone = 0;
public static final int Main_kStateAccountUpdate = 100;
public static final int Main_kStateAccountConflict = 101;
@IntDef({
    Main_kStateNone,
    Main_kStateAccountUpdate,
    Main_kStateAccountConflict,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMainState {}

/**
 * Main actions run contiguously from 1 to 23, twenty-three members, and none of them is 0.
 */
public static final int Main_kActionUnauthorize = 1;
public static final int Main_kActionAuthorize = 2;
public static final int Main_kActionQueryAuthInfo = 3;
public static final int Main_kActionGetNetworkTipsUrl = 4;
public static final int Main_kActionHandleRouterData = 5;
public static final int Main_kActionNickNameClick = 6;
public static final int Main_kActionNotifyIfNeeded = 7;
public static final int Main_kActionAvatarProfileClick = 8;
public static final int Main_kActionDownloadSecure = 9;
public static final int Main_kActionJumpToDiskCleanup = 10;
public static final int Main_kActionChatRecord = 11;
public static final int Main_kActionShowRegisterGuideTips = 12;
public static final int Main_kActionOpenSettingClick = 13;
public static final int Main_kActionAskShouldScanMeetingFromCalendar = 14;
public static final int Main_kActionSendDeviceCalendarPermissionGranted = 15;
public static final int Main_kActionCheckRebootStatus = 16;
public static final int Main_kActionGrantCalendarPermissionResult = 17;
public static final int Main_kActionReportNotificationState = 18;
public static final int Main_kActionReportPushDialog = 19;
public static final int Main_kActionNoMeetingTipsClick = 20;
public static final int Main_kActionHistoricalButtonClick = 21;
public static final int Main_kActionClosePreMeetingView = 22;
public static final int Main_kActionBackBtnClick = 23;
@IntDef({
    Main_kActionUnauthorize,
    Main_kActionAuthorize,
    Main_kActionQueryAuthInfo,
    Main_kActionGetNetworkTipsUrl,
    Main_kActionHandleRouterData,
    Main_kActionNickNameClick,
    Main_kActionNotifyIfNeeded,
    Main_kActionAvatarProfileClick,
    Main_kActionDownloadSecure,
    Main_kActionJumpToDiskCleanup,
    Main_kActionChatRecord,
    Main_kActionShowRegisterGuideTips,
    Main_kActionOpenSettingClick,
    Main_kActionAskShouldScanMeetingFromCalendar,
    Main_kActionSendDeviceCalendarPermissionGranted,
    Main_kActionCheckRebootStatus,
    Main_kActionGrantCalendarPermissionResult,
    Main_kActionReportNotificationState,
    Main_kActionReportPushDialog,
    Main_kActionNoMeetingTipsClick,
    Main_kActionHistoricalButtonClick,
    Main_kActionClosePreMeetingView,
    Main_kActionBackBtnClick,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMainAction {}

/**
 * Success is 2 and Failed is 10000, so a test for 0 matches none of the four results. Compare
 * against the named constant. NetworkError (5008) and InstanceConflict (5009) are adjacent, far
 * from the other two values.
 */
public static final int Main_kResultFailed = 10000;
public static final int Main_kResultSuccess = 2;
public static final int Main_kResultNetworkError = 5008;
public static final int Main_kResultInstanceConflict = 5009;
@IntDef({
    Main_kResultFailed,
    Main_kResultSuccess,
    Main_kResultNetworkError,
    Main_kResultInstanceConflict,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMainResult {}

/**
 * Classic is 0 and Tabs is 1, so a zero-initialised style value is Classic.
 */
public static final int Main_kUIStyleClassic = 0;
public static final int Main_kUIStyleTabs = 1;
@IntDef({
    Main_kUIStyleClassic,
    Main_kUIStyleTabs,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetMainUIStyle {}

/**
 * Loading states run contiguously from 1 to 9. Splash is the highest value even though it is
 * declared last.
 */
public static final int Loading_kStateGuideView = 1;
public static final int Loading_kStateHomeView = 2;
public static final int Loading_kStateInMeetingView = 3;
public static final int Loading_kStatePrivateLoginView = 4;
public static final int Loading_kStatePermissionGranted = 5;
public static final int Loading_kStatePermissionDeny = 6;
public static final int Loading_kStateAppProhibit = 7;
public static final int Loading_kStateAppQuit = 8;
public static final int Loading_kStateSplash = 9;
@IntDef({
    Loading_kStateGuideView,
    Loading_kStateHomeView,
    Loading_kStateInMeetingView,
    Loading_kStatePrivateLoginView,
    Loading_kStatePermissionGranted,
    Loading_kStatePermissionDeny,
    Loading_kStateAppProhibit,
    Loading_kStateAppQuit,
    Loading_kStateSplash,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetLoadingState {}

/**
 * The nine loading actions are 1 to 9. Loading_kSilentInstallStateChanged (8) lacks the kAction
 * prefix but is still a member of wemeetLoadingAction.
 */
public static final int Loading_kActionQueryPermissionDialog = 1;
public static final int Loading_kActionQueryPermissionDialogPositive = 2;
public static final int Loading_kActionQueryPermissionDialogNegative = 3;
public static final int Loading_kActionClose = 4;
public static final int Loading_kActionQueryPolicyUpdateDialogPositive = 5;
public static final int Loading_kActionQueryPolicyUpdateDialogNegative = 6;
public static final int Loading_kActionReportNotification = 7;
public static final int Loading_kSilentInstallStateChanged = 8;
public static final int Loading_kActionSetWindowBlockInfo = 9;
@IntDef({
    Loading_kActionQueryPermissionDialog,
    Loading_kActionQueryPermissionDialogPositive,
    Loading_kActionQueryPermissionDialogNegative,
    Loading_kActionClose,
    Loading_kActionQueryPolicyUpdateDialogPositive,
    Loading_kActionQueryPolicyUpdateDialogNegative,
    Loading_kActionReportNotification,
    Loading_kSilentInstallStateChanged,
    Loading_kActionSetWindowBlockInfo,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetLoadingAction {}

/**
 * Guide states run from 1 to 3, so 0 is not a valid guide state.
 */
public static final int Guide_kStateNone = 1;
public static final int Guide_kStateAuthorizing = 2;
public static final int Guide_kStateAuthed = 3;
@IntDef({
    Guide_kStateNone,
    Guide_kStateAuthorizing,
    Guide_kStateAuthed,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetGuideState {}

/**
 * Guide actions run contiguously from 1200 to 1222, twenty-three members, so the range test 1200
 * <= action <= 1222 matches exactly this set. The range does not overlap the Main actions, which
 * also number twenty-three but run from 1 to 23.
 */
public static final int Guide_kActionJoinMeeting = 1200;
public static final int Guide_kActionLoginOrRegister = 1201;
public static final int Guide_kActionWechatAurhorize = 1202;
public static final int Guide_kActionWechatAuthorizeError = 1203;
public static final int Guide_kActionWeworkAurhorize = 1204;
public static final int Guide_kActionWeworkAuthorizeError = 1205;
public static final int Guide_kActionGoogleAurhorize = 1206;
public static final int Guide_kActionGoogleWebLogin = 1207;
public static final int Guide_kActionAppleIdAuthorize = 1208;
public static final int Guide_kActionSSOAuthorize = 1209;
public static final int Guide_kActionSSOLogin = 1210;
public static final int Guide_kActionOpenSSOAgreement = 1211;
public static final int Guide_kActionScanCodeWechat = 1212;
public static final int Guide_kActionScanCodeWework = 1213;
public static final int Guide_kActionCancelLogin = 1214;
public static final int Guide_kActionOpenSetting = 1215;
public static final int Guide_kActionAuthAsVisitor = 1216;
public static final int Guide_kActionAppleIdAuthorizeError = 1217;
public static final int Guide_kActionLawfulComplete = 1218;
public static final int Guide_kActionReportPushDialog = 1219;
public static final int Guide_kActionScanCodeWebdocWeChat = 1220;
public static final int Guide_kActionQrScanLogin = 1221;
public static final int Guide_kActionDestoryQrCodeView = 1222;
@IntDef({
    Guide_kActionJoinMeeting,
    Guide_kActionLoginOrRegister,
    Guide_kActionWechatAurhorize,
    Guide_kActionWechatAuthorizeError,
    Guide_kActionWeworkAurhorize,
    Guide_kActionWeworkAuthorizeError,
    Guide_kActionGoogleAurhorize,
    Guide_kActionGoogleWebLogin,
    Guide_kActionAppleIdAuthorize,
    Guide_kActionSSOAuthorize,
    Guide_kActionSSOLogin,
    Guide_kActionOpenSSOAgreement,
    Guide_kActionScanCodeWechat,
    Guide_kActionScanCodeWework,
    Guide_kActionCancelLogin,
    Guide_kActionOpenSetting,
    Guide_kActionAuthAsVisitor,
    Guide_kActionAppleIdAuthorizeError,
    Guide_kActionLawfulComplete,
    Guide_kActionReportPushDialog,
    Guide_kActionScanCodeWebdocWeChat,
    Guide_kActionQrScanLogin,
    Guide_kActionDestoryQrCodeView,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetGuideAction {}

/**
 * Auth results run from 0 to 6. Success is 0 here, unlike Main_kResultSuccess, which is 2, so a
 * success test that fits one set does not fit the other.
 */
public static final int Guide_kAuthSuccess = 0;
public static final int Guide_kAuthFailed = 1;
public static final int Guide_kAuthCancel = 2;
public static final int Guide_kAuthNotInstall = 3;
public static final int Guide_kAuthAuthNotSupport = 4;
public static final int Guide_kAuth3rdNotInstalled = 5;
public static final int Guide_kAuthUserNotIn3rdAppRange = 6;
@IntDef({
    Guide_kAuthSuccess,
    Guide_kAuthFailed,
    Guide_kAuthCancel,
    Guide_kAuthNotInstall,
    Guide_kAuthAuthNotSupport,
    Guide_kAuth3rdNotInstalled,
    Guide_kAuthUserNotIn3rdAppRange,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetGuideAuthResult {}

/**
 * This set and the two below each hold a single member with value 0. Each annotation accepts only
 * that one value.
 */
public static final int DebugAssistantEntrance_kDebugIconLongClick = 0;
@IntDef({
    DebugAssistantEntrance_kDebugIconLongClick,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetDebugAssistantEntranceAction {}

/**
 * The action value here is 0, while RProp's HomePageTabContainerVm_kShowHomePageTabBar property id
 * is 480800. Passing one where the other is annotated is exactly the mismatch these annotations
 * let lint catch.
 */
public static final int HomePageTabContainer_kShowHomePageTabBar = 0;
@IntDef({
    HomePageTabContainer_kShowHomePageTabBar,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetHomePageTabContainerAction {}

/**
 * The only member, 0, is the last action code declared in the class.
 */
public static final int HomeMeetingExtension_kShowHistoricalMeetingList = 0;
@IntDef({
    HomeMeetingExtension_kShowHistoricalMeetingList,
})
@Retention(RetentionPolicy.SOURCE)
public @interface wemeetHomeMeetingExtensionAction {}


}
