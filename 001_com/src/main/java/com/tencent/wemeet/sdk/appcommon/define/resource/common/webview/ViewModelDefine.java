/*
 * Holds integer codes shared between the web view layer and the code that drives it. The codes
 * cover window kinds, header operations, menu and toolbar bit flags, load and save results, action
 * ids, external call and callback ids, result codes and cookie parameter kinds. Every member is a
 * public static final int set from a constant expression, so the compiler copies each value into
 * the classes that read it, and a changed value reaches a caller only after that caller is
 * recompiled. Values repeat freely between groups, and even within one name prefix, so the group a
 * code belongs to decides its meaning. The nested annotation types have empty bodies and source
 * retention, so they exist in source only and leave nothing at run time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has only static constants and nested annotation types, so it is used by name; it has an implicit
 * public constructor, but an instance would carry no state.
 */
public class ViewModelDefine {


    // kDefaultWnd : 默认窗口，不具备全屏能力
    // kFullScreenWnd : 具备全屏能力的窗口，支持三种显示模式，无、普通全屏、左右全屏
    public static final int Webview_kDefaultWnd = 0;
    /**
     * The window kinds are 0 and 1. The transparent web view constant just below is also 1, so a
     * bare 1 cannot tell the two groups apart without knowing which field it was read from.
     */
    public static final int Webview_kFullScreenWnd = 1;

    // kTransparentWebView : 透明的WebView
    public static final int Webview_kTransparentWebView = 1;

    // kUIStyleNone: 不展示用户信息，只有更多按钮
    public static final int Webview_kUIStyleNone = 0;

    // kOperationTypeMore : 更多
    // kOperationTypeClose : 关闭
    // kOperationTypeEnterMaximize : 全屏
    // kOperationTypeExitMaximize : 退出全屏
    // kOperationTypeMinimize : 最小化
    public static final int Webview_kOperationTypeMore = 0;
    /**
     * The operation types run consecutively from 0 to 4. Unlike the menu types below, they are
     * plain ordinals: a single value names one operation, and two of them cannot be combined by OR
     * without colliding, for example 1 | 2 == 3, which is ExitMaximize.
     */
    public static final int Webview_kOperationTypeClose = 1;
    public static final int Webview_kOperationTypeEnterMaximize = 2;
    public static final int Webview_kOperationTypeExitMaximize = 3;
    public static final int Webview_kOperationTypeMinimize = 4;

    // kMenuTypeCopyLink : 复制链接
    // kMenuTypeBrowserOpen : 浏览器打开
    // kMenuTypeReload : 重新加载
    // kMenuTypeGoBack : 后退
    // kMenuTypeGoForward : 前进
    public static final int Webview_kMenuTypeCopyLink = 1 << 0;
    /**
     * Each menu type is a single bit, so several can share one int mask. For example, CopyLink |
     * Reload == 1 | 4 == 5, and a single entry is tested with (mask & Webview_kMenuTypeReload) !=
     * 0, which gives true for 5. A new entry must take an unused power of two, or it will overlap
     * an existing bit.
     */
    public static final int Webview_kMenuTypeBrowserOpen = 1 << 1;
    public static final int Webview_kMenuTypeReload = 1 << 2;
    public static final int Webview_kMenuTypeGoBack = 1 << 3;
    public static final int Webview_kMenuTypeGoForward = 1 << 4;

    /**
     * This second set continues the shifts from bit 5 to bit 9, so the ten menu flags fill the low
     * ten bits. A mask with all of them set equals 1023, well within int range.
     */
    public static final int Webview_kMenuTypeSetting = 1 << 5;
    public static final int Webview_kMenuTypeGoToCollectWebApp = 1 << 6;
    public static final int Webview_kMenuTypeCancelCollectWebApp = 1 << 7;
    public static final int Webview_kMenuTypeShareOpenApp = 1 << 8;
    public static final int Webview_kMenuTypeReport = 1 << 9;

    // kWebViewEvent : webview的event事件
    // kWebViewScheme : webview的scheme事件
    public static final int Webview_kWebViewEvent = 3;
    /**
     * The event kinds are 3 and 4. The same two numbers also appear below as kExternalLinkWebView
     * and kStartLoading, and as kWebViewScheme and kStartReloading, so values here do not identify
     * a group by themselves.
     */
    public static final int Webview_kWebViewScheme = 4;

    // kLoadedSuccess : 加载成功
    // kLoadedFailed : 加载失败
    public static final int Webview_kLoadedSuccess = 0x01;
    /**
     * The two load results are written in hex as 0x01 and 0x02. They are distinct single bits, and
     * a check against one never matches the other.
     */
    public static final int Webview_kLoadedFailed = 0x02;

