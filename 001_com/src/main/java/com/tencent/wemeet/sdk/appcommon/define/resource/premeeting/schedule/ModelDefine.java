/*
 * Defines integer codes for several modules: function ids, event ids and small enumerations. Each
 * group is one public static final int declaration whose names share a module prefix. Empty
 * annotation types with SOURCE retention sit beside most groups. The compiler drops them from
 * class files, so they only label code in source and never restrict which int a field or parameter
 * may hold. The same number recurs across groups, so a value means something only together with
 * the group it was taken from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is either a constant or an annotation type, so callers use them statically. A
 * static final int set from a literal is a compile-time constant, and javac copies its value into
 * each class that references it. Changing a number here therefore takes effect elsewhere only
 * after those classes are recompiled.
 */
public class ModelDefine {

    /**
     * The public no-argument constructor builds an object with no fields of its own, and nothing
     * in the class reads instance state.
     */
    public ModelDefine() {
    }

    /* Application 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationEventPriority {}
    /**
     * Three priority levels numbered 1 to 3 with no zero entry, so an int field of this kind left
     * at Java's default of 0 matches none of them.
     */
    public static final int
        Application_kApplicationEventFirstPriority = 1, /* 优先级：1 */
        Application_kApplicationEventDefaultPriority = 2, /* 优先级：2 */
        Application_kApplicationEventThirdPriority = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationEvent {}
    /**
     * Event ids cover 1 to 32 with no gaps or repeats, but 32 is declared between 21 and 22, so
     * declaration order is not numeric order. The next unused value is 33, not a number counted
     * from position.
     */
    public static final int
        Application_kApplicationEventStartUpOk = 1,
        Application_kApplicationEventStartUpErr = 2,
        Application_kApplicationEventShutDownOk = 3,
        Application_kApplicationEventShutDownErr = 4,
        Application_kApplicationEventReconnectComplete = 5,
        Application_kApplicationEventStartUpUpdate = 6,
        Application_kApplicationEventPause = 7,
        Application_kApplicationEventResume = 8,
        Application_kApplicationEventConnectionChange = 9,
        Application_kApplicationEventParseScheme = 10,
        Application_kApplicationEventMeetingCodeLengthChanged = 11,
        Application_kApplicationEventExecRootCheck = 12,
        Application_kApplicationEventRejoinMeeting = 13,
        Application_kApplicationEventQAPMSwitchChanged = 14,
        Application_kApplicationEventMeetingSubjectLengthChanged = 15,
        Application_kApplicationEventLogUploadComplete = 16,
        Application_kApplicationEventMessageCenterCgiPullSwitchChanged = 17,
        Application_kApplicationEventMeetingTrafficSwitchChanged = 18,
        Application_kApplicationResourceBroken = 19,
        Application_kApplicationEventBringWemeetAppToTop = 20,
        Application_kApplicationEventNotifyRouter = 21,
        Application_kApplicationEventBringInMeetingToTop = 32,
        Application_kApplicationEventStackUpload = 22,
        Application_kApplicationEventCodeCoverage = 23,
        Application_kApplicationEventRealtimeConfigChange = 24,
        Application_kApplicationEventRebootApp = 25,
        Application_kApplicationEventApplySystemPushDialog = 26,
        Application_kApplicationEventPushMessage = 27,
        Application_kApplicationEventFinishLoading = 28,
        Application_kApplicationEventUniversalLinks = 29,
        Application_kApplicationTinkerDownloaded = 30,
        Application_kApplicationTinkerDeleted = 31;

