/*
 * Defines the integer codes used to pick a service and, within each service, a call function,
 * event, property or small enumerated value. Each table is a run of public static final int
 * constants, paired with an @IntDef annotation that lists the values allowed for any int
 * parameter, field or return tagged with it. Every @IntDef here has SOURCE retention, so the
 * annotations are dropped at compile time. Only lint checks them, and at run time any int passes.
 * Codes restart at 0 or 1 in each table, so the same number means different things in different
 * tables, and only the annotated slot an int travels through gives it a meaning.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants, with no instance state or methods. Because each field is a static final
 * int set from a literal, callers get its value inlined at compile time, so changing a number here
 * has no effect on code that has not been recompiled.
 */
public class ServiceDefine {

    // kCookieService
    public static final int Cookie_kCallFuncGetCookies = 0;
    /**
     * Cookie call-function codes run without gaps from 0 (GetCookies, above) to 17
     * (DecodeUriParams). That makes 18 codes, one per constant, so the next free Cookie code is
     * 18.
     */
    public static final int Cookie_kCallFuncSetCookies = 1;
    public static final int Cookie_kCallFuncGetTicketCookies = 2;
    public static final int Cookie_kCallFuncConcatCookie = 3;
    public static final int Cookie_kCallFuncGetTicket = 4;
    public static final int Cookie_kCallFuncGetTicketByType = 5;
    public static final int Cookie_kCallFuncGetAppId = 6;
    public static final int Cookie_kCallFuncGetAppUid = 7;
    public static final int Cookie_kCallFuncGetSdkId = 8;
    public static final int Cookie_kCallFuncGetInstanceId = 9;
    public static final int Cookie_kCallFuncUpdatePathMap = 10;
    public static final int Cookie_kCallFuncGetTicketTypeByUrl = 11;
    public static final int Cookie_kCallFuncQueryClearCookieFlag = 12;
    public static final int Cookie_kCallFuncExecClearCookieFlag = 13;
    public static final int Cookie_kCallAppPublishChannel = 14;
    public static final int Cookie_kCallFuncConcatCookieWithAppPublishChannel = 15;
    public static final int Cookie_kCallFuncGetAppChannel = 16;
    public static final int Cookie_kCallFuncDecodeUriParams = 17;