    // kJSCallNative : JS调用NA，
    // kLoadingFailedForPrintLog : 加载中失败打点
    // kLoadingProcess : 加载中打点
    public static final int Webview_kJSCallNative = 1;
    /**
     * These three values are 1, 5 and 6. Value 1 is also used by several unrelated groups in this
     * class, such as kFullScreenWnd and kShowProgressBar.
     */
    public static final int Webview_kLoadingFailedForPrintLog = 5;
    public static final int Webview_kLoadingProcess = 6;

    // 腾讯文档专用
    // kSetLoadTag : Tag设置
    // kShowProgressBar : 显示加载bar
    // kStartLoading : 开始加载
    // kStartReloading : 开始重新加载
    public static final int Webview_kSetLoadTag = 0;
    /**
     * The values here are 0, 1, 3 and 4. kSetLoadTag equals 0, which is the same number as kInit
     * and kDefaultWnd.
     */
    public static final int Webview_kShowProgressBar = 1;
    public static final int Webview_kStartLoading = 3;
    public static final int Webview_kStartReloading = 4;

    // kSaveImageToAlbumResultSuccess : 保存图片到相册成功
    // kSaveImageToAlbumResultFail: 保存图片到相册失败
    public static final int Webview_kSaveImageToAlbumResultSuccess = 0;
    /**
     * Success is 0 and failure is 1 here. That is the reverse of the callback group further down,
     * where kSuccess is 1 and failures start at 10001, so results from the two groups must not be
     * compared with each other's constants.
     */
    public static final int Webview_kSaveImageToAlbumResultFail = 1;

    // kActionCheckExternalUrl : 校验内链接口
    // kSaveImageToAlbumComplete : 保存图片到相册告知JS接口
    public static final int Webview_kActionCheckExternalUrl = 12;
    /**
     * kSaveImageToAlbumComplete equals 7, the same value as kPerformanceStatistic in the action
     * block. A switch over a mixed set of these codes would hit a duplicate case label.
     */
    public static final int Webview_kSaveImageToAlbumComplete = 7;

    /**
     * Value 11 sits between kActionCheckExternalUrl (12) and kDocumentStart (10). It is declared
     * outside both of their comment groups.
     */
    public static final int Webview_kAppendUserAgent = 11;

    // kDocumentStart : document执行回调
    public static final int Webview_kDocumentStart = 10;

    // kStartNavigation : 开始跳转
    // kUrlChanged : URL变化回调
    public static final int Webview_kStartNavigation = 9;
    /**
     * kStartNavigation is 9 and kUrlChanged is 8. These equal kActionHandleJumpBlurBackground and
     * kActionHandleJumpFaceBeauty, so these names and the action names do not share one numbering.
     */
    public static final int Webview_kUrlChanged = 8;

    // kInit : 初始化
    public static final int Webview_kInit = 0;

    // kAction
    public static final int Webview_kActionCloseInnerWebView = 28;
    /**
     * The action block is declared in descending order from 28 down to 2. Before adding a new
     * value, check the whole Webview_ prefix, because the prefix does not keep numbers unique; for
     * example, kActionHandleBack and kDocumentStart are both 10.
     */
    public static final int Webview_kActionInitNecessaryDatas = 27;
    public static final int Webview_kActionCommonAlertCancel = 26;
    public static final int Webview_kActionCommonAlertConfirm = 25;
    public static final int Webview_kActionSeparateData = 24;
    public static final int Webview_kActionOpenNewPage = 23;
    public static final int Webview_kActionSidebarPositionChanged = 22;
    public static final int Webview_kActionSidebarPositionWillChange = 21;
    public static final int Webview_kActionSetModulePreloadInfo = 20;
    public static final int Webview_kActionSetWebViewPtr = 19;
    /**
     * kGetIsFullScreen (18) and kGetInitParams (13) are named as queries, but they are numbered
     * inside the same descending run as the actions around them.
     */
    public static final int Webview_kGetIsFullScreen = 18;
    public static final int Webview_kActionHideLoading = 17;
    public static final int Webview_kActionShowLoading = 16;
    public static final int Webview_kActionHandleUIOperationEvent = 15;
    public static final int Webview_kActionMenuClick = 14;
    public static final int Webview_kGetInitParams = 13;
    public static final int Webview_kActionHandleBack = 10; // 处理返回事件
    public static final int Webview_kActionHandleJumpBlurBackground = 9; // 跳转虚化背景
    public static final int Webview_kActionHandleJumpFaceBeauty = 8; // 跳转美颜美型
    public static final int Webview_kPerformanceStatistic = 7; // 通用页面性能埋点
    public static final int Webview_kNativeCallJs = 6; // 原生页面回调到Web
    /**
     * Webview_kGetDebugToolUrl is 5. The callback group has two similarly named codes,
     * kGetDebugToolUrl at 337 and kActionGetDebugToolUrl at 412, so matching a name across
     * prefixes does not give the same number.
     */
    public static final int Webview_kGetDebugToolUrl = 5;
    /**
     * kCallExternalAction is 2 and kExternalLinkWebView is 3. These are the lowest entries of the
     * action block and are declared after the others, so the order of declarations does not follow
     * the order of values.
     */
    public static final int Webview_kCallExternalAction = 2;
    public static final int Webview_kExternalLinkWebView = 3;