    /* CallFunc */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationCallFunc {}
    /**
     * Call-function ids 1 through 49 are contiguous and in declaration order. They overlap the
     * event numbers above, so 1 here and 1 among the events are different codes.
     */
    public static final int
        Application_kCallFuncStartup = 1,
        Application_kCallFuncPause = 2,
        Application_kCallFuncResume = 3,
        Application_kCallFuncShutdown = 4,
        Application_kCallFuncGetNetworkState = 5,
        Application_kCallFuncNetworkReconnect = 6,
        Application_kCallFuncGetDirInfo = 7,
        Application_kCallFuncGetNetworkInfo = 8,
        Application_kCallFuncCollectRecentlyLog = 9,
        Application_kCallFuncGetJsCallNativeWhiteDomain = 10,
        Application_kCallFuncGetLocalLanguage = 11,
        Application_kCallFuncSetParseSchemeMission = 12,
        Application_kCallFuncGetParseSchemeMission = 13,
        Application_kCallFuncGetPushMission = 14,
        Application_kCallFuncSetPushMission = 15,
        Application_kCallFuncSetFirstUseAppState = 16,
        Application_kCallFuncGetFirstUseAppState = 17,
        Application_kCallFuncSetLanguage = 18,
        Application_kCallFuncGetMeetingCodeLengthMax = 19,
        Application_kCallFuncGetMeetingSubjectLengthMax = 20,
        Application_kCallFuncGetIsInForeground = 21,
        Application_kCallFunGetNeedShowDiskAlert = 22,
        Application_kCallFunSetHasShowDiskAlert = 23,
        Application_kCallFunSetIsInMeetingScheme = 24,
        Application_kCallFuncGetUrlSchemeAllowList = 25,
        Application_kCallFuncRejoinMeetingIfNeeded = 26,
        Application_kCallFuncTpnsReportInfo = 27,
        Application_kCallFuncSyncPhoneCalling = 28,
        Application_kCallFuncSyncBackGroundScenes = 29,
        Application_kCallFuncBringWemeetAppToTop = 30,
        Application_kCallFuncSavePendingRouterParams = 31,
        Application_kCallFuncGetPendingRouterParams = 32,
        Application_kCallFuncClearPendingRouterParams = 33,
        Application_kCallFuncSaveHomeVmState = 34,
        Application_kCallFuncGetHomeVmState = 35,
        Application_kCallFuncHetuReport = 36,
        Application_kCallFuncStartAppTime = 37,
        Application_kCallFuncStartCostReport = 38,
        Application_kCallFuncGatherCodeCoverage = 39,
        Application_kCallFuncSwitchLanguage = 40,
        Application_kCallFuncRebootApp = 41,
        Application_kCallFuncSetThreadDump = 42,
        Application_kCallFuncGetThirdAppSchemeAllowList = 43,
        Application_kCallFuncSetRejoinParams = 44,
        Application_kCallFuncSetNeedShowLoginPermissionDialog = 45,
        Application_kCallFuncGetNeedShowLoginPermissionDialog = 46,
        Application_kCallFuncGetUniversalLinks = 47,
        Application_kCallFuncBringInMeetingToTop = 48,
        Application_kCallFuncSdkCloseCompanyTips = 49;

    /* Room 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomCallFunc {}
    /**
     * The Room markers are declared together here, while their constant groups follow further
     * down, so each marker pairs with its group by name only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomNetworkQuality {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomMediaAccessType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomMode {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomJoinStage {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomActionSheetId {}
    /**
     * Room event ids start at 0 with a None entry, unlike the Application events, which start at
     * 1. A zero-initialised event field therefore reads as None here. The range 0 to 36 is
     * complete, with 36 declared before 35.
     */
    public static final int
        Room_kEventNone = 0,
        Room_kEventJoinComplete = 1,
        Room_kEventLeaveComplete = 2,
        Room_kEventDissolveComplete = 3,
        Room_kEventRemoveComplete = 4,
        Room_kEventGuestJoinCheckComplete = 5,
        Room_kEventTips = 6,
        Room_kEventRoomTimeout = 7,
        Room_kEventNetworkBad = 8,
        Room_kEventSwitchToAudioMode = 9,
        Room_kEventIMGroupIDChanged = 10,
        Room_kEventIMAttendeeGroupIDChanged = 11,
        Room_kEventRoomInfoUpdate = 12,
        Room_kEventWaitingRoomJoined = 13,
        Room_kEventSelfMoveToWaitingRoom = 14,
        Room_kEventSelfMoveToMeetingRoom = 15,
        Room_kEventInWaitingRoomPasswordError = 16,
        Room_kEventRoomRouterToInMeeting = 17,
        Room_kEventReJoinComplete = 18,
        Room_kEventMediaRoomDisconnect = 19,
        Room_kEventIMWaitingGroupID = 20,
        Room_kEventMediaRoomKickout = 21,
        Room_kEventInRoomsCastModeChange = 22,
        Room_kEventDismissComplete = 23,
        Room_kEventRoomModeChanged = 24,
        Room_kEventMeetingRoomEnd = 25,
        Room_kEventPostLeaveComplete = 26,
        Room_kEventJoinRedirect = 27,
        Room_kEventRejoinBreakoutRoom = 28,
        Room_kEventPreJoin = 29,
        Room_kEventChangePerformanceAssistantState = 30,
        Room_kEventDuplicateJoinChoose = 31,
        Room_kEventShowQuitForJoinNewMeetingAlert = 32,
        Room_kEventJoinMeetingNotify = 33,
        Room_kEventJoinMeetingCancelNotify = 34,
        Room_kEventJoinMeetingRoomFromWaitingRoomError = 36,
        Room_kEventSelfMoveToWarmupMedia = 35;


