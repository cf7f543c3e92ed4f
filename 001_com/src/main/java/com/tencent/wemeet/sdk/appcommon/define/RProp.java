/*
 * Declares integer property identifiers as public static final int constants, most grouped under a
 * view-model prefix, and one source-only marker annotation per prefixed group. The class has no
 * state or methods; callers read the constants directly. Because each value is a compile-time
 * constant, the compiler copies it into the code that uses it, so changing a value takes effect
 * only after every user is recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    /**
     * Two identifiers without a prefix; their values differ from every prefixed value in the
     * class.
     */
    public static final int kStateful = 16842752;
    public static final int kStateless = 269488128;

    /**
     * The first four item-view identifiers are consecutive, 537923584 through 537923587, so each
     * differs from the one before by one.
     */
    public static final int kContributesChildrenView = 537923584;
    public static final int kUpdateItemView = 537923585;
    public static final int kTakeItemView = 537923586;
    public static final int kAddItemView = 537923587;
    public static final int kRemoveItemView = 33620228;

    /**
     * Each prefixed group starts at its own base and counts up by one from there. Here that gives
     * 1879049472 and 1879049473.
     */
    public static final int SolicitudeTipsVm_kShowSolicitudeTip = 1879049472;
    public static final int SolicitudeTipsVm_kFadeSolicitudeTip = 1879049473;

    /**
     * This group's base, 1879049216, is 256 below the one above. Each group below also starts 256
     * lower: 1879048960, 1879048704, 1879048448, then 1879048192.
     */
    public static final int SpeakingMembersWndVm_kSpeakingMembers = 1879049216;
    public static final int SpeakingMembersWndVm_kGoBackToAppButton = 1879049217;
    public static final int SpeakingMembersWndVm_kSelfMicUI = 1879049218;

    /**
     * Two consecutive values, 1879048960 and 1879048961, starting at this group's base.
     */
    public static final int LanguageSelectVm_kUiData = 1879048960;
    public static final int LanguageSelectVm_kKillProcess = 1879048961;

    /**
     * A single-member group, whose only value is its base, 1879048704.
     */
    public static final int CustomStatusBarVm_kUpdateNetworkType = 1879048704;

    /**
     * Five consecutive values, 1879048448 through 1879048452, with none skipped.
     */
    public static final int ShareTrackerVm_kSharePause = 1879048448;
    public static final int ShareTrackerVm_kWindowState = 1879048449;
    public static final int ShareTrackerVm_kShareInfo = 1879048450;
    public static final int ShareTrackerVm_kPauseReason = 1879048451;
    public static final int ShareTrackerVm_kSharePauseInfo = 1879048452;

    /**
     * The ApplicationVm values lie between 1879048192 and 1879048248. They are not declared in
     * numeric order, and some numbers in that range are not used, for example 1879048231 and
     * 1879048234 through 1879048239. A new identifier must therefore be checked against the whole
     * list to keep it unique.
     */
    public static final int ApplicationVm_kSigCheck = 1879048192;
    public static final int ApplicationVm_kAuthState = 1879048193;
    public static final int ApplicationVm_kVersionInfo = 1879048194;
    public static final int ApplicationVm_kScreenShareAlert = 1879048195;
    public static final int ApplicationVm_kParseScheme = 1879048196;
    public static final int ApplicationVm_kAuthFinish = 1879048197;
    public static final int ApplicationVm_kKillProcess = 1879048198;
    public static final int ApplicationVm_kCurrentLanguage = 1879048199;
    public static final int ApplicationVm_kIsOnlySupportChiness = 1879048200;
    public static final int ApplicationVm_kShowToast = 1879048201;
    public static final int ApplicationVm_kRootCheck = 1879048202;
    public static final int ApplicationVm_kCheckUpdateMenuItemHidden = 1879048203;
    public static final int ApplicationVm_kRemotePushPermission = 1879048204;
    public static final int ApplicationVm_kLoginWechat = 1879048207;
    public static final int ApplicationVm_kOpenWechat = 1879048208;
    public static final int ApplicationVm_kShowResourceBrokenMsg = 1879048211;
    public static final int ApplicationVm_kOpenCalendarFile = 1879048212;
    public static final int ApplicationVm_kBringToTop = 1879048213;
    public static final int ApplicationVm_kLanguageList = 1879048215;
    public static final int ApplicationVm_kClearCookie = 1879048216;
    public static final int ApplicationVm_kCancelForegroundNotification = 1879048217;
    public static final int ApplicationVm_kShowHomePage = 1879048218;
    public static final int ApplicationVm_kStackUpload = 1879048219;
    public static final int ApplicationVm_kWinUpdatedTimezoneId = 1879048221;
    public static final int ApplicationVm_kShowDirTransferProgress = 1879048226;
    public static final int ApplicationVm_kHideDirTransferProgress = 1879048227;
    /**
     * These three are declared in descending order, 1879048225, 1879048224 and 1879048223, so
     * position in the source tells nothing about value.
     */
    public static final int ApplicationVm_kStarupFinish = 1879048225;
    public static final int ApplicationVm_kBrowserOption = 1879048224;
    public static final int ApplicationVm_kProtectOption = 1879048223;
    public static final int ApplicationVm_kUpdateAuthorizeConflictAlertPtr = 1879048228;
    public static final int ApplicationVm_kRealtimeConfigChanged = 1879048229;
    public static final int ApplicationVm_kEnableReleaseLogcat = 1879048230;
    public static final int ApplicationVm_kApplySystemPushDialog = 1879048233;
    public static final int ApplicationVm_kNeedRebootApp = 1879048232;
    public static final int ApplicationVm_kTinkerDeleted = 1879048245;
    public static final int ApplicationVm_kTinkerDownloaded = 1879048244;
    public static final int ApplicationVm_kUniversalLinks = 1879048243;
    public static final int ApplicationVm_kLoadingFinish = 1879048242;
    public static final int ApplicationVm_kQapmOptions = 1879048240;
    public static final int ApplicationVm_kPushMessage = 1879048241;
    public static final int ApplicationVm_kSupportPrivateWeworkChanged = 1879048247;
    public static final int ApplicationVm_kEnRoll = 1879048246;
    public static final int ApplicationVm_kEnableQAPMSdk = 1879048205;
    public static final int ApplicationVm_kEnableReportMeetingTraffic = 1879048206;
    public static final int ApplicationVm_kMainlandSwitchLocaleLanguage = 1879048214;
    public static final int ApplicationVm_kWeWorkAppIdScheme = 1879048210;
    public static final int ApplicationVm_kLaunchIconRedDotCount = 1879048209;
    public static final int ApplicationVm_kBringInMeetingToTop = 1879048248;
    public static final int ApplicationVm_kAppCheck = 1879048222;
    public static final int ApplicationVm_kUpdateLocalTimezoneInfo = 1879048220;

    /**
     * Marker annotation with no elements. SOURCE retention makes the compiler discard it, so only
     * source-level tools can see it, never reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSolicitudeTipsVmSolicitudeTipsVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSpeakingMembersWndVmSpeakingMembersWndVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropLanguageSelectVmLanguageSelectVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCustomStatusBarVmCustomStatusBarVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropShareTrackerVmShareTrackerVm {
    }
    /**
     * The last of six such markers, one for each prefixed group of constants declared above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropApplicationVmApplicationVm {
    }
}