    /**
     * The back path types are 0, 1 and 2, and 0 is the one named None. A field of this kind that
     * is left at the int default therefore reads as None.
     */
    public static final int Webview_WebViewBackPathTypeNone = 0;
    public static final int Webview_WebViewBackPathTypePracticeCenter = 1; // 返回至练习中心
    public static final int Webview_WebViewBackPathTypeMessageCenter = 2; // 返回至站内信中心

    /**
     * Only one alert type is declared here, with value 1. Value 0 has no named alert in this
     * group.
     */
    public static final int Webview_kAlertTypeCancelCollectWebApp = 1; // 取消收藏小程序的弹框

    /**
     * This scene constant is 1. Its message detail name is separate from kMessageDetail below,
     * which is 2, so the two are not interchangeable even though their names overlap.
     */
    public static final int Webview_kSceneMessageDetail = 1;

    /**
     * kSceneFromGuide and kSceneMessageDetail above are both 1. The groups set off by blank lines
     * are therefore separate code spaces, not one shared enumeration.
     */
    public static final int Webview_kSceneFromGuide = 1;
    public static final int Webview_kMessageDetail = 2;

    /**
     * The window size codes are the ordinals 0 to 3. The numbers inside each name are not the
     * constant's value, for example Webview_WndSize_402X508 equals 2, so code that needs real
     * dimensions cannot compute them from these constants.
     */
    public static final int Webview_WndSize_960X681 = 0;
    public static final int Webview_WndSize_375X681 = 1;
    public static final int Webview_WndSize_402X508 = 2;
    public static final int Webview_WndSize_414X520 = 3;



    /**
     * Source retention means the compiler discards this annotation, so it is absent from the class
     * file and cannot be found by reflection. The empty body names no allowed values, so nothing
     * checks that an annotated int holds one of these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWndSizeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalWebViewBackPathType {
    }

    /**
     * An empty marker with source retention. Which constants belong to it is not stated anywhere
     * in code; only the naming of this class suggests it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAlertType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewPageId {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSceneSource {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSaveImageToAlbumResult {
    }

    /**
     * It has no bearing on the bit arithmetic of the menu constants. The OR and AND checks
     * described above work the same whether or not a value carries this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewUIStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewOperationType {
    }

    /**
     * An empty marker with source retention. Like the annotation types declared above, it adds no
     * runtime data and no compile-time check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewFullScreenMode {
    }

    /**
     * The external call ids start at 0 and run without gaps up to kInitPlugin. Each value from 0
     * to 26 is used exactly once in this run.
     */
    public static final int WebviewExternalCall_kSetCurPage = 0;
    public static final int WebviewExternalCall_kSetClickPermission = 1;
    public static final int WebviewExternalCall_kSetClickPermissionItem = 2;
    public static final int WebviewExternalCall_kDocsDetailWebViewClosed = 3;
    public static final int WebviewExternalCall_kDocsWindowNumberSet = 4;
    public static final int WebviewExternalCall_kMessageCenterSettingClick = 5;
    public static final int WebviewExternalCall_kBackFromMessageSetting = 6;
    public static final int WebviewExternalCall_kShareClick = 7;
    public static final int WebviewExternalCall_kReceiveClipboardText = 8;
    public static final int WebviewExternalCall_kCommonHeaderViewBtnClick = 9;
    public static final int WebviewExternalCall_kShareBoardDismissed = 10;
    public static final int WebviewExternalCall_kUploadImage = 11;
    public static final int WebviewExternalCall_kCloseWindow = 12;
    public static final int WebviewExternalCall_kReportWebLoadResult = 13;
    public static final int WebviewExternalCall_kReportCopyImage = 14;
    public static final int WebviewExternalCall_kGetImageInfo = 15;
    public static final int WebviewExternalCall_kReportWindowsMinimize = 16;
    public static final int WebviewExternalCall_kReportWindowDrag = 17;
    public static final int WebviewExternalCall_kCloudRecordQuerySharingSetting = 18;
    public static final int WebviewExternalCall_kIdeaWindowCloseOutsideMeeting = 19;
    public static final int WebviewExternalCall_kIdeaWindowPinButtonClick = 20;
    public static final int WebviewExternalCall_kShareChannelReport = 21;
    public static final int WebviewExternalCall_kUpdateIdeaConfig = 22;
    public static final int WebviewExternalCall_kSaveUserSelectedFileDir = 23;
    public static final int WebviewExternalCall_kLaunchMiniProgramResp = 24;
    public static final int WebviewExternalCall_kDataUrlImageSavedToDisk = 25;
    /**
     * kInitPlugin, at 26, is the last of the consecutive run. The plugin-specific ids below jump
     * to values between 151 and 187.
     */
    public static final int WebviewExternalCall_kInitPlugin = 26;