    /**
     * Room call-function ids are contiguous from 0 to 64. Zero is a real function here rather than
     * an empty marker, so an unset int field equals the first entry, Room_kCallFuncIsInMeeting.
     */
    public static final int
        Room_kCallFuncIsInMeeting = 0,
        Room_kCallFuncIsMeetingViewShown = 1,
        Room_kCallFuncSetMeetingViewShown = 2,
        Room_kCallFuncGetMeetingInfo = 3,
        Room_kCallFuncUpdateMeetingItem = 4,
        Room_kCallFuncUpdateDocsNum = 5,
        Room_kCallFuncGetMeetingMainInfo = 6,
        Room_kCallFuncGetJoinParam = 7,
        Room_kCallFuncGetRoomParam = 8,
        Room_kCallFuncGetWaitingRoomParam = 9,
        Room_kCallFuncGetHostStatus = 10,
        Room_kCallFuncGetRoomMode = 11,
        Room_kCallFuncJoin = 12,
        Room_kCallFuncLeave = 13,
        Room_kCallFuncDissolve = 14,
        Room_kCallP2PFuncDissolve = 15,
        Room_kCallFuncRemove = 16,
        Room_kCallFuncEnableTips = 17,
        Room_kCallFuncGuestJoinCheck = 18,
        Room_kCallFuncUpdateMeetingSubject = 19,
        Room_kCallFuncUpdateDocsUploadPermission = 20,
        Room_kCallFuncReJoin = 21,
        Room_kCallFuncSetJoinParam = 22,
        Room_kCallFuncIsMediaRoomJoined = 23,
        Room_kCallFuncCancelJoin = 24,
        Room_kCallFuncSwitchToAudioMode = 25,
        Room_kCallFuncGetAudioMode = 26,
        Room_kCallFuncGetNetworkQuality = 27,
        Room_kCallFuncStopAVDevice = 28,
        Room_kCallFuncGetMeetingId = 29,
        Room_kCallFuncGetContentType = 30,
        Room_kCallFuncGetMeetingReportInfo = 31,
        Room_kCallFuncSavePendingMeetingInfo = 32,
        Room_kCallFuncGetPendingMeetingInfo = 33,
        Room_kCallFuncDiscardPendingMeetingInfo = 34,
        Room_kCallFuncGetCustomNickname = 35,
        Room_kCallFuncProfileNickname = 36,
        Room_kCallFuncGetMediaServerIp = 37,
        Room_kCallFuncGetMediaAccessType = 38,
        Room_kCallFuncGetMeetingType = 39,
        Room_kCallFuncSetMeetingType = 40,
        Room_kCallFuncGetInRoomsCastMode = 41,
        Room_kCallFuncSetInRoomsCastMode = 42,
        Room_kCallFuncGetIsJoiningRoom = 43,
        Room_kCallFuncGetIsQuickJoiningRoom = 44,
        Room_kCallFuncSetQuickJoiningRoom = 45,
        Room_kCallFuncRejoinBreakoutRoom = 46,
        Room_kCallFuncGetMeetingInfoInCache = 47,
        Room_kCallFuncSetJoinMeetingBegin = 48,
        Room_kCallFuncGetIsJoinMeetingBegin = 49,
        Room_kCallFuncDismissMeeting = 50,
        Room_kCallFuncGetToolbarActionSheetConfigs = 51,
        Room_kCallFuncGetMeetingSwitchAbility = 52,
        Room_kCallFuncGetMeetingSetting = 53,
        Room_kCallFuncGetMeetingSwitchAbilityArray = 54,
        Room_kCallFuncIsInternalMeeting = 55,
        Room_kCallFuncGetBreakoutRoomInfo = 56,
        Room_kCallFuncMakeQuickJoinMediaParams = 57,
        Room_kCallFuncCanRetryJoining = 58,
        Room_kCallFuncChangePerformanceAssistantState = 59,
        Room_kCallFuncGetCustomerData = 60,
        Room_kCallFuncSetDuplicateJoinChoice = 61,
        Room_kCallFuncCheckMeetingStateAndJoinNewMeeting = 62,
        Room_kCallFuncQuitAndJoinNewMeetingAlertConfirm = 63,
        Room_kCallFuncResetRejoinParams = 64;

    /**
     * These ids run from 101 to 117, a range that no Room call-function or event number reaches,
     * so the two kinds of id can be told apart by value alone.
     */
    public static final int
        Room_kAITranslate = 101,
        Room_kInvite = 102,
        Room_kChat = 103,
        Room_kDocs = 104,
        Room_kRedPacket = 105,
        Room_kVote = 106,
        Room_kCooperation = 107,
        Room_kFaceBeauty = 108,
        Room_kVirtual = 109,
        Room_kDisconnectAudio = 110,
        Room_kStopRecord = 111,
        Room_kStopShare = 112,
        Room_kSettings = 113,
        Room_kUserBeauty = 114,
        Room_kCaptionControl = 115,
        Room_kCaptionWhole = 116,
        Room_kFloatingWindowDisplay = 117;

