/*
 * Assigns integer property ids to ten Vm groups of the pre-meeting main screens, and pairs each
 * group with a SOURCE-retention androidx @IntDef annotation so lint can restrict an int to that
 * group's ids. Each group occupies its own block of 100, starting at 480000 plus a multiple of
 * 100, so no value repeats anywhere in the class and the block of an id identifies its group. For
 * example, 480317 lies in [480300, 480399], the GuideVm block. The blocks appear out of numeric
 * order in the file. All values are compile-time constants inlined into callers, so renumbering
 * one requires recompiling its users.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp  {

/**
 * The AppAboutVm block is 480400 plus offsets 0 to 7, contiguous in declaration order. For
 * example, AppAboutVm_kCircleLoading is 480400 + 7 = 480407.
 */
public static final int AppAboutVm_kUIData = 480400;
public static final int AppAboutVm_kCopyrightLine1 = 480401;
public static final int AppAboutVm_kCopyrightLine2 = 480402;
public static final int AppAboutVm_kContact8000 = 480403;
public static final int AppAboutVm_kUpdateClickCountToReport = 480404;
public static final int AppAboutVm_kShareAllLogs = 480405;
public static final int AppAboutVm_kOpenHelpCenter = 480406;
public static final int AppAboutVm_kCircleLoading = 480407;
@IntDef({
    AppAboutVm_kUIData,
    AppAboutVm_kCopyrightLine1,
    AppAboutVm_kCopyrightLine2,
    AppAboutVm_kContact8000,
    AppAboutVm_kUpdateClickCountToReport,
    AppAboutVm_kShareAllLogs,
    AppAboutVm_kOpenHelpCenter,
    AppAboutVm_kCircleLoading,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropAppAboutVmAppAboutVm {}

/**
 * The GuideVm block starts at 480300, below the AppAboutVm block declared above it. Ids run
 * contiguously from here up to 480323.
 */
public static final int GuideVm_kState = 480300;
public static final int GuideVm_kAuthInfo = 480301;
public static final int GuideVm_kBtnJoin = 480302;
public static final int GuideVm_kBtnJoinVisible = 480303;
public static final int GuideVm_kBtnLogin = 480304;
public static final int GuideVm_kBtnWechat = 480305;
public static final int GuideVm_kBtnWework = 480306;
public static final int GuideVm_kBtnGoogle = 480307;
public static final int GuideVm_kBtnSSO = 480308;
public static final int GuideVm_kLabelOtherLoginType = 480309;
public static final int GuideVm_kOpenScanWebView = 480310;
public static final int GuideVm_kBtnSettings = 480311;
public static final int GuideVm_kBtnCancelLogin = 480312;
public static final int GuideVm_kLoginLoadingText = 480313;
public static final int GuideVm_kGuideImagePath = 480314;
public static final int GuideVm_kBtnSSONavigator = 480315;
public static final int GuideVm_kWndTitle = 480316;
public static final int GuideVm_kShowPrivateMainView = 480317;
public static final int GuideVm_kOpenUrl = 480318;
public static final int GuideVm_kGoogleLoginUrl = 480319;
public static final int GuideVm_kGoogleButtonVisible = 480320;
public static final int GuideVm_kSSOVisible = 480321;
public static final int GuideVm_kWeWorkLoginVisible = 480322;
public static final int GuideVm_kShowSettingTips = 480323;
/**
 * Numbering jumps from 480323 to 480326 here, and 480324 and 480325 are not defined in this class.
 * An id therefore cannot be found by counting declarations. A new GuideVm property needs an unused
 * value no higher than 480399 to stay inside its block.
 */
public static final int GuideVm_kContinueLoginByWeChat = 480326;
public static final int GuideVm_kContinueLoginByWeWork = 480327;
public static final int GuideVm_kSignInBtnTextVisible = 480328;
@IntDef({
    GuideVm_kState,
    GuideVm_kAuthInfo,
    GuideVm_kBtnJoin,
    GuideVm_kBtnJoinVisible,
    GuideVm_kBtnLogin,
    GuideVm_kBtnWechat,
    GuideVm_kBtnWework,
    GuideVm_kBtnGoogle,
    GuideVm_kBtnSSO,
    GuideVm_kLabelOtherLoginType,
    GuideVm_kOpenScanWebView,
    GuideVm_kBtnSettings,
    GuideVm_kBtnCancelLogin,
    GuideVm_kLoginLoadingText,
    GuideVm_kGuideImagePath,
    GuideVm_kBtnSSONavigator,
    GuideVm_kWndTitle,
    GuideVm_kShowPrivateMainView,
    GuideVm_kOpenUrl,
    GuideVm_kGoogleLoginUrl,
    GuideVm_kGoogleButtonVisible,
    GuideVm_kSSOVisible,
    GuideVm_kWeWorkLoginVisible,
    GuideVm_kShowSettingTips,
    GuideVm_kContinueLoginByWeChat,
    GuideVm_kContinueLoginByWeWork,
    GuideVm_kSignInBtnTextVisible,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropGuideVmGuideVm {}

/**
 * The MainVm block starts at 480200. Its first 19 entries are contiguous, from offset 0 to offset
 * 18.
 */
public static final int MainVm_kReconnectForDonflict = 480200;
public static final int MainVm_kSchemeUrl = 480201;
public static final int MainVm_kNickName = 480202;
public static final int MainVm_kAvatar = 480203;
public static final int MainVm_kJoinComplete = 480204;
public static final int MainVm_kLeaveComplete = 480205;
public static final int MainVm_kShowOfflineBar = 480206;
public static final int MainVm_kShowRefreshView = 480207;
public static final int MainVm_kNetworkTipsSchemeUrl = 480208;
public static final int MainVm_kHistoricalMeetingsSwitchState = 480209;
public static final int MainVm_kGuideDiskCleanup = 480210;
public static final int MainVm_kJumpToDiskCleanup = 480211;
public static final int MainVm_kDownloadSecure = 480212;
public static final int MainVm_kShowScanQRCodeButton = 480213;
public static final int MainVm_kShowSettingTips = 480214;
public static final int MainVm_kEnableGlide = 480215;
public static final int MainVm_kShowIdeaTips = 480216;
public static final int MainVm_kRebootApp = 480217;
public static final int MainVm_kTryGrantCalendarPermission = 480218;
/**
 * 480219 is skipped, so list position and offset diverge from here on. kShowNoMeetingTips is entry
 * 19 counting from 0, but its value is 480200 + 20. Every later MainVm id is likewise one above
 * its position.
 */
public static final int MainVm_kShowNoMeetingTips = 480220;
public static final int MainVm_kHeaderStyle = 480221;
public static final int MainVm_kShowSuspensionWindow = 480222;
public static final int MainVm_kShowWeworkLogo = 480223;
public static final int MainVm_kTitle = 480224;
public static final int MainVm_kSetPrivacySampleRate = 480225;
public static final int MainVm_kTryTriggerSyncCalendar = 480226;
public static final int MainVm_kBackBtnClickResult = 480227;
@IntDef({
    MainVm_kReconnectForDonflict,
    MainVm_kSchemeUrl,
    MainVm_kNickName,
    MainVm_kAvatar,
    MainVm_kJoinComplete,
    MainVm_kLeaveComplete,
    MainVm_kShowOfflineBar,
    MainVm_kShowRefreshView,
    MainVm_kNetworkTipsSchemeUrl,
    MainVm_kHistoricalMeetingsSwitchState,
    MainVm_kGuideDiskCleanup,
    MainVm_kJumpToDiskCleanup,
    MainVm_kDownloadSecure,
    MainVm_kShowScanQRCodeButton,
    MainVm_kShowSettingTips,
    MainVm_kEnableGlide,
    MainVm_kShowIdeaTips,
    MainVm_kRebootApp,
    MainVm_kTryGrantCalendarPermission,
    MainVm_kShowNoMeetingTips,
    MainVm_kHeaderStyle,
    MainVm_kShowSuspensionWindow,
    MainVm_kShowWeworkLogo,
    MainVm_kTitle,
    MainVm_kSetPrivacySampleRate,
    MainVm_kTryTriggerSyncCalendar,
    MainVm_kBackBtnClickResult,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropMainVmMainVm {}

/**
 * The LoadingVm block holds 480100 to 480109 with no gaps, ten ids in declaration order.
 */
public static final int LoadingVm_kUiData = 480100;
public static final int LoadingVm_kShowPermissionDialog = 480101;
public static final int LoadingVm_kWndTitle = 480102;
public static final int LoadingVm_kShowLoadingView = 480103;
public static final int LoadingVm_kShowPolicyUpdateDialog = 480104;
public static final int LoadingVm_kBringToTop = 480105;
public static final int LoadingVm_kCheckTranscodeWindow = 480106;
public static final int LoadingVm_kNotifyTranscodeWillClose = 480107;
public static final int LoadingVm_kMinimizeLoadingView = 480108;
public static final int LoadingVm_kPrivateSdkIcon = 480109;
@IntDef({
    LoadingVm_kUiData,
    LoadingVm_kShowPermissionDialog,
    LoadingVm_kWndTitle,
    LoadingVm_kShowLoadingView,
    LoadingVm_kShowPolicyUpdateDialog,
    LoadingVm_kBringToTop,
    LoadingVm_kCheckTranscodeWindow,
    LoadingVm_kNotifyTranscodeWillClose,
    LoadingVm_kMinimizeLoadingView,
    LoadingVm_kPrivateSdkIcon,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropLoadingVmLoadingVm {}

/**
 * AnnouncementVm has a single id, 480000, the lowest value in the class and the base of the block
 * scheme.
 */
public static final int AnnouncementVm_kAnnouncement = 480000;
@IntDef({
    AnnouncementVm_kAnnouncement,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropAnnouncementVmAnnouncementVm {}

/**
 * Several HomeMeetingListVm names share a suffix with MainVm ids but carry different values:
 * kShowNoMeetingTips is 480511 here and 480220 there, and kShowWeworkLogo is 480512 here and
 * 480223 there. Code must use the constant of the right group.
 */
public static final int HomeMeetingListVm_kHasRemainingMeetings = 480500;
public static final int HomeMeetingListVm_kPullLoadingState = 480501;
public static final int HomeMeetingListVm_kNickname = 480502;
public static final int HomeMeetingListVm_kActionResult = 480503;
public static final int HomeMeetingListVm_kActionError = 480504;
public static final int HomeMeetingListVm_kTitle = 480505;
public static final int HomeMeetingListVm_kLogoImagePath = 480506;
public static final int HomeMeetingListVm_kHistoricalMeetingsSwitchState = 480507;
public static final int HomeMeetingListVm_kShowProfileView = 480508;
public static final int HomeMeetingListVm_kNotifyDeviceDeleteOrCancelMeetingSuccess = 480509;
/**
 * 480510 is not defined, so this id follows 480509 directly. The last two ids, 480511 and 480512,
 * are one above their position in the list.
 */
public static final int HomeMeetingListVm_kShowNoMeetingTips = 480511;
public static final int HomeMeetingListVm_kShowWeworkLogo = 480512;
@IntDef({
    HomeMeetingListVm_kHasRemainingMeetings,
    HomeMeetingListVm_kPullLoadingState,
    HomeMeetingListVm_kNickname,
    HomeMeetingListVm_kActionResult,
    HomeMeetingListVm_kActionError,
    HomeMeetingListVm_kTitle,
    HomeMeetingListVm_kLogoImagePath,
    HomeMeetingListVm_kHistoricalMeetingsSwitchState,
    HomeMeetingListVm_kShowProfileView,
    HomeMeetingListVm_kNotifyDeviceDeleteOrCancelMeetingSuccess,
    HomeMeetingListVm_kShowNoMeetingTips,
    HomeMeetingListVm_kShowWeworkLogo,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropHomeMeetingListVmHomeMeetingListVm {}

/**
 * The HomeNavigationVm block runs contiguously from 480600 to 480608. Its kActionResult (480602)
 * and kActionError (480603) are distinct from the HomeMeetingListVm ids of the same names (480503
 * and 480504).
 */
public static final int HomeNavigationVm_kAuthType = 480600;
public static final int HomeNavigationVm_kAuthState = 480601;
public static final int HomeNavigationVm_kActionResult = 480602;
public static final int HomeNavigationVm_kActionError = 480603;
public static final int HomeNavigationVm_kUiData = 480604;
public static final int HomeNavigationVm_kBooleanNeedBindWechat = 480605;
public static final int HomeNavigationVm_kRoomsState = 480606;
public static final int HomeNavigationVm_kPasswordInputState = 480607;
public static final int HomeNavigationVm_kMinimizeWindow = 480608;
@IntDef({
    HomeNavigationVm_kAuthType,
    HomeNavigationVm_kAuthState,
    HomeNavigationVm_kActionResult,
    HomeNavigationVm_kActionError,
    HomeNavigationVm_kUiData,
    HomeNavigationVm_kBooleanNeedBindWechat,
    HomeNavigationVm_kRoomsState,
    HomeNavigationVm_kPasswordInputState,
    HomeNavigationVm_kMinimizeWindow,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropHomeNavigationVmHomeNavigationVm {}

/**
 * The DebugAssistantEntranceVm block holds two ids, 480700 and 480701.
 */
public static final int DebugAssistantEntranceVm_kDebugIconPath = 480700;
public static final int DebugAssistantEntranceVm_kDebugIconTips = 480701;
@IntDef({
    DebugAssistantEntranceVm_kDebugIconPath,
    DebugAssistantEntranceVm_kDebugIconTips,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropDebugAssistantEntranceVmDebugAssistantEntranceVm {}

/**
 * This property id is 480800, while ViewModelDefine declares an action of almost the same name,
 * HomePageTabContainer_kShowHomePageTabBar, with value 0. The two are bound to different
 * annotations and are not interchangeable. This annotation and the next end in Prop rather than
 * repeating the group name.
 */
public static final int HomePageTabContainerVm_kShowHomePageTabBar = 480800;
@IntDef({
    HomePageTabContainerVm_kShowHomePageTabBar,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropHomePageTabContainerVmProp {}

/**
 * The HomeMeetingExtensionVm block runs contiguously from 480900 to 480903, the highest values in
 * the class.
 */
public static final int HomeMeetingExtensionVm_kShowHomeHistoryTitle = 480900;
public static final int HomeMeetingExtensionVm_kCheckHomeHistoryTitle = 480901;
public static final int HomeMeetingExtensionVm_kNoMeetingState = 480902;
public static final int HomeMeetingExtensionVm_kHistoricalMeetingsSwitchVisible = 480903;
@IntDef({
    HomeMeetingExtensionVm_kShowHomeHistoryTitle,
    HomeMeetingExtensionVm_kCheckHomeHistoryTitle,
    HomeMeetingExtensionVm_kNoMeetingState,
    HomeMeetingExtensionVm_kHistoricalMeetingsSwitchVisible,
})
@Retention(RetentionPolicy.SOURCE)
public @interface WRPropHomeMeetingExtensionVmProp {}


}