    // 通用WebViewPlugin
    public static final int WebviewExternalCall_kTopLeftButtonClick = 155;
    public static final int WebviewExternalCall_kTopLeftSecondButtonClick = 156;
    public static final int WebviewExternalCall_kWebviewClose = 157;
    public static final int WebviewExternalCall_kResume = 162;

    // WebAppWebView中inmeeting-meetingInfoPlugin
    public static final int WebviewExternalCall_kFloatingActivityFinish = 168;
    public static final int WebviewExternalCall_kFloatingActivitySwitchToInMeeting = 169;
    public static final int WebviewExternalCall_kInitUIData = 170;
    public static final int WebviewExternalCall_kInitShareBtnState = 174;
    public static final int WebviewExternalCall_KShowCancelCollectAppAlert = 175;
    public static final int WebviewExternalCall_kUpdateWebAppCollectState = 176;
    public static final int WebviewExternalCall_kReportWebAppOpenExplore = 177;

    // DevicePlugin
    public static final int WebviewExternalCall_kGetDeviceAuthorizationInfoRsp = 186;
    public static final int WebviewExternalCall_kRequestDeviceAuthorizationRsp = 187;

    /**
     * This id is 181, lower than the device ids declared just above, which again shows that
     * declaration order does not sort values.
     */
    public static final int WebviewExternalCall_kUpdateMediaInfo = 181;

    public static final int WebviewExternalCall_kUpdateWebviewScreenMode = 182;
    /**
     * 151 and 158 fall between the general plugin ids 155 to 162. They are declared apart from
     * those ids but still share the same external call space.
     */
    public static final int WebviewExternalCall_kDocPluginActionWebViewLoadResult = 151;
    public static final int WebviewExternalCall_kQuestionAnswerActionWebViewLoadResult = 158;