    /**
     * Two access types numbered 0 and 1, so a zero-initialised field falls on the first.
     */
    public static final int
        Room_kMediaAccessTypeDC = 0,
        Room_kMediaAccessTypeOC = 1;

    /**
     * Meeting room is 0 and waiting room is 1, so an int left at its default reads as meeting
     * room.
     */
    public static final int
        Room_kRoomModeMeetingRoom = 0,
        Room_kRoomModeWaitingRoom = 1;

    /**
     * A two-value host status declared ahead of its marker, wemeetRoomHostStatus, which follows.
     * The value is 1 exactly when the host is in the meeting and 0 otherwise.
     */
    public static final int
        Room_kHostStatusNotInMeeting = 0,
        Room_kHostStatusInMeeting = 1;

    /**
     * Markers for the host-status group above and the audio-mode-reason group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomHostStatus {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomAudioModeReason {}

    /**
     * Audio-mode reasons begin at 1, so 0 names no reason.
     */
    public static final int
            Room_kAudioModeReasonNetworkBad = 1,
            Room_kAudioModeReasonForce = 2;

    /**
     * Quality gets worse as the number grows, from 1 for great to 5 for very bad. For example,
     * quality >= Room_kNetworkBad selects exactly the values 4 and 5.
     */
    public static final int
        Room_kNetworkGreat = 1,
        Room_kNetworkGood = 2,
        Room_kNetworkNormal = 3,
        Room_kNetworkBad = 4,
        Room_kNetworkVeryBad = 5;

    /**
     * Join stages rise from 0 to 6 in the listed order, so a numeric comparison against a stage
     * constant places a value before or after that stage. For example, Room_kJoinStageXmppJoin at
     * 3 is below Room_kJoinStageMediaJoin at 4.
     */
    public static final int
        Room_kJoinStageNone = 0,
        Room_kJoinStageQueryMeeting = 1,
        Room_kJoinStageCallJoin = 2,
        Room_kJoinStageXmppJoin = 3,
        Room_kJoinStageMediaJoin = 4,
        Room_kJoinStageSyncUserStatus = 5,
        Room_kJoinStageComplete = 6;

    /* AbilityConfig 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAbilityConfigAbilityConfigCallFunc {}
    /**
     * Marker for the single AbilityConfig event declared below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAbilityConfigAbilityConfigEvent {}

    /**
     * Get and set are 1 and 2. The event group that follows also starts at 1, so the same number
     * names a function in one group and an event in the other.
     */
    public static final int
            AbilityConfig_kCallFuncGetConfig = 1,
            AbilityConfig_kCallFuncSetConfig = 2;

    /**
     * The only AbilityConfig event code, 1.
     */
    public static final int
            AbilityConfig_kEventAbilityConfigChanged = 1;