    @IntDef({
            Cookie_kCallFuncGetCookies,
            Cookie_kCallFuncSetCookies,
            Cookie_kCallFuncGetTicketCookies,
            Cookie_kCallFuncConcatCookie,
            Cookie_kCallFuncGetTicket,
            Cookie_kCallFuncGetTicketByType,
            Cookie_kCallFuncGetAppId,
            Cookie_kCallFuncGetAppUid,
            Cookie_kCallFuncGetSdkId,
            Cookie_kCallFuncGetInstanceId,
            Cookie_kCallFuncUpdatePathMap,
            Cookie_kCallFuncGetTicketTypeByUrl,
            Cookie_kCallFuncQueryClearCookieFlag,
            Cookie_kCallFuncExecClearCookieFlag,
            Cookie_kCallAppPublishChannel,
            Cookie_kCallFuncConcatCookieWithAppPublishChannel,
            Cookie_kCallFuncGetAppChannel,
            Cookie_kCallFuncDecodeUriParams
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CookieCallFunc{}

    // kSensorOrientationService
    public static final int SensorOrientation_kEnableOrientationSensor = 0;
    /**
     * The property code kEnableOrientationSensor (above) and the call-function code SetOrientation
     * are both 0. They sit in separate sets, SensorOrientationProp and SensorOrientationCallFunc,
     * so only the annotated slot tells which one a 0 means.
     */
    public static final int SensorOrientation_kCallFuncSetOrientation = 0;
    public static final int SensorOrientation_kCallFuncEnablerientationSensor = 1;

    /**
     * SensorOrientationProp admits only 0, so lint rejects any other int in a slot annotated with
     * it.
     */
    @IntDef({SensorOrientation_kEnableOrientationSensor})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensorOrientationProp{}

    @IntDef({
            SensorOrientation_kCallFuncSetOrientation,
            SensorOrientation_kCallFuncEnablerientationSensor
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensorOrientationCallFunc{}

    // kWindowDragService
    public static final int WindowDrag_kEventNewFrameProperty = 0;
    /**
     * The WindowInfo keys below, across integer, pointer and boolean kinds, take every value from
     * 0 to 13 exactly once. X is 0, Y 1, W 2, H 3, MinW 4, MinH 5, WindowPtr 6, ScreenX to ScreenH
     * 7 to 10, IsMain 11, MaxW 12 and MaxH 13, so a new WindowInfo key needs 14 or above to stay
     * distinct.
     */
    public static final int WindowDrag_kIntegerWindowInfoWindowX = 0;
    public static final int WindowDrag_kIntegerWindowInfoWindowY = 1;
    public static final int WindowDrag_kIntegerWindowInfoWindowW = 2;
    public static final int WindowDrag_kIntegerWindowInfoWindowH = 3;
    /**
     * NewWindowInfo keys reuse 0 to 3 for X, Y, W and H, and add WindowPtr at 4. They form their
     * own key space from 0 to 4, which overlaps the WindowInfo one number for number.
     */
    public static final int WindowDrag_kIntegerNewWindowInfoX = 0;
    public static final int WindowDrag_kIntegerNewWindowInfoY = 1;
    public static final int WindowDrag_kIntegerNewWindowInfoW = 2;
    public static final int WindowDrag_kIntegerNewWindowInfoH = 3;
    public static final int WindowDrag_kIntegerWindowInfoMinW = 4;
    public static final int WindowDrag_kIntegerWindowInfoMinH = 5;
    public static final int WindowDrag_kIntegerWindowInfoScreenX = 7;
    public static final int WindowDrag_kIntegerWindowInfoScreenY = 8;
    public static final int WindowDrag_kIntegerWindowInfoScreenW = 9;
    public static final int WindowDrag_kIntegerWindowInfoScreenH = 10;
    public static final int WindowDrag_kIntegerWindowInfoMaxW = 12;
    public static final int WindowDrag_kIntegerWindowInfoMaxH = 13;
    public static final int WindowDrag_kPtrNewWindowInfoWindowPtr = 4;
    public static final int WindowDrag_kPtrWindowInfoWindowPtr = 6;
    public static final int WindowDrag_kBooleanWindowInfoIsMain = 11;

    /**
     * WindowDragEventProp admits only 0, the NewFrameProperty event code declared above.
     */
    @IntDef({WindowDrag_kEventNewFrameProperty})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragEventProp{}

    /**
     * WindowDragActionProp lists all 16 integer keys of both records, so lint accepts 0 to 5, 7 to
     * 10, 12 and 13. Because NewWindowInfo X to H repeat WindowInfo X to H as 0 to 3, lint cannot
     * tell a key of one record from a key of the other.
     */
    @IntDef({
            WindowDrag_kIntegerWindowInfoWindowX,
            WindowDrag_kIntegerWindowInfoWindowY,
            WindowDrag_kIntegerWindowInfoWindowW,
            WindowDrag_kIntegerWindowInfoWindowH,
            WindowDrag_kIntegerNewWindowInfoX,
            WindowDrag_kIntegerNewWindowInfoY,
            WindowDrag_kIntegerNewWindowInfoW,
            WindowDrag_kIntegerNewWindowInfoH,
            WindowDrag_kIntegerWindowInfoMinW,
            WindowDrag_kIntegerWindowInfoMinH,
            WindowDrag_kIntegerWindowInfoScreenX,
            WindowDrag_kIntegerWindowInfoScreenY,
            WindowDrag_kIntegerWindowInfoScreenW,
            WindowDrag_kIntegerWindowInfoScreenH,
            WindowDrag_kIntegerWindowInfoMaxW,
            WindowDrag_kIntegerWindowInfoMaxH
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragActionProp{}

    /**
     * WindowDragEvent admits the two pointer keys, 4 (NewWindowInfo) and 6 (WindowInfo).
     */
    @IntDef({
            WindowDrag_kPtrNewWindowInfoWindowPtr,
            WindowDrag_kPtrWindowInfoWindowPtr
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragEvent{}

    /**
     * WindowDragWindowDragCallFunc admits only 11, the value of the IsMain boolean key.
     */
    @IntDef({
            WindowDrag_kBooleanWindowInfoIsMain
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragWindowDragCallFunc{}

    /**
     * DragWindow and ScreenSwitchReport take 0 and 1 in their own numbering, apart from the
     * WindowInfo keys that also use those numbers.
     */
    public static final int WindowDrag_kCallFuncDragWindow = 0;
    public static final int WindowDrag_kCallFuncScreenSwitchReport = 1;

    // kWebViewService
    public static final int WebView_kCallFuncGetWebX5CoreEnable = 0;
    /**
     * WebView call-function codes run without gaps from 0 (GetWebX5CoreEnable, above) to 7
     * (GetProxyConfig).
     */
    public static final int WebView_kCallFuncReportX5CoreEnable = 1;
    public static final int WebView_kCallFuncGetX5CoreDownloadWithoutWifi = 2;
    public static final int WebView_kCallShouldDownloadCore = 3;
    public static final int WebView_kCallFuncGetUserAgent = 4;
    public static final int WebView_kCallFuncGetWebMonitorScript = 5;
    public static final int WebView_kCallFuncPreReadMonitorScript = 6;
    public static final int WebView_kCallFuncGetProxyConfig = 7;

    /**
     * These two codes, 0 and 1, form the separate set WebViewProp, so their 0 does not clash with
     * the 0 of GetWebX5CoreEnable.
     */
    public static final int WebView_kOnShouldDownloadX5Core = 0;
    public static final int WebView_kOnProxyConfigUpdated = 1;

    /**
     * The comma after the last entry is legal in a Java array initializer, so the list compiles as
     * written and a new entry can go straight after it.
     */
    @IntDef({
            WebView_kCallFuncGetWebX5CoreEnable,
            WebView_kCallFuncReportX5CoreEnable,
            WebView_kCallFuncGetX5CoreDownloadWithoutWifi,
            WebView_kCallShouldDownloadCore,
            WebView_kCallFuncGetUserAgent,
            WebView_kCallFuncGetWebMonitorScript,
            WebView_kCallFuncPreReadMonitorScript,
            WebView_kCallFuncGetProxyConfig,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCallFunc{}

    /**
     * WebViewProp admits both kOn codes, 0 and 1, and nothing else.
     */
    @IntDef({WebView_kOnShouldDownloadX5Core, WebView_kOnProxyConfigUpdated})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewProp{}

    // kWebViewOfflineService
    public static final int WebViewCache_kCallFuncGetOfflineRes = 0;
    /**
     * Offline call-function codes run without gaps from 0 (GetOfflineRes, above) to 7
     * (GetIsSupportOfflineByUrl).
     */
    public static final int WebViewCache_kCallFuncLoadOfflineRes = 1;
    public static final int WebViewCache_kCallFuncGetLocalNewUrl = 2;
    public static final int WebViewCache_kCallFuncGetIsLoadOffline = 3;
    public static final int WebViewCache_kCallFuncGetLoadOfflineTime = 4;
    public static final int WebViewCache_kCallFuncGetOfflineResAbilityEnabled = 5;
    public static final int WebViewCache_kCallFuncGetOfflineConfigInfo = 6;
    public static final int WebViewCache_kCallFuncGetIsSupportOfflineByUrl = 7;

    /**
     * Offline load modes are declared counting down, Local 3, Replace 2, Net 1. None of them is 0,
     * so a zero-initialised mode falls outside WebViewCacheProp.
     */
    public static final int WebViewCache_kOfflineLoadModeLocal = 3;
    public static final int WebViewCache_kOfflineLoadModeReplace = 2;
    public static final int WebViewCache_kOfflineLoadModeNet = 1;
    @IntDef({
            WebViewCache_kCallFuncGetOfflineRes,
            WebViewCache_kCallFuncLoadOfflineRes,
            WebViewCache_kCallFuncGetLocalNewUrl,
            WebViewCache_kCallFuncGetIsLoadOffline,
            WebViewCache_kCallFuncGetLoadOfflineTime,
            WebViewCache_kCallFuncGetOfflineResAbilityEnabled,
            WebViewCache_kCallFuncGetOfflineConfigInfo,
            WebViewCache_kCallFuncGetIsSupportOfflineByUrl,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCacheCallFunc{}

    @IntDef({
            WebViewCache_kOfflineLoadModeLocal,
            WebViewCache_kOfflineLoadModeReplace,
            WebViewCache_kOfflineLoadModeNet
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCacheProp{}

    // kStatisticsService
    public static final int Statistics_kCallFuncStat = 1;
    /**
     * Statistics codes start at 1 (Stat, above), so 0 lies outside StatisticsStatisticsCallFunc.
     */
    public static final int Statistics_kCallFuncSetParams = 2;
    public static final int Statistics_kCallFuncReportHeTu = 3;

    /**
     * Three codes, 1 to 3, with the same trailing comma the WebView lists use.
     */
    @IntDef({
            Statistics_kCallFuncStat,
            Statistics_kCallFuncSetParams,
            Statistics_kCallFuncReportHeTu,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatisticsStatisticsCallFunc{}

    // kFlutterService
    public static final int Flutter_kEventFFIEvent = 0;
    /**
     * The event code FFIEvent (above) and the call-function code FFIEvent are both 0. They are
     * kept apart only by their sets, FlutterEvent and FlutterFlutterCallFunc.
     */
    public static final int Flutter_kCallFuncFFIEvent = 0;

    @IntDef({Flutter_kCallFuncFFIEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlutterFlutterCallFunc{}

    @IntDef({Flutter_kEventFFIEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlutterEvent{}

    // LogWriter
    public static final int LogWriter_kCallFuncWriteLog = 1;

    @IntDef({LogWriter_kCallFuncWriteLog})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogWriterLogWriterCallFunc{}

    // kApplicationService
    public static final int SingleApplication_kCallFuncGetDirInfo = 1;
    public static final int SingleApplication_kActionGetCustomNickname = 2;
    public static final int SingleApplication_kCallGetProxy = 3;
    public static final int SingleApplication_kCallGetAuthData = 4;
    public static final int SingleApplication_kCallFuncIsHWAccelationEnable = 5;
    public static final int SingleApplication_kCallFuncIsHWOfflinePushEnable = 6;

    @IntDef({
            SingleApplication_kCallFuncGetDirInfo,
            SingleApplication_kActionGetCustomNickname,
            SingleApplication_kCallGetProxy,
            SingleApplication_kCallGetAuthData,
            SingleApplication_kCallFuncIsHWAccelationEnable,
            SingleApplication_kCallFuncIsHWOfflinePushEnable
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleApplicationApplicationCallFunc{}

    // kD2DRenderService
    public static final int D2DRender_kEventVideoRenderRedraw = 0;
    /**
     * D2DRender event codes run from 0 (VideoRenderRedraw, above) to 3.
     */
    public static final int D2DRender_kEventVideoSizeChanged = 1;
    public static final int D2DRender_kEventD2DCallFailed = 2;
    public static final int D2DRender_kEventD2DDebugStatics = 3;

    /**
     * D2DRender call-function codes run without gaps from 0 to 20, 21 codes in all. They overlap
     * the event codes on 0 to 3 and are told apart only by D2DRenderEvent versus
     * D2DRenderCallFunc.
     */
    public static final int D2DRender_kCallFuncCreateD2DView = 0;
    public static final int D2DRender_kCallFuncReleaseD2DView = 1;
    public static final int D2DRender_kCallFuncRefreshD2DView = 2;
    public static final int D2DRender_kCallFuncSetD2DViewPos = 3;
    public static final int D2DRender_kCallFuncSetD2DViewSize = 4;
    public static final int D2DRender_kCallFuncUpdateD2DViewSize = 5;
    public static final int D2DRender_kCallFuncSetD2DViewScaleType = 6;
    public static final int D2DRender_kCallFuncIsD2DViewExist = 7;
    public static final int D2DRender_kCallFuncSetMirrorEffect = 8;
    public static final int D2DRender_kCallFuncUpdateD2DViewBackgroundColor = 9;
    public static final int D2DRender_kCallFuncUpdateD2DViewRenderTarget = 10;
    public static final int D2DRender_kCallFuncChangeVideoView = 11;
    public static final int D2DRender_kCallFuncQueryPicInPicMaskData = 12;
    public static final int D2DRender_kCallFuncIsBlockedGraphicDriver = 13;
    /**
     * Setter and query pairs sit on adjacent codes: SetD2DCallFailed is 14 and IsD2DCallFailed 15,
     * SetRenderType 16 and GetRenderType 17. The alert pair is reversed, with the query
     * IsD2DCallFailAlertShowed at 18 and the setter at 19.
     */
    public static final int D2DRender_kCallFuncSetD2DCallFailed = 14;
    public static final int D2DRender_kCallFuncIsD2DCallFailed = 15;
    public static final int D2DRender_kCallFuncSetRenderType = 16;
    public static final int D2DRender_kCallFuncGetRenderType = 17;
    public static final int D2DRender_kCallFuncIsD2DCallFailAlertShowed = 18;
    public static final int D2DRender_kCallFuncSetD2DCallFailAlertShowed = 19;
    public static final int D2DRender_kCallFuncSetDebugStatics = 20;

    @IntDef({
            D2DRender_kEventVideoRenderRedraw,
            D2DRender_kEventVideoSizeChanged,
            D2DRender_kEventD2DCallFailed,
            D2DRender_kEventD2DDebugStatics
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface D2DRenderEvent{}

    /**
     * D2DRenderCallFunc lists all 21 call-function codes, 0 to 20.
     */
    @IntDef({
            D2DRender_kCallFuncCreateD2DView,
            D2DRender_kCallFuncReleaseD2DView,
            D2DRender_kCallFuncRefreshD2DView,
            D2DRender_kCallFuncSetD2DViewPos,
            D2DRender_kCallFuncSetD2DViewSize,
            D2DRender_kCallFuncUpdateD2DViewSize,
            D2DRender_kCallFuncSetD2DViewScaleType,
            D2DRender_kCallFuncIsD2DViewExist,
            D2DRender_kCallFuncSetMirrorEffect,
            D2DRender_kCallFuncUpdateD2DViewBackgroundColor,
            D2DRender_kCallFuncUpdateD2DViewRenderTarget,
            D2DRender_kCallFuncChangeVideoView,
            D2DRender_kCallFuncQueryPicInPicMaskData,
            D2DRender_kCallFuncIsBlockedGraphicDriver,
            D2DRender_kCallFuncSetD2DCallFailed,
            D2DRender_kCallFuncIsD2DCallFailed,
            D2DRender_kCallFuncSetRenderType,
            D2DRender_kCallFuncGetRenderType,
            D2DRender_kCallFuncIsD2DCallFailAlertShowed,
            D2DRender_kCallFuncSetD2DCallFailAlertShowed,
            D2DRender_kCallFuncSetDebugStatics
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface D2DRenderCallFunc{}


    // service types
    public static final int kStatisticsService = 2;
    /**
     * Service-type numbers run from 2 (kStatisticsService, above) to 25, and no k…Service constant
     * uses 0, 1 or 21. Unlike the per-service tables, these numbers share one space, so each must
     * stay unique, because two services on one number could not be told apart.
     */
    public static final int kD2DRenderService = 3;
    public static final int kApplicationService = 4;
    public static final int kFlutterService = 5;
    public static final int kWindowDragService = 6;
    public static final int kSensorOrientationService = 7;
    public static final int kWatchLivePlayerService = 8;
    public static final int kImageRenderService = 9;
    public static final int kCookieService = 10;
    public static final int kIdeaService = 11;
    public static final int kWebViewService = 12;
    public static final int kTileConfigService = 13;
    public static final int kScanLocalCalendarService = 14;
    public static final int kExtensionViewService = 15;
    public static final int kWebViewOfflineService = 16;
    public static final int kUserBehaviorAnalysisService = 17;
    public static final int kJsApiCheckService = 18;
    public static final int kJsApiCallFrequencyCheckService = 19;
    public static final int kUikitService = 20;
    public static final int kWebPreloadService = 22;
    public static final int kDirTransferService = 23;
    public static final int kRingService = 24;
    public static final int kPrivacyPersonalService = 25;

    @IntDef({
            kApplicationService,
            kStatisticsService,
            kSensorOrientationService,
            kWatchLivePlayerService,
            kImageRenderService,
            kD2DRenderService,
            kCookieService,
            kIdeaService,
            kWebViewService,
            kTileConfigService,
            kScanLocalCalendarService,
            kExtensionViewService,
            kWebViewOfflineService,
            kUserBehaviorAnalysisService,
            kJsApiCheckService,
            kJsApiCallFrequencyCheckService,
            kUikitService,
            kWebPreloadService,
            kDirTransferService,
            kRingService,
            kPrivacyPersonalService
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType{}

    // kWatchLivePlayerService
    public static final int WatchLiveService_kEventPlayerSDKNetStatus = 13;
    /**
     * The WatchLive event constants are declared out of numeric order, with 13 and 14 first. Taken
     * together they cover 10 to 14.
     */
    public static final int WatchLiveService_kEventPlayerSDKPlayEvent = 14;
    public static final int WatchLiveService_kEventSetupSDK = 10;
    public static final int WatchLiveService_kEventStartPlay = 11;
    public static final int WatchLiveService_kEventStopPlay = 12;

    /**
     * Each WatchLive call-function code is its event code minus 9. SetupSDK is 1 and 10, StartPlay
     * 2 and 11, StopPlay 3 and 12, SDKNetStatus 4 and 13, SDKPlayEvent 5 and 14.
     */
    public static final int WatchLiveService_kCallFuncSetupSDK = 1;
    public static final int WatchLiveService_kCallFuncStartPlay = 2;
    public static final int WatchLiveService_kCallFuncStopPlay = 3;
    public static final int WatchLiveService_kCallFuncSDKNetStatus = 4;
    public static final int WatchLiveService_kCallFuncSDKPlayEvent = 5;

    /**
     * WatchLiveServiceEvent admits 10 to 14 only, so none of the call-function codes 1 to 5 passes
     * in an event slot.
     */
    @IntDef({
            WatchLiveService_kEventSetupSDK,
            WatchLiveService_kEventStartPlay,
            WatchLiveService_kEventStopPlay,
            WatchLiveService_kEventPlayerSDKNetStatus,
            WatchLiveService_kEventPlayerSDKPlayEvent
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceEvent{}

    @IntDef({
            WatchLiveService_kCallFuncSetupSDK,
            WatchLiveService_kCallFuncStartPlay,
            WatchLiveService_kCallFuncStopPlay,
            WatchLiveService_kCallFuncSDKNetStatus,
            WatchLiveService_kCallFuncSDKPlayEvent
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceCallFunc{}

    // kImageRenderService
    public static final int ImageRender_kEventStartConvertTextToImage = 0;
    /**
     * ImageRender events start at 0 (StartConvertTextToImage, above) but call functions start at
     * 1. StartConvertTextToImage is therefore 0 as an event and 1 as a call function, and
     * GenerateRecordCover is 1 as an event and 3 as a call function.
     */
    public static final int ImageRender_kEventGenerateRecordCover = 1;

    public static final int ImageRender_kCallFuncStartConvertTextToImage = 1;
    public static final int ImageRender_kCallFuncInputImageToDevice = 2;
    public static final int ImageRender_kCallFuncGenerateRecordCover = 3;
    public static final int ImageRender_kCallFuncSetRecordCover = 4;
    public static final int ImageRender_kCallFuncRecordWatermarkTextToImage = 5;

    @IntDef({
            ImageRender_kEventStartConvertTextToImage,
            ImageRender_kEventGenerateRecordCover
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageRenderEvent{}

    @IntDef({
            ImageRender_kCallFuncStartConvertTextToImage,
            ImageRender_kCallFuncInputImageToDevice,
            ImageRender_kCallFuncGenerateRecordCover,
            ImageRender_kCallFuncSetRecordCover,
            ImageRender_kCallFuncRecordWatermarkTextToImage
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageRenderCallFunc{}

    /**
     * ScanLocalCalendar codes are 1 and 2, and no constant takes 0.
     */
    public static final int ScanLocalCalendar_kCallFuncUploadMeetingURLs = 1;
    public static final int ScanLocalCalendar_kCallFuncCheckShouldUploadURLs = 2;

    @IntDef({
            ScanLocalCalendar_kCallFuncUploadMeetingURLs,
            ScanLocalCalendar_kCallFuncCheckShouldUploadURLs
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanLocalCalendarCallFunc{}

    /**
     * Uikit call-function codes run from 0 to 5.
     */
    public static final int Uikit_kCallFuncInit = 0;
    public static final int Uikit_kCallFuncQueryConfig = 1;
    public static final int Uikit_kCallFuncQueryStyle = 2;
    public static final int Uikit_kCallFuncQueryComponent = 3;
    public static final int Uikit_kCallFuncQueryAll = 4;
    public static final int Uikit_kCallFuncSwitchTheme = 5;

    @IntDef({
            Uikit_kCallFuncInit,
            Uikit_kCallFuncQueryConfig,
            Uikit_kCallFuncQueryStyle,
            Uikit_kCallFuncQueryComponent,
            Uikit_kCallFuncQueryAll,
            Uikit_kCallFuncSwitchTheme
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitCallFunc{}

    /**
     * SwitchTheme is 0 as a Uikit event but 5 as a call function.
     */
    public static final int Uikit_kEventSwitchTheme = 0;

    @IntDef({
            Uikit_kEventSwitchTheme
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitEvent{}

    /**
     * Component types are 0 for the default and 1 for the image button, so a zero-initialised int
     * reads as the default component.
     */
    public static final int Uikit_kComponentDefault = 0;
    public static final int Uikit_kComponentImageButton = 1;

    @IntDef({
            Uikit_kComponentDefault,
            Uikit_kComponentImageButton
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitComponentType{}

    /**
     * JsApiCheck codes run from 0 to 3, with the two allow-list setters first.
     */
    public static final int JsApiCheck_kCallFuncSetApiAllowList = 0;
    public static final int JsApiCheck_kCallFuncSetUrlAllowList = 1;
    public static final int JsApiCheck_kCallFuncCheckApi = 2;
    public static final int JsApiCheck_kCallFuncIsUrlAllow = 3;

    @IntDef({
            JsApiCheck_kCallFuncSetApiAllowList,
            JsApiCheck_kCallFuncSetUrlAllowList,
            JsApiCheck_kCallFuncCheckApi,
            JsApiCheck_kCallFuncIsUrlAllow
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JsApiCheckCallFunc{}

    /**
     * Frequency-check codes run from 0 to 2.
     */
    public static final int JsApiCallFrequencyCheck_kCallFuncParseConfigList = 0;
    public static final int JsApiCallFrequencyCheck_kCallFuncCheckJsApiCallFrequency = 1;
    public static final int JsApiCallFrequencyCheck_kCallFuncResetStoredData = 2;

    @IntDef({
            JsApiCallFrequencyCheck_kCallFuncParseConfigList,
            JsApiCallFrequencyCheck_kCallFuncCheckJsApiCallFrequency,
            JsApiCallFrequencyCheck_kCallFuncResetStoredData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JsApiCallFrequencyCheckCallFunc{}

    /**
     * UserAnalysisEvent has a single event code, 0.
     */
    public static final int UserAnalysis_kEventUserAnalysisFinished = 0;
    @IntDef({
            UserAnalysis_kEventUserAnalysisFinished
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserAnalysisEvent{}

    /**
     * Function items run from 0 to 2. Begin and End sit at the two ends, and Idea, at 1, is the
     * only value strictly between them.
     */
    public static final int UserAnalysis_kFunctionItemBegin = 0;
    public static final int UserAnalysis_kFunctionItemIdea = 1;
    public static final int UserAnalysis_kFunctionItemEnd = 2;
    @IntDef({
            UserAnalysis_kFunctionItemBegin,
            UserAnalysis_kFunctionItemIdea,
            UserAnalysis_kFunctionItemEnd
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserAnalysisFunctionItem{}

    /**
     * The single call-function code is 0. The trailing comma in the list below is legal Java.
     */
    public static final int UserAnalysis_kCallFuncShouldIdeaPreloading = 0;
    @IntDef({
            UserAnalysis_kCallFuncShouldIdeaPreloading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserAnalysisCallFunc{}

    /**
     * WebViewPreloadModule admits only 0, the notes module.
     */
    public static final int WebViewPreload_kNotesModule = 0;
    @IntDef({
            WebViewPreload_kNotesModule
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadModule{}

    /**
     * Preload times run from 0 (Profile) to 2 (HistoryDetail).
     */
    public static final int WebViewPreload_kPreloadTimeProfile = 0;
    public static final int WebViewPreload_kPreloadTimeInMeeting = 1;
    public static final int WebViewPreload_kPreloadTimeHistoryDetail = 2;

    @IntDef({
            WebViewPreload_kPreloadTimeProfile,
            WebViewPreload_kPreloadTimeInMeeting,
            WebViewPreload_kPreloadTimeHistoryDetail
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadPreloadTime{}
    /**
     * Preload events run from 0 to 5. CreateWebview is 0 here but 1 as a call function, so the two
     * numberings do not line up.
     */
    public static final int WebViewPreload_kEventCreateWebview = 0;
    public static final int WebViewPreload_kEventDestroyWebview = 1;
    public static final int WebViewPreload_kEventPreloadWebview = 2;
    public static final int WebViewPreload_kEventClosePreloadWebview = 3;
    public static final int WebViewPreload_kEventStartOrStopServiceWorker = 4;
    public static final int WebViewPreload_kEventExecServiceWorkerPrecacheJs = 5;

    @IntDef({
        WebViewPreload_kEventCreateWebview,
        WebViewPreload_kEventDestroyWebview,
        WebViewPreload_kEventPreloadWebview,
        WebViewPreload_kEventClosePreloadWebview,
        WebViewPreload_kEventStartOrStopServiceWorker,
        WebViewPreload_kEventExecServiceWorkerPrecacheJs,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadEvent{}

    /**
     * Call-function codes run from 0 to 14. Four actions sit just below a Finished code:
     * CreateWebview 1 and 2, DestroyWebview 3 and 4, PreloadWindow 5 and 6, ClosePreloadWindow 7
     * and 8. RegisterEventFinished at 0 has no action code beside it.
     */
    public static final int WebViewPreload_kCallFuncRegisterEventFinished = 0;
    public static final int WebViewPreload_kCallFuncCreateWebview = 1;
    public static final int WebViewPreload_kCallFuncCreateWebviewFinished = 2;
    public static final int WebViewPreload_kCallFuncDestroyWebview = 3;
    public static final int WebViewPreload_kCallFuncDestroyWebviewFinished = 4;
    public static final int WebViewPreload_kCallFuncPreloadWindow = 5;
    public static final int WebViewPreload_kCallFuncPreloadWindowFinished = 6;
    public static final int WebViewPreload_kCallFuncClosePreloadWindow = 7;
    public static final int WebViewPreload_kCallFuncClosePreloadWindowFinished = 8;
    public static final int WebViewPreload_kCallFuncGetWebview = 9;
    public static final int WebViewPreload_kCallFuncGetPreloadWindow = 10;
    public static final int WebViewPreload_kCallFuncGetPreloadConfig = 11;
    public static final int WebViewPreload_kCallFuncEraseInvalidCommonWebview = 12;
    public static final int WebViewPreload_kCallFuncEraseInvalidModuleWebview = 13;
    public static final int WebViewPreload_kCallFuncExecServiceWorkerDispatchJs = 14;

    @IntDef({
            WebViewPreload_kCallFuncRegisterEventFinished,
            WebViewPreload_kCallFuncCreateWebview,
            WebViewPreload_kCallFuncCreateWebviewFinished,
            WebViewPreload_kCallFuncDestroyWebview,
            WebViewPreload_kCallFuncDestroyWebviewFinished,
            WebViewPreload_kCallFuncPreloadWindow,
            WebViewPreload_kCallFuncPreloadWindowFinished,
            WebViewPreload_kCallFuncClosePreloadWindow,
            WebViewPreload_kCallFuncClosePreloadWindowFinished,
            WebViewPreload_kCallFuncGetWebview,
            WebViewPreload_kCallFuncGetPreloadWindow,
            WebViewPreload_kCallFuncGetPreloadConfig,
            WebViewPreload_kCallFuncEraseInvalidCommonWebview,
            WebViewPreload_kCallFuncEraseInvalidModuleWebview,
            WebViewPreload_kCallFuncExecServiceWorkerDispatchJs
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadCallFunc{}

    /**
     * TbsRes event codes are 0 and 1, and their names use a capital K prefix.
     */
    public static final int TbsRes_KEventTbsResUpdateComplete = 0;
    public static final int TbsRes_KEventTbsEnableWinhttpResolver = 1;
    @IntDef({
        TbsRes_KEventTbsResUpdateComplete,
        TbsRes_KEventTbsEnableWinhttpResolver
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TbsResEvent{}

    /**
     * 21 is the one number from 2 to 25 that no k…Service constant uses. This constant sits among
     * the TbsRes codes but is in neither TbsResEvent nor TbsResCallFunc.
     */
    public static final int TbsKernelRes = 21;

    public static final int TbsRes_kGetRes = 0;
    public static final int TbsRes_RemoveDelegate = 1;
    public static final int TbsRes_kGetDatabasePath = 2;
    /**
     * TbsResCallFunc lists TbsRes_kGetRes (0), TbsRes_RemoveDelegate (1) and
     * TbsRes_kGetDatabasePath (2).
     */
    @IntDef({
            TbsRes_kGetRes,
            TbsRes_RemoveDelegate,
            TbsRes_kGetDatabasePath
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TbsResCallFunc{}

    /**
     * DirTransfer call-function codes run without gaps from 0 to 6.
     */
    public static final int DirTransfer_kCallFuncSetupDirVersions = 0;
    public static final int DirTransfer_kCallFuncStartTransfer = 1;
    public static final int DirTransfer_kCallFuncCancelTransfer = 2;
    public static final int DirTransfer_kCallFuncSkipTransferForCurrentVersion = 3;
    public static final int DirTransfer_kCallFuncUpdateCloudSwitch = 4;
    public static final int DirTransfer_kCallFuncGetDeprecatedDirs = 5;
    public static final int DirTransfer_kCallFuncIsEnabled = 6;

    @IntDef({
            DirTransfer_kCallFuncSetupDirVersions,
            DirTransfer_kCallFuncStartTransfer,
            DirTransfer_kCallFuncCancelTransfer,
            DirTransfer_kCallFuncSkipTransferForCurrentVersion,
            DirTransfer_kCallFuncUpdateCloudSwitch,
            DirTransfer_kCallFuncGetDeprecatedDirs,
            DirTransfer_kCallFuncIsEnabled
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirTransferCallFunc{}

    /**
     * Directory versions run from 0 to 2 with Undefined at 0, so a zero-initialised version reads
     * as Undefined rather than as a value outside DirTransferDirVersion.
     */
    public static final int DirTransfer_kUndefinedVerion = 0;
    public static final int DirTransfer_kDeprecatedVerion = 1;
    public static final int DirTransfer_kBrandNewVerion = 2;

    @IntDef({
            DirTransfer_kUndefinedVerion,
            DirTransfer_kDeprecatedVerion,
            DirTransfer_kBrandNewVerion
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirTransferDirVersion{}

    /**
     * DirTransferEvent has one event code, 0.
     */
    public static final int DirTransfer_kEventState = 0;

    @IntDef({
            DirTransfer_kEventState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirTransferEvent{}

    /**
     * Transfer states run without gaps from 0 (None) to 8 (Skipped), so a zero-initialised state
     * reads as None.
     */
    public static final int DirTransfer_kTSNone = 0;
    public static final int DirTransfer_kTSPreparing = 1;
    public static final int DirTransfer_kTSFastTransfering = 2;
    public static final int DirTransfer_kTSTranfering = 3;
    public static final int DirTransfer_kTSDone = 4;
    public static final int DirTransfer_kTSCancelled = 5;
    public static final int DirTransfer_kTSFailed = 6;
    public static final int DirTransfer_kTSIgnore = 7;
    public static final int DirTransfer_kTSSkipped = 8;

    @IntDef({
            DirTransfer_kTSNone,
            DirTransfer_kTSPreparing,
            DirTransfer_kTSFastTransfering,
            DirTransfer_kTSTranfering,
            DirTransfer_kTSDone,
            DirTransfer_kTSCancelled,
            DirTransfer_kTSFailed,
            DirTransfer_kTSIgnore,
            DirTransfer_kTSSkipped
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirTransferTransState{}

    /**
     * Ringing call-function codes are 0 and 1.
     */
    public static final int Ringing_kCallFuncReplyRingFromNotification = 0;
    public static final int Ringing_kCallFuncGetRingStateByInviteId = 1;

    @IntDef({
            Ringing_kCallFuncReplyRingFromNotification,
            Ringing_kCallFuncGetRingStateByInviteId
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingingCallFunc{}

    /**
     * Reply types run from 0 to 2 with Accept at 0, so an int left at its default reads as Accept.
     */
    public static final int Ringing_kReplyTypeAccept = 0;
    public static final int Ringing_kReplyTypeDecline = 1;
    public static final int Ringing_kReplyTypeExpand = 2;

    @IntDef({
            Ringing_kReplyTypeAccept,
            Ringing_kReplyTypeDecline,
            Ringing_kReplyTypeExpand
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingingReplyType{}

    /**
     * RingingEvent has a single event code, 0.
     */
    public static final int Ringing_kEventUpdateNotificationState = 0;

    @IntDef({
            Ringing_kEventUpdateNotificationState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingingEvent{}


    /**
     * These two codes carry no kCallFunc in their names, yet they make up PrivacyPersonalCallFunc
     * as 0 and 1.
     */
    public static final int PrivacyPersonal_kQueryWording = 0;
    public static final int PrivacyPersonal_kReportGrantState = 1;

    @IntDef({
            PrivacyPersonal_kQueryWording,
            PrivacyPersonal_kReportGrantState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyPersonalCallFunc{}

    /**
     * PrivacyPersonal event codes are 0 and 1 and use a capital K prefix, like the TbsRes events.
     */
    public static final int PrivacyPersonal_KEventWordingResUpdateComplete = 0;
    public static final int PrivacyPersonal_KEventPermissionNotifyEnableChange = 1;

    @IntDef({
            PrivacyPersonal_KEventWordingResUpdateComplete,
            PrivacyPersonal_KEventPermissionNotifyEnableChange
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyPersonalEvent{}

}