    /**
     * 166 and 167 complete this id space. Across the whole external call group the largest value
     * is 187, below every callback action id, which start at 193.
     */
    public static final int WebviewExternalCall_kSetNeverBlockWindowInfo = 166;
    public static final int WebviewExternalCall_kUpdateWindowShareModeDone = 167;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAction {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDocPluginAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallQuestionAnswerAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallInmeetingMeetingInfoAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallUIPluginAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenAppPluginAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallMediaPluginAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDevicePluginAction {
    }

    // CookieServiceParams 通用类型
    public static final int CookieServiceParams_kCommon = 0;
    /**
     * The cookie parameter kinds run from 0 (kCommon) to 5 as plain ordinals, not bit flags.
     */
    public static final int CookieServiceParams_kTicket = 1;
    public static final int CookieServiceParams_kAppId = 2;
    public static final int CookieServiceParams_kAppUid = 3;
    public static final int CookieServiceParams_kInstanceId = 4;
    public static final int CookieServiceParams_kAppPublishChannel = 5;
    /**
     * The toolbar flags are the powers of two from 1 to 16, so they combine by OR. For example,
     * Back | Forward | Reload == 1 | 2 | 4 == 7, and testing (7 & WebViewToolbar_kSupportCopyLink)
     * gives 0.
     */
    public static final int WebViewToolbar_kSupportBack = 1;
    public static final int WebViewToolbar_kSupportForward = 2;
    public static final int WebViewToolbar_kSupportReload = 4;
    public static final int WebViewToolbar_kSupportCopyLink = 8;
    public static final int WebViewToolbar_kSupportOpenInBrowser = 16;

    /**
     * Opening the app reports 0 for success and 1 for cancel, which is the opposite sense from the
     * callback result codes just below.
     */
    public static final int OpenApp_kSuccess = 0;
    public static final int OpenApp_kCancel = 1;

    // 消息交互
    public static final int WebviewExternalCallback_kSuccess = 1;
    public static final int WebviewExternalCallback_kFail = 10001;
    public static final int WebviewExternalCallback_kCancel = 10002;
    public static final int WebviewExternalCallback_kUrlPermissionDenied = 10003;
    public static final int WebviewExternalCallback_kApiPermissionDenied = 10004;
    /**
     * This entry is declared among the result codes, but its value, 393, lies in the action id
     * range, not the 10000 band.
     */
    public static final int WebviewExternalCallback_kActionGetQrScanLoginUrl = 393;
    public static final int WebviewExternalCallback_kParamsWrong = 10005;
    public static final int WebviewExternalCallback_kNetWorkError = 10006;
    public static final int WebviewExternalCallback_kIsNotOpenApp = 10007;
    public static final int WebviewExternalCallback_kNotInMeeting = 10008;
    public static final int WebviewExternalCallback_kCallFuncTooFrequently = 10009;
    /**
     * From here on, the callback action ids lie between 193 and 413. After checking each value, no
     * two action ids in this group share a number, so a switch over them compiles without
     * duplicate labels.
     */
    public static final int WebviewExternalCallback_kLoadingStateChange = 193;
    public static final int WebviewExternalCallback_kLoadingBarUpdate = 194;
    public static final int WebviewExternalCallback_kGeneralError = 195;
    public static final int WebviewExternalCallback_kOpenNewPage = 196;
    public static final int WebviewExternalCallback_kApplyCameraPermission = 197;
    public static final int WebviewExternalCallback_kCloseWebView = 198;
    public static final int WebviewExternalCallback_kOpenWechat = 199;
    public static final int WebviewExternalCallback_kBindWechat = 200;
    public static final int WebviewExternalCallback_kSetTitle = 201;
    public static final int WebviewExternalCallback_kSwitchIdentity = 202;
    public static final int WebviewExternalCallback_kCloseWhenBack = 203;
    public static final int WebviewExternalCallback_kSetShareParams = 204;

    /**
     * 205 to 209 follow on directly from kSetShareParams (204) above.
     */
    public static final int WebviewExternalCallback_kRdySaveToAlbumImgs = 205;
    public static final int WebviewExternalCallback_kOpenUrlResult = 206;
    public static final int WebviewExternalCallback_kLoadIncentivePageDone = 207;
    public static final int WebviewExternalCallback_kShareToThirdApps = 208;
    public static final int WebviewExternalCallback_kLaunchMiniProgram = 209;

    /**
     * Saving and removing a registered event use 210 and 211. The call that fires a registered
     * event uses 221, which is declared here but numbered after the mode constants.
     */
    public static final int WebviewExternalCallback_kSaveRegisterEvent = 210;
    public static final int WebviewExternalCallback_kRemoveRegisterEvent = 211;
    public static final int WebviewExternalCallback_kCallJsRegisterEvent = 221;
    /**
     * kNativeCallJS is 249, while the four call modes below take 212 to 215. A mode and the action
     * id are therefore different numbers and must not be used for one another.
     */
    public static final int WebviewExternalCallback_kNativeCallJS = 249;
    public static final int WebviewExternalCallback_kNativeCallJsModeRequestResponse = 212;
    public static final int WebviewExternalCallback_kNativeCallJsModeNotify = 213;
    public static final int WebviewExternalCallback_kNativeCallJsModeNotifyUnwrapData = 214;
    public static final int WebviewExternalCallback_kNativeCallJsModeExecJs = 215;

    // 统计相关
    public static final int WebviewExternalCallback_kStatisticsCallBack = 216;

    // 会议相关接口
    public static final int WebviewExternalCallback_kCurrentMeetingInfo = 217;
    /**
     * The meeting-related callbacks take 217 to 220, continuing directly after the statistics id.
     */
    public static final int WebviewExternalCallback_kRouterToExternalBrowser = 218;
    public static final int WebviewExternalCallback_kShowLoading = 219;
    public static final int WebviewExternalCallback_kHideLoading = 220;

    //通用文件接口
    public static final int WebviewExternalCallback_kNotificationJsEvent = 222;
    public static final int WebviewExternalCallback_kGetClipboard = 223;
    public static final int WebviewExternalCallback_kShowToast = 224;
    public static final int WebviewExternalCallback_kNavigation = 225;
    public static final int WebviewExternalCallback_kEnterFullScreen = 226;
    public static final int WebviewExternalCallback_kExitFullScreen = 227;
    public static final int WebviewExternalCallback_kIsFullScreen = 228;
    public static final int WebviewExternalCallback_kDestroy = 229;
    public static final int WebviewExternalCallback_kDoShowAlert = 230;
    public static final int WebviewExternalCallback_kOnReadyExportFile = 231;
    public static final int WebviewExternalCallback_kAddCalendar = 232;
    public static final int WebviewExternalCallback_kSendMail = 233;
    /**
     * kDeleteCookies (235) is declared before kUpdateCookies (234), so scanning the declarations
     * for the next free number is unreliable; check the values themselves.
     */
    public static final int WebviewExternalCallback_kDeleteCookies = 235;
    public static final int WebviewExternalCallback_kUpdateCookies = 234;
    public static final int WebviewExternalCallback_kOpenShareAction = 236;
    public static final int WebviewExternalCallback_kSetWebviewSize = 237;
    public static final int WebviewExternalCallback_kCommonPreviewImage = 238;
    public static final int WebviewExternalCallback_kCacheCloudRecordShareData = 239;
    public static final int WebviewExternalCallback_kLayoutTypeChanged = 240;
    /**
     * kOpenMessageDetail is 248 and kOpenSystemNotificationSetting is 250, which sit on either
     * side of kNativeCallJS (249), declared earlier.
     */
    public static final int WebviewExternalCallback_kOpenMessageDetail = 248;
    public static final int WebviewExternalCallback_kOpenSystemNotificationSetting = 250;

    // 视频呼相关
    public static final int WebviewExternalCallback_kSetVideoFullScreenMode = 243;
    /**
     * The two video callbacks are 243 and 244.
     */
    public static final int WebviewExternalCallback_kVideoLoadSuccess = 244;

    //文档共享
    public static final int WebviewExternalCallback_kJumpToSetting = 247;
    /**
     * 253 to 263 are shared between this group and the share group below, with the values declared
     * out of order: 253 is declared after 258, and 259 to 261 are in reverse.
     */
    public static final int WebviewExternalCallback_kShowPermissionMenu = 254;
    public static final int WebviewExternalCallback_kCreateWebview = 255;

    // share 相关
    public static final int WebviewExternalCallback_kUpdateDocsList = 256;
    public static final int WebviewExternalCallback_kUpdateDocsInfoForH5 = 257;
    public static final int WebviewExternalCallback_kUpdateSubject = 258;
    public static final int WebviewExternalCallback_kSetSelectItemName = 253;
    public static final int WebviewExternalCallback_kUploadPermissionChangFromWeb = 261;
    public static final int WebviewExternalCallback_kRoleChange = 260;
    public static final int WebviewExternalCallback_kOpenBrowser = 259;
    public static final int WebviewExternalCallback_kUpdateTokenForH5 = 262;
    public static final int WebviewExternalCallback_kGetWxCode = 263;

    //Solar
    public static final int WebviewExternalCallback_kCloseQaWebview = 268;
    /**
     * These callbacks use 267 to 270 and 273 to 279, again declared in mixed order.
     */
    public static final int WebviewExternalCallback_kUpdateQaKeyboardConfigure = 270;
    public static final int WebviewExternalCallback_kSetUrl = 269;
    public static final int WebviewExternalCallback_kUpdateUI = 267;
    public static final int WebviewExternalCallback_kLoaded = 278;
    public static final int WebviewExternalCallback_kCheckUpgrade = 273;
    public static final int WebviewExternalCallback_kGetDeviceAuthorizationInfo = 274;
    public static final int WebviewExternalCallback_kRequestDeviceAuthorization = 275;
    public static final int WebviewExternalCallback_kCheckResult = 279;

    //支付相关接口
    public static final int WebviewExternalCallback_kJumpToPay = 282;
    /**
     * The payment callbacks take 282 to 289. kRequestWxAuth (283) and kUpdateTokenForPay (284) are
     * declared last.
     */
    public static final int WebviewExternalCallback_kGetPayParams = 285;
    public static final int WebviewExternalCallback_kShowAlert = 286;
    public static final int WebviewExternalCallback_kLaunchPay = 287;
    public static final int WebviewExternalCallback_kShowAlertForPay = 289;
    public static final int WebviewExternalCallback_kIOSJumpAutoMonthService = 288;
    public static final int WebviewExternalCallback_kRequestWxAuth = 283;
    public static final int WebviewExternalCallback_kUpdateTokenForPay = 284;

    public static final int WebviewExternalCallback_kGetAppInfo = 293;
    /**
     * kDevtoolBegin is 292 and kDevtoolEnd, further down, is 333. Most of the tool ids between
     * them fall inside that span, but kGetAppInfo (293) and later ones up to 356 lie both inside
     * and outside it, so the pair cannot be used as a range test for tool ids.
     */
    public static final int WebviewExternalCallback_kDevtoolBegin = 292;
    public static final int WebviewExternalCallback_kGetEnvList = 294;
    public static final int WebviewExternalCallback_kGetCurrEnv = 295;
    public static final int WebviewExternalCallback_kUpdateCurrEnv = 296;
    public static final int WebviewExternalCallback_kGetMockSwitchState = 297;
    public static final int WebviewExternalCallback_kUpdateMockSwitchState = 298;
    public static final int WebviewExternalCallback_kGetBeaconSwitchState = 299;
    public static final int WebviewExternalCallback_kUpdateBeaconSwitchState = 300;
    public static final int WebviewExternalCallback_kGetFindWordToolSwitchState = 301;
    public static final int WebviewExternalCallback_kUpdateFindWordToolSwitchState = 302;
    /**
     * 361 to 366 jump past the tool ids. Declaration order here places header, config and menu
     * updates together, even though 362 to 365 are unrelated by value.
     */
    public static final int WebviewExternalCallback_kUpdateHeaderViewSetting = 361;
    public static final int WebviewExternalCallback_kUpdateWebViewConfig = 362;
    public static final int WebviewExternalCallback_kBottomNavBarStatus = 363;
    public static final int WebviewExternalCallback_kUpdateWindowShareMode = 364;
    public static final int WebviewExternalCallback_kUpdateMoreMenuUIPluginItems = 365;
    public static final int WebviewExternalCallback_kResetHeaderViewSetting = 366;
    /**
     * kMoveToWaitingRoom is 369, between kLeaveRoom (370) and kJoinedRoom (371).
     */
    public static final int WebviewExternalCallback_kLeaveRoom = 370;
    public static final int WebviewExternalCallback_kMoveToWaitingRoom = 369;
    public static final int WebviewExternalCallback_kJoinedRoom = 371;
    /**
     * These two database ids, 324 and 309, are far apart in value although they are declared next
     * to each other.
     */
    public static final int WebviewExternalCallback_kDeleteDBFile = 324;
    public static final int WebviewExternalCallback_kGetDbList = 309;
    public static final int WebviewExternalCallback_kDownloadImageFinish = 378;
    public static final int WebviewExternalCallback_kSaveIdeaToLocalFinish = 381;
    public static final int WebviewExternalCallback_kSaveIdeaToCloudFinish = 382;

    public static final int WebviewExternalCallback_kHideIdeaSaveState = 383;

    /**
     * 303 to 356 are spread across the following lines in no fixed order. Each number in that span
     * is used once, so a new id placed here must be checked against the whole span.
     */
    public static final int WebviewExternalCallback_kGetConfigureById = 304;
    public static final int WebviewExternalCallback_kGetWXWorkQRCode = 303;
    public static final int WebviewExternalCallback_kShowUiKit = 305;
    public static final int WebviewExternalCallback_kExitDevAssistant = 306;
    public static final int WebviewExternalCallback_kShareAllLogs = 307;
    public static final int WebviewExternalCallback_kShareLogsByTime = 308;
    public static final int WebviewExternalCallback_kGetLogList = 310;
    public static final int WebviewExternalCallback_kShareAllDBFiles = 312;
    public static final int WebviewExternalCallback_kGetAvatarList = 311;
    public static final int WebviewExternalCallback_kDeleteAllAvatarFiles = 316;
    public static final int WebviewExternalCallback_kDeleteAllLogFiles = 315;
    public static final int WebviewExternalCallback_kDeleteAllDBFiles = 314;
    public static final int WebviewExternalCallback_kOpenFolder = 313;
    public static final int WebviewExternalCallback_kGetWXQRCode = 321;
    public static final int WebviewExternalCallback_kGetQQQRCode = 322;
    public static final int WebviewExternalCallback_kGetDNSMockCfg = 319;
    public static final int WebviewExternalCallback_kUpdateDNSMockCfg = 320;
    public static final int WebviewExternalCallback_kSendXCastCmd = 318;
    public static final int WebviewExternalCallback_kGetFileBase64 = 317;
    public static final int WebviewExternalCallback_kTriggerAppCrash = 323;
    public static final int WebviewExternalCallback_kGetCgiAuthParams = 326;
    public static final int WebviewExternalCallback_kSendXmpp = 325;
    public static final int WebviewExternalCallback_kUpdateVideoDebugInfoSwitchState = 328;
    public static final int WebviewExternalCallback_kGetVideoDebugInfoSwitchState = 327;
    public static final int WebviewExternalCallback_kUpdateJsMockSwitchState = 329;
    public static final int WebviewExternalCallback_kGetOpenSDKSwitchState = 330;
    public static final int WebviewExternalCallback_kUpdateOpenSDKSwitchState = 331;
    public static final int WebviewExternalCallback_kGetTapdBugOptions = 332;
    public static final int WebviewExternalCallback_kDevtoolEnd = 333;
    /**
     * 334 to 336 are declared as 336, 334, 335, and 337 to 339 as 339, 338, 337.
     */
    public static final int WebviewExternalCallback_kZipLogsFolderFinish = 336;
    public static final int WebviewExternalCallback_kRestartApp = 334;
    public static final int WebviewExternalCallback_kOpenLogsFolder = 335;
    public static final int WebviewExternalCallback_kSetXcastTestEnv = 339;
    public static final int WebviewExternalCallback_kGetXcastTestEnv = 338;
    public static final int WebviewExternalCallback_kGetDebugToolUrl = 337;
    public static final int WebviewExternalCallback_kGetAppDirList = 341;
    public static final int WebviewExternalCallback_kDeleteOfflineDir = 342;
    public static final int WebviewExternalCallback_kDeleteAllOfflineDir = 343;
    public static final int WebviewExternalCallback_kDeleteAppDir = 344;
    public static final int WebviewExternalCallback_kGetOfflineEnable = 346;
    public static final int WebviewExternalCallback_kSwitchOfflineEnable = 345;
    public static final int WebviewExternalCallback_kGetOfflineConfigInfo = 347;
    public static final int WebviewExternalCallback_kReadOfflineConfig = 348;
    public static final int WebviewExternalCallback_kModifyOfflineConfig = 349;
    public static final int WebviewExternalCallback_kGetOfflineDirList = 340;
    public static final int WebviewExternalCallback_kShareDirOrFile = 350;
    public static final int WebviewExternalCallback_kUpdateModuleStatus = 352;
    public static final int WebviewExternalCallback_kGetModuleList = 351;
    public static final int WebviewExternalCallback_kGetCurrResourceCfgEnv = 354;
    public static final int WebviewExternalCallback_kGetResourceCfgEnvList = 355;
    public static final int WebviewExternalCallback_kUpdateResourceCfgEnv = 356;
    public static final int WebviewExternalCallback_kShowPerformanceView = 353;
    public static final int WebviewExternalCallback_kCaptureMeetingImage = 379;
    /**
     * The image upload and download ids are 374 to 379, with kCaptureMeetingImage (379) declared
     * first.
     */
    public static final int WebviewExternalCallback_kUploadImage = 374;
    public static final int WebviewExternalCallback_kUploadImageStart = 375;
    public static final int WebviewExternalCallback_kUploadImageFinish = 376;
    public static final int WebviewExternalCallback_kDownloadImageStart = 377;
    public static final int WebviewExternalCallback_kSaveIdeaStart = 380;
    /**
     * 401 follows kShareOpenApp (400), which is declared further down.
     */
    public static final int WebviewExternalCallback_kUpdateMoreMenuOpenAppPluginItems = 401;

    /**
     * 385 to 388 sit between kPreviewImage (384) and the close window id (389).
     */
    public static final int WebviewExternalCallback_kDownloadFileStart = 385;
    public static final int WebviewExternalCallback_kDownloadFileFinish = 386;
    public static final int WebviewExternalCallback_kShareIdeaToThirdAppStart = 387;
    public static final int WebviewExternalCallback_kShareIdeaToThirdAppFinish = 388;

    // Idea
    public static final int WebviewExternalCallback_kCloseWindow = 389;
    /**
     * kUpdateIdeaConfig here is 390, while WebviewExternalCall_kUpdateIdeaConfig is 22. The shared
     * suffix does not mean a shared number, and the same is true of kCloseWindow (389 here, 12
     * there) and kUploadImage (374 here, 11 there).
     */
    public static final int WebviewExternalCallback_kUpdateIdeaConfig = 390;
    public static final int WebviewExternalCallback_kPreviewImage = 384;

    // openApp Share
    public static final int WebviewExternalCallback_kShareOpenApp = 400;

    // QrScanLogin
    public static final int WebviewExternalCallback_kQrScanLoginAccountSelect = 396;
    /**
     * The account select and authorize ids are 396 and 397.
     */
    public static final int WebviewExternalCallback_kQrScanLoginAuthorize = 397;

    // Cloudrecord回调
    public static final int WebviewExternalCallback_kCloudRecord = 404;
    // 批注

    public static final int WebviewExternalCallback_kOpenAnnotation = 407;
    /**
     * The annotation ids are 407 to 409, and delete (408) is declared after list (409).
     */
    public static final int WebviewExternalCallback_kGetAnnotationList = 409;
    public static final int WebviewExternalCallback_kDeleteAnnotation = 408;
    // Debug Tool
    public static final int WebviewExternalCallback_kActionGetDebugToolUrl = 412;
    /**
     * 412 and 413 are the highest callback action ids. Any new action id above them still stays
     * well below the 10001 failure band.
     */
    public static final int WebviewExternalCallback_kActionSetEnvId = 413;

    /**
     * Like the other markers, it has source retention and an empty body. Tagging a value with it
     * has no effect on compilation or at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAction {
    }

    /**
     * An empty marker with source retention. It adds no data and no check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAnnotationPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackShareBizType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackOpenAppPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAccountProfilePlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackLoginPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackIdeaPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackVotePlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackUIPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevtool {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPayPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCaptchaPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevicePlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackQuestionAnswerPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDocPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMessageCenterPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMediaPlugin {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCommonPlugin {
    }

    // 通用类型， 对应so文件中CookieServiceParams_ 开头的枚举类定义
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCookieServiceParamsType {
    }

    /**
     * Meant for values built from the toolbar flags, which are powers of two. Because the body is
     * empty, the compiler does not check an OR of flags, such as 5, against this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebViewToolbarFlags {
    }

    /**
     * Carries no values. The matching constants are OpenApp_kSuccess and OpenApp_kCancel, only by
     * naming.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppSharedResult {
    }

    /**
     * An empty marker with source retention. Which result constants it covers is not stated in
     * code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackNativeCallJsResult {
    }

}