    /* Premeeting 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingPremeetingCallFunc {}
    /**
     * Markers for the Premeeting events, weekdays, months and video modes, each matched by name to
     * a group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingPremeetingEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingWeekday {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingMonth {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingVideoModeType {}

    /**
     * Premeeting call-function ids are contiguous from 1 to 67. Several entries carry kGet or
     * kCall prefixes instead of kCallFunc yet sit in the same sequence, so the prefix does not
     * mark a separate range.
     */
    public static final int
        Premeeting_kCallFuncSchedule = 1,
        Premeeting_kCallFuncCancel = 2,
        Premeeting_kCallFuncQueryItemById = 3,
        Premeeting_kCallFuncQueryItemByCode = 4,
        Premeeting_kCallFuncQueryItemListByTime = 5,
        Premeeting_kCallFuncModify = 6,
        Premeeting_kCallFuncCancelQueryItemByCode = 7,
        Premeeting_kCallFuncGetItemList = 8,
        Premeeting_kCallFuncClearItemList = 9,
        Premeeting_kCallFuncGetItemById = 10,
        Premeeting_kCallFuncIsQueryingMeetingItemByCode = 11,
        Premeeting_kCallFuncQueryMorePeriodItemById = 12,
        Premeeting_kCallFuncGetRecurringMeetingTimesLimit = 13,
        Premeeting_kCallFuncGetRecurringUntilCondition = 14,
        Premeeting_kCallFuncGetShareContent = 15,
        Premeeting_kCallFuncGetICSFilePath = 16,
        Premeeting_kCallFuncGetMailParams = 17,
        Premeeting_kCallFuncGetCalendarParams = 18,
        Premeeting_kCallFuncGetSMSParams = 19,
        Premeeting_kCallFuncGetPstnNumbers = 20,
        Premeeting_kCallFuncGetPstnContent = 21,
        Premeeting_kCallFuncGetPstnJson = 22,
        Premeeting_kCallFuncGetGeneralContent = 23,
        Premeeting_kCallFuncGetRecurringCalendarParams = 24,
        Premeeting_kGetMeetingPasswordConfig = 25,
        Premeeting_kGetIsPrivateMeetingEnable = 26,
        Premeeting_kCallFuncQueryCastMeeting = 27,
        Premeeting_kCallFuncGetMemberListText = 28,
        Premeeting_kCallFuncSaveIcsEvent = 29,
        Premeeting_kCallFuncGetShareContentByType = 30,
        Premeeting_kCallFuncGetCacheShareContent = 31,
        Premeeting_kCallFuncGetMeetingLiveParams = 32,
        Premeeting_kCallFuncUpdateMeetingLiveParams = 33,
        Premeeting_kCallFuncGetAutoRecordConfig = 34,
        Premeeting_kCallFuncQueryItemByCodeAndToken = 35,
        Premeeting_kCallFuncQueryItemByShortURL = 36,
        Premeeting_kCallFuncRecognitionClipBoardContent = 37,
        Premeeting_kCallFuncInvokeCallSavePreMeetingInfo = 38,
        Premeeting_kCallFuncInvokeCallGetPreMeetingInfo = 39,
        Premeeting_kCallFuncInvokeCallDiscardPreMeetingInfo = 40,
        Premeeting_kCallFuncQueryBriefItemByCode = 41,
        Premeeting_kCallFuncGetMeetingTimezoneDetail = 42,
        Premeeting_kCallFuncNotifyAfterScheduleDialogDelayShow = 43,
        Premeeting_kCallFuncNotifyAfterScheduleDialogShow = 44,
        Premeeting_kCallFuncSetRoomsAccountType = 45,
        Premeeting_kCallFuncGetRoomsAccountType = 46,
        Premeeting_kCallFuncGetIsSupportQuickMeetingAbility = 47,
        Premeeting_kCallFuncFireScheduleMeetingAction = 48,
        Premeeting_kCallFuncQueryMeetingItemError = 49,
        Premeeting_kCallFuncSaveInviteeItems = 50,
        Premeeting_kCallFuncQueryInviteeItems = 51,
        Premeeting_kCallFuncGetRecurringTimesLimit = 52,
        Premeeting_kCallFuncStatisticsRsValue = 53,
        Premeeting_kCallFuncGetMeetingEnterpriseShareInfo = 54,
        Premeeting_kCallFuncQueryEnrollInfo = 55,
        Premeeting_kCallFuncCancelEnroll = 56,
        Premeeting_kCallFuncReEnroll = 57,
        Premeeting_kCallFuncSetSelectedTicket = 58,
        Premeeting_kCallSetOpenIdListInfo = 59,
        Premeeting_kCallGetOpenIdListInfo = 60,
        Premeeting_kCallDeleteOpenId = 61,
        Premeeting_kCallRecurringCustomEnabled = 62,
        Premeeting_kCallFuncCancelJoin = 63,
        Premeeting_kCallFuncSetCustomInviteUrl = 64,
        Premeeting_kCallFuncUpdateCustomInviteUrl = 65,
        Premeeting_kCallFuncClosePreMeetingView = 66,
        Premeeting_kCallFuncIsPeriodMeetingEnable = 67;

    /**
     * Event ids run contiguously from 1 to 32. The first six match their call functions, from
     * Schedule 1 with ScheduleComplete 1 through Modify 6 with ModifyComplete 6. Later pairs
     * drift: Premeeting_kCallFuncCancelJoin is 63 while Premeeting_kEventCancelJoin is 30, so an
     * event number cannot be computed from a call-function number.
     */
    public static final int
        Premeeting_kEventScheduleComplete = 1,
        Premeeting_kEventCancelComplete = 2,
        Premeeting_kEventQueryItemByIdComplete = 3,
        Premeeting_kEventQueryItemByCodeComplete = 4,
        Premeeting_kEventQueryItemListByTimeComplete = 5,
        Premeeting_kEventModifyComplete = 6,
        Premeeting_kEventQueryItemListByLastModifyTimeComplete = 7,
        Premeeting_kEventScheduleMeetingPush = 8,
        Premeeting_kEventModifyMeetingPush = 9,
        Premeeting_kEventInviteeMeetingPush = 10,
        Premeeting_kEventMeetingInfoPstnNumberUpdated = 11,
        Premeeting_kEventQueryMorePeriodItemByIdComplete = 12,
        Premeeting_kEventPrivateMeetingConfigChanged = 13,
        Premeeting_kEventQueryCastMeetingComplete = 14,
        Premeeting_kEventCastMeetingPush = 15,
        Premeeting_kEventOpenIcsFile = 16,
        Premeeting_kEventQueryMeetingShareContent = 17,
        Premeeting_kEventQueryBriefItemByCodeComplete = 18,
        Premeeting_kEventQueryItemByShortURLComplete = 19,
        Premeeting_kEventNotifyAfterScheduleDialogDelayShow = 20,
        Premeeting_kEventNotifyAfterScheduleDialogShow = 21,
        Premeeting_kEventScheduleMeetingAction = 22,
        Premeeting_kEventQueryMeetingItemError = 23,
        Premeeting_kEventAddMeetingPush = 24,
        Premeeting_kEventDeleteMeetingPush = 25,
        Premeeting_kEventUpdateMeetingPush = 26,
        Premeeting_kEventQueryEnrollInfoComplete = 27,
        Premeeting_kEventCancelEnrollComplete = 28,
        Premeeting_kEventReEnrollComplete = 29,
        Premeeting_kEventCancelJoin = 30,
        Premeeting_kEventClosePreMeetingView = 31,
        Premeeting_kEventPeriodMeetingConfigChanged = 32;

    /**
     * Sunday is 1 and Saturday is 7, the same numbering as java.util.Calendar.SUNDAY through
     * SATURDAY, so a Calendar.DAY_OF_WEEK value maps onto these constants unchanged.
     * java.time.DayOfWeek.getValue, where Monday is 1 and Sunday is 7, does not.
     */
    public static final int
        Premeeting_kWeekdaySunday = 1,
        Premeeting_kWeekdayMonday = 2,
        Premeeting_kWeekdayTuesday = 3,
        Premeeting_kWeekdayWednesday = 4,
        Premeeting_kWeekdayThursday = 5,
        Premeeting_kWeekdayFriday = 6,
        Premeeting_kWeekdaySaturday = 7;

    /**
     * January is 1 and December is 12, matching java.time.Month.getValue. These values are one
     * more than java.util.Calendar.MONTH, where January is 0, so a Calendar month of 4 corresponds
     * here to Premeeting_kMonthMay, which is 5.
     */
    public static final int
        Premeeting_kMonthJanuary = 1,
        Premeeting_kMonthFebruary = 2,
        Premeeting_kMonthMarch = 3,
        Premeeting_kMonthApril = 4,
        Premeeting_kMonthMay = 5,
        Premeeting_kMonthJune = 6,
        Premeeting_kMonthJuly = 7,
        Premeeting_kMonthAugust = 8,
        Premeeting_kMonthSeptember = 9,
        Premeeting_kMonthOctober = 10,
        Premeeting_kMonthNovember = 11,
        Premeeting_kMonthDecember = 12;

    /**
     * Video mode 0 is None, so an unset int field reads as None, while Normal and Tile are 1 and
     * 2.
     */
    public static final int
        Premeeting_kMeetingVideoModeNone = 0,
        Premeeting_kMeetingVideoModeNormal = 1,
        Premeeting_kMeetingVideoModeTile = 2;


    /* PremeetingUI 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingUIPremeetingUICallFunc {}

    /**
     * PremeetingUI call-function ids run from 0 to 5 under a single CallFunc marker, and no event
     * codes are declared for this module.
     */
    public static final int
        PremeetingUI_kCallFuncGetCardInfo = 0,
        PremeetingUI_kCallFuncBuildAlert = 1,
        PremeetingUI_kCallFuncGetDetailButtons = 2,
        PremeetingUI_kCallFuncGetIconAndDescribe = 3,
        PremeetingUI_kCallFuncGetWebinarEditorRouterParams = 4,
        PremeetingUI_kCallFuncGetMoreActionSheet = 5;

    /* WeWorkAuth 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkAuthCallFunc {}
    /**
     * Marker for the WeWorkAuth events below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkAuthEvent {}

    /**
     * Ids run contiguously from 0 to 12, and names mix the kCallFunc and kCall prefixes within one
     * sequence.
     */
    public static final int
        WeWorkAuth_kCallFuncGetJsSignature = 0,
        WeWorkAuth_kCallFuncGetSessionKey = 1,
        WeWorkAuth_kCallFuncUserConvert = 2,
        WeWorkAuth_kCallFuncGetLocalSessionKey = 3,
        WeWorkAuth_kCallFuncGetLocalSessionKeyDesktop = 4,
        WeWorkAuth_kCallFuncGetAppIdScheme = 5,
        WeWorkAuth_kCallFuncGetSupportUrl = 6,
        WeWorkAuth_kCallGetWeworkAuthInfo = 7,
        WeWorkAuth_kCallGetOpenidList = 8,
        WeWorkAuth_kCallFuncGetSelectedTicketOpenIds = 9,
        WeWorkAuth_kCallUpdateSessionKey = 10,
        WeWorkAuth_kCallFuncPrivateWeworkConvert = 11,
        WeWorkAuth_kCallFuncGetPrivateOpenidList = 12;

    /**
     * Events 0 to 7 do not track the call-function numbers. WeWorkAuth_kCallFuncUserConvert and
     * WeWorkAuth_kEventWeWorkUserConvert are both 2, but WeWorkAuth_kCallFuncPrivateWeworkConvert
     * is 11 while WeWorkAuth_kEventPrivateWeworkUserConvert is 6.
     */
    public static final int
        WeWorkAuth_kEventWeworkJsSignatureUpdate = 0,
        WeWorkAuth_kEventWeworkGetSessionKey = 1,
        WeWorkAuth_kEventWeWorkUserConvert = 2,
        WeWorkAuth_kEventWeWorkAuthInvalid = 3,
        WeWorkAuth_kEventWeWorQueryOpenUserIdFinish = 4,
        WeWorkAuth_kEventWeWorkGetSelectedTicketOpenIds = 5,
        WeWorkAuth_kEventPrivateWeworkUserConvert = 6,
        WeWorkAuth_kEventPrivateWeWorQueryOpenUserIdFinish = 7;

    /* Schedule相关 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteUserType {}
    /**
     * Marker for the import-type group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteImportType {}
    /**
     * Marker for the page-type group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInvitePageType {}

    /**
     * Each of the three Schedule groups uses 0 for Unknown, so a default int field lands on
     * Unknown rather than on a real type. Here host is 1 and member is 2.
     */
    public static final int
        Schedule_kUserUnknown = 0,
        Schedule_kUserHost = 1,
        Schedule_kUserMember = 2;

    /**
     * The import sources 1 and 2 follow Unknown at 0.
     */
    public static final int
        Schedule_kImportUnknown = 0,
        Schedule_kImportInternal = 1,
        Schedule_kImportWeWork = 2;

    /**
     * The page types Invite and Pmi are 1 and 2, after Unknown at 0.
     */
    public static final int
        Schedule_kPageTypeUnknown = 0,
        Schedule_kPageTypeInvite = 1,
        Schedule_kPageTypePmi = 2;

    /* ImageLoader 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetImageLoaderImageLoaderCallFunc {}
    /**
     * Marker for the ImageLoader events below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetImageLoaderImageLoaderEvent {}

    /**
     * Load, cancel and path lookup by URL are numbered 1 to 3, starting at 1 like the events that
     * follow.
     */
    public static final int
        ImageLoader_kCallFuncLoad = 1,
        ImageLoader_kCallFuncCancelLoad = 2,
        ImageLoader_kCallFuncGetImagePathByUrl = 3;

    /**
     * The three download events are numbered in the order start, progress, finish, so a higher
     * value is a later step of one download.
     */
    public static final int
        ImageLoader_kEventDownloadStart = 1,
        ImageLoader_kEventDownloadProgress = 2,
        ImageLoader_kEventDownloadFinish = 3;

    /* ScanMeetingFromCalendar 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanMeetingFromCalendarScanMeetingFromCalendarCallFunc {}
    /**
     * Marker for the calendar-scan event below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanMeetingFromCalendarScanMeetingFromCalendarEvent {}

    /**
     * Upload and the should-upload check are 1 and 2, and the single event that follows reuses 1.
     */
    public static final int
        ScanMeetingFromCalendar_kCallFuncUploadCalendarURLs = 1,
        ScanMeetingFromCalendar_kCallFuncCheckShouldUploadCalendarURLs = 2;

    /**
     * The only calendar-scan event code, 1.
     */
    public static final int
        ScanMeetingFromCalendar_kEventUploadCalendarURLsComplete = 1;

    /* ExtendScreen 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetExtendScreenExtendScreenCallFunc {}
    /**
     * Marker for the ExtendScreen events below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetExtendScreenExtendScreenEvent {}

    /**
     * ExtendScreen call-function ids run contiguously from 0 to 17, so zero is a real function
     * here.
     */
    public static final int
            ExtendScreen_kExtendScreenCallFuncCurrentOSSupport = 0,
            ExtendScreen_kExtendScreenCallFuncGetPrimaryScreenDeviceName = 1,
            ExtendScreen_kExtendScreenCallFuncGetExtendScreenDeviceName = 2,
            ExtendScreen_kExtendScreenCallFuncSetSelectExtendScreen = 3,
            ExtendScreen_kExtendScreenCallFuncGetSelectExtendScreen = 4,
            ExtendScreen_kExtendScreenCallFuncConnectVirtualMonitor = 5,
            ExtendScreen_kExtendScreenCallFuncDisconnectVirtualMonitor = 6,
            ExtendScreen_kExtendScreenCallFuncStartShare = 7,
            ExtendScreen_kExtendScreenCallFuncGetPhysicalMonitorCounts = 8,
            ExtendScreen_kExtendScreenCallFuncInstallDriver = 9,
            ExtendScreen_kExtendScreenCallFuncTestDriver = 10,
            ExtendScreen_kExtendScreenCallFuncIsWorkIng = 11,
            ExtendScreen_kExtendScreenCallFuncGetSwitchStatus = 12,
            ExtendScreen_kExtendScreenCallFuncShareIsUsing = 13,
            ExtendScreen_kExtendScreenCallFuncFeatureSwitch = 14,
            ExtendScreen_kExtendScreenCallFuncSetVirtualMonitorInfo = 15,
            ExtendScreen_kExtendScreenCallFuncSwitchToExtendMode = 16,
            ExtendScreen_kExtendScreenCallFuncScreenShareComplete = 17;

    /**
     * Events 0 to 3, numbered independently of the call functions above.
     */
    public static final int
            ExtendScreen_kExtendScreenEventSwitchStatusUpdate = 0,
            ExtendScreen_kExtendScreenEventStartShare = 1,
            ExtendScreen_kExtendScreenEventDriverInstallResult = 2,
            ExtendScreen_kExtendScreenEventShareClosed = 3;

    /* WriteMeetingToCalendar 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWriteMeetingToCalendarWriteMeetingToCalendarCallAsyncFunc {}
    /**
     * This module has four markers covering the async calls, synchronous calls, events and error
     * codes, each matched by name to a group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWriteMeetingToCalendarWriteMeetingToCalendarCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWriteMeetingToCalendarWriteMeetingToCalendarEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWriteMeetingToCalendarWriteMeetingToCalendarErrorCode {}

    /**
     * Synchronous call-function ids 1 to 4.
     */
    public static final int
            WriteMeetingToCalendar_kCallFuncSetCalendarId = 1,
            WriteMeetingToCalendar_kCallFuncDeleteAllHistoryEvents = 2,
            WriteMeetingToCalendar_kCallFuncNotifySyncGrantedChose = 3,
            WriteMeetingToCalendar_kCallFuncGenerateEventDetailExt = 4;

    /**
     * The only WriteMeetingToCalendar event code, 1.
     */
    public static final int
            WriteMeetingToCalendar_kEventOnSyncPermissionGrantedChose = 1;

    /**
     * Async ids also start at 1 and overlap the synchronous ids above. Value 2 is
     * DeleteAllHistoryEvents in one group and AllDataSync in this one, and only the group a value
     * came from tells them apart.
     */
    public static final int
            WriteMeetingToCalendar_kAsyncCallFuncGetWriteCalendars = 1,
            WriteMeetingToCalendar_kAsyncCallFuncAllDataSync = 2,
            WriteMeetingToCalendar_kAsyncCallFuncSingleDataSync = 3,
            WriteMeetingToCalendar_kAsyncCallFuncNotRepeatSingleDataSync = 4;

    /**
     * Success is 0 and the other two outcomes are 1 and 2, so an int result left at Java's default
     * reads as success.
     */
    public static final int
            WriteMeetingToCalendar_kErrorCodeSucc = 0,
            WriteMeetingToCalendar_kErrorCodeRepeat = 1,
            WriteMeetingToCalendar_kErrorCodeFailed = 2;

    /* ScheduleMeetingMessage 模块 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleMeetingMessageScheduleMessageCallFunc {}
    /**
     * Marker for the schedule-message event below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleMeetingMessageScheduleMessageEvent {}

    /**
     * The only call function in this module, numbered 0.
     */
    public static final int
        ScheduleMeetingMessage_kCallFuncAfterScheduleDialogIsPushInfoValid = 0;

    /**
     * The only event in this module is also 0, so this code and the call-function code above are
     * distinguished only by their group.
     */
    public static final int
        ScheduleMeetingMessage_kEventValidatePushInfo = 0;

}
