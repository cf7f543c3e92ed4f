/*
 * Declares fixed integer codes, grouped by the prefix before the underscore (FaceRecognition,
 * ScheduleQueryContact, ScheduleSelect, ScheduleUntilSetting, Schedule, WeworkAuth), plus one
 * empty marker annotation per group. Nothing here runs. Other code passes these values and
 * compares against them, so a value must not change while any code that sends or reads it still
 * uses the old number. Numbering restarts in each group, at 0 or 1, so the same integer has
 * different meanings in different groups and only the constant's prefix tells them apart.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is a static constant or a nested annotation, so callers read values through the
 * class name and never need an instance. No constructor is declared, so the default public one
 * still exists.
 */
public class ViewModelDefine {
    /**
     * FaceRecognition action codes run 0 to 2 with no gaps.
     */
    public static final int FaceRecognition_kActionCloseWindow = 0;
    public static final int FaceRecognition_kActionUpdateCode = 1;
    public static final int FaceRecognition_kActionOnResultFromMiniProgram = 2;
    /**
     * These reuse 0 to 2, the same numbers as the action codes above. For example, 0 is both
     * FaceRecognition_kActionCloseWindow and FaceRecognition_kLive, so a bare int cannot be mapped
     * back to a constant without knowing which group it came from.
     */
    public static final int FaceRecognition_kLive = 0;
    public static final int FaceRecognition_kPush = 1;
    public static final int FaceRecognition_kLeave = 2;
    /**
     * State codes run 0 to 5 in sequence. The lowercase "l" in FaceRecognition_kStateloadFailed is
     * part of the identifier and must be spelled that way wherever it is referenced.
     */
    public static final int FaceRecognition_kStateLoadingCode = 0;
    public static final int FaceRecognition_kStateLoadingImage = 1;
    public static final int FaceRecognition_kStateloadFailed = 2;
    public static final int FaceRecognition_kStateShowingCode = 3;
    public static final int FaceRecognition_kStateComplete = 4;
    public static final int FaceRecognition_kStateCodeExpired = 5;
    /**
     * This action group starts at 1 and runs without gaps to 19, so 0 matches no
     * ScheduleQueryContact action, and the next free code for a new action is 20.
     */
    public static final int ScheduleQueryContact_kActionQueryContact = 1;
    public static final int ScheduleQueryContact_kActionSelectContact = 2;
    public static final int ScheduleQueryContact_kActionUnSelectContact = 3;
    public static final int ScheduleQueryContact_kActionSelectFromQueryList = 4;
    public static final int ScheduleQueryContact_kActionUnSelectFromQueryList = 5;
    public static final int ScheduleQueryContact_kActionUnSelectFromTmpList = 6;
    public static final int ScheduleQueryContact_kActionUnSelectFromSelectedList = 7;
    public static final int ScheduleQueryContact_kActionInit = 8;
    public static final int ScheduleQueryContact_kActionCommit = 9;
    public static final int ScheduleQueryContact_kActionRouter = 10;
    public static final int ScheduleQueryContact_kActionCancelQueryContact = 11;
    public static final int ScheduleQueryContact_kActionSelectRecent = 12;
    public static final int ScheduleQueryContact_kActionUnSelectRecent = 13;
    public static final int ScheduleQueryContact_kActionSelectInvitee = 14;
    public static final int ScheduleQueryContact_kActionUnSelectInvitee = 15;
    public static final int ScheduleQueryContact_kActionInitInvitee = 16;
    public static final int ScheduleQueryContact_kActionUpdateInvitee = 17;
    public static final int ScheduleQueryContact_kActionExpandBtnClick = 18;
    public static final int ScheduleQueryContact_kActionGetSemicolonNum = 19;
    /**
     * Router type codes are 0 and 1. They overlap kTypeFromQueryList and kTypeFromSelectedList
     * below, which also use 0 and 1.
     */
    public static final int ScheduleQueryContact_kRouterTypeAdd = 0;
    public static final int ScheduleQueryContact_kRouterTypeRemove = 1;
    /**
     * Select status codes are 0, 1 and 2, in the order of the names No, Temp and Selected.
     */
    public static final int ScheduleQueryContact_kSelectStatusNo = 0;
    public static final int ScheduleQueryContact_kSelectStatusTemp = 1;
    public static final int ScheduleQueryContact_kSelectStatusSelected = 2;
    /**
     * Select contact type codes are 0 and 1. Only the prefix and the name separate them from the
     * router type codes above.
     */
    public static final int ScheduleQueryContact_kTypeFromQueryList = 0;
    public static final int ScheduleQueryContact_kTypeFromSelectedList = 1;
    /**
     * ScheduleSelect codes run 0 to 2, with kNormal at 0.
     */
    public static final int ScheduleSelect_kNormal = 0;
    public static final int ScheduleSelect_kWechatPrivateMeeting = 1;
    public static final int ScheduleSelect_kWebinarMeeting = 2;
    /**
     * These share their names with Schedule_kActionSelectPeriodUntilRule/Date/Times (44 to 46) but
     * carry different numbers, 1 to 3. For example, sending
     * ScheduleUntilSetting_kActionSelectPeriodUntilRule where a Schedule action is expected
     * delivers 1, which is Schedule_kActionSchedule.
     */
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilRule = 1;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilDate = 2;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilTimes = 3;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilInitData = 4;
    /**
     * Schedule action codes run from 1 here to 82 at Schedule_kActionAddToSysCal with no gaps or
     * repeats, so a new action would take 83. Any reused number would make two actions
     * indistinguishable to code that compares against them.
     */
    public static final int Schedule_kActionSchedule = 1;
    public static final int Schedule_kActionModify = 2;
    public static final int Schedule_kActionInviteeInit = 3;
    public static final int Schedule_kActionShowOldDate = 4;
    public static final int Schedule_kActionSelectBeginDate = 5;
    public static final int Schedule_kActionSelectEndDate = 6;
    public static final int Schedule_kActionShowBeginTimeList = 7;
    public static final int Schedule_kActionShowEndTimeList = 8;
    public static final int Schedule_kActionClickBeginTimeListItem = 9;
    public static final int Schedule_kActionClickEndTimeListItem = 10;
    public static final int Schedule_kActionQueryDocsListUrl = 11;
    public static final int Schedule_kActionUpdatePassword = 12;
    public static final int Schedule_kActionQueryMeetingById = 13;
    public static final int Schedule_kActionDocsListInit = 14;
    public static final int Schedule_kActionSelectBeginDateFromCalendar = 15;
    public static final int Schedule_kActionSelectEndDateFromCalendar = 16;
    public static final int Schedule_kActionEditBeginDateOrTime = 17;
    public static final int Schedule_kActionEditEndDateOrTime = 18;
    public static final int Schedule_kActionCloseTips = 19;
    public static final int Schedule_kActionChangePayPlan = 20;
    public static final int Schedule_kActionSetUserCalendarAppName = 21;
    public static final int Schedule_kActionSetCalendarEnable = 22;
    public static final int Schedule_kActionInviteeUpdate = 23;
    public static final int Schedule_kActionDidFinishSharing = 24;
    public static final int Schedule_kActionQueryAttendeeDetail = 25;
    public static final int Schedule_kActionClearMeetingTheme = 26;
    public static final int Schedule_kActionSetTimeZoneInfo = 27;
    public static final int Schedule_kActionGetMembershipMenuList = 28;
    public static final int Schedule_kActionClickMembershipMenuListItem = 29;
    public static final int Schedule_kActionSetWeWorkUserInfo = 30;
    public static final int Schedule_kActionSetWeMeetUserInfo = 31;
    public static final int Schedule_kActionWeWorkInviteResultReport = 32;
    public static final int Schedule_kActionWeworkInitSDKError = 33;
    public static final int Schedule_kActionWeworkSelectContactError = 34;
    public static final int Schedule_kActionRouterVote = 35;
    public static final int Schedule_kActionInitVoteEntry = 36;
    public static final int Schedule_kActionSetModifyMeetingInfo = 37;
    public static final int Schedule_kActionSetIsPeriodMeeting = 38;
    public static final int Schedule_kActionSetRecurringCustomCheckedDay = 39;
    public static final int Schedule_kActionSelectPeriodRecurringStep = 40;
    public static final int Schedule_kActionSelectPeriodRecurringFrequency = 41;
    public static final int Schedule_kActionSelectPeriodRecurringCustomMonthType = 42;
    public static final int Schedule_kActionSelectPeriodRecurringRule = 43;
    /**
     * These three repeat the wording of the ScheduleUntilSetting actions, but with the values 44
     * to 46 of this group rather than 1 to 3.
     */
    public static final int Schedule_kActionSelectPeriodUntilRule = 44;
    public static final int Schedule_kActionSelectPeriodUntilDate = 45;
    public static final int Schedule_kActionSelectPeriodUntilTimes = 46;
    public static final int Schedule_kActionShowPeriodRecurringRuleList = 47;
    public static final int Schedule_kActionShowPeriodUntilRuleList = 48;
    public static final int Schedule_kActionReportMuteByUpperXMan = 49;
    public static final int Schedule_kActionReportModifyCalendar = 50;
    public static final int Schedule_kActionReportPrivateWechatMeetingAddCalendar = 51;
    public static final int Schedule_kActionRouterWatermarkSetting = 52;
    public static final int Schedule_kActionUpdateWatermarkCheckboxState = 53;
    public static final int Schedule_kActionInternalMeetingClickSwitch = 54;
    public static final int Schedule_kActionRouterCapacityCardList = 55;
    public static final int Schedule_kActionUpdateSelectedCardId = 56;
    public static final int Schedule_kActionClearSelectedCardId = 57;
    public static final int Schedule_kActionRouterToH5CapacityCardMore = 58;
    public static final int Schedule_kActionMuteOnJoinClick = 59;
    public static final int Schedule_kActionOpenMuteOnJoinSelect = 60;
    public static final int Schedule_kActionMeetingLiveSettingClick = 61;
    public static final int Schedule_kActionUpdatePreMeetingName = 62;
    public static final int Schedule_kActionCloseChildWnd = 63;
    public static final int Schedule_kActionOnScrollFinish = 64;
    public static final int Schedule_kActionSetTemplateMeetingId = 65;
    public static final int Schedule_kActionSimulCheckBoxChange = 66;
    public static final int Schedule_kActionDeleteLiveInfo = 67;
    public static final int Schedule_kActionRouterToSchedule = 68;
    public static final int Schedule_kActionHybridCloudRecordExportClick = 69;
    public static final int Schedule_kActionIanaToWinTimeZone = 70;
    public static final int Schedule_kActionGetNotifyTimestamp = 71;
    public static final int Schedule_kActionSetNotifyTimestamp = 72;
    public static final int Schedule_kActionGetNoNotifyDownloadPlugin = 73;
    public static final int Schedule_kActionWeworkAuthorize = 74;
    public static final int Schedule_kActionExpanded = 75;
    public static final int Schedule_kActionSelectDuration = 76;
    public static final int Schedule_kActionRadioChanged = 77;
    public static final int Schedule_kActionCancelCustomDefaultChecked = 78;
    public static final int Schedule_kActionSelectRecurringCustom = 79;
    public static final int Schedule_kActionClose = 80;
    public static final int Schedule_kActionClickMeetInfoCardAddSysBtn = 81;
    public static final int Schedule_kActionAddToSysCal = 82;
    /**
     * Change-pay-plan source codes start at 1, so 0 matches neither source.
     */
    public static final int Schedule_kChangeFromTips = 1;
    public static final int Schedule_kChangeFromMemberCountLimit = 2;
    /**
     * Invite router codes run 0 to 5, with kInviteRouterUnknown at 0 as the lowest value.
     */
    public static final int Schedule_kInviteRouterUnknown = 0;
    public static final int Schedule_kInviteRouterInternalView = 1;
    public static final int Schedule_kInviteRouterInternalPick = 2;
    public static final int Schedule_kInviteRouterWeWorkView = 3;
    public static final int Schedule_kInviteRouterWeWorkPick = 4;
    public static final int Schedule_kInviteRouterInternalCompanyContactsPick = 5;
    /**
     * Modify source codes run 1 to 3, while the modify type codes below start at 0.
     */
    public static final int Schedule_kModifyFromHome = 1;
    public static final int Schedule_kModifyFromMeetingInfo = 2;
    public static final int Schedule_kModifyFromPeriodList = 3;
    /**
     * Modify type codes are 0 and 1. kModifyTypeNormal takes 0 here.
     */
    public static final int Schedule_kModifyTypeNormal = 0;
    public static final int Schedule_kModifyTypeSpecificPeriod = 1;
    /**
     * Resolve state codes run 0 to 3, starting from kResolveStateUnknown at 0.
     */
    public static final int Schedule_kResolveStateUnknown = 0;
    public static final int Schedule_kResolveStateShowError = 1;
    public static final int Schedule_kResolveStateLoading = 2;
    public static final int Schedule_kResolveStateDone = 3;
    /**
     * Set, add and sub take 0, 1 and 2. They form a separate group from
     * Schedule_kActionSelectPeriodUntilTimes (46), which is an action code.
     */
    public static final int Schedule_kSelectPeriodUntilTimesActionSet = 0;
    public static final int Schedule_kSelectPeriodUntilTimesActionAdd = 1;
    public static final int Schedule_kSelectPeriodUntilTimesActionSub = 2;
    /**
     * Share target codes run 0 to 2.
     */
    public static final int Schedule_kShareTargetCalendar = 0;
    public static final int Schedule_kShareTargetEmail = 1;
    public static final int Schedule_kShareTargetSMS = 2;
    /**
     * Schedule state codes run 1 to 4, one higher than the resolve states for similar names. For
     * example, 3 is Schedule_kResolveStateDone but Schedule_kStateError, and Schedule_kStateDone
     * is 4.
     */
    public static final int Schedule_kStateLoading = 1;
    public static final int Schedule_kStateDataUpdate = 2;
    public static final int Schedule_kStateError = 3;
    public static final int Schedule_kStateDone = 4;
    /**
     * Only one switch id is declared, and it takes 0.
     */
    public static final int Schedule_kSwitchIdWaitingRoom = 0;
    /**
     * WeworkAuth action codes are 1 and 2, so 0 matches neither.
     */
    public static final int WeworkAuth_kActionWeworkGetSessionKey = 1;
    public static final int WeworkAuth_kActionWeworkGetSignature = 2;

    /**
     * RetentionPolicy.SOURCE makes the compiler discard these annotations, so they are absent from
     * class files and cannot be seen through reflection. Each one declares no elements and is used
     * without arguments. In the shown code each is tied to its group only by name, so none of them
     * limits which ints a marked value may take.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFaceRecognitionAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFaceRecognitionFrom {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFaceRecognitionState {
    }

    /**
     * Named after the Schedule action codes, the largest group, 1 to 82.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleChangePayPlanFrom {
    }

    /**
     * Named after the Schedule_kResolveState codes 0 to 3, not the Schedule_kState codes 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteResolveState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteRouterType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleModifyFrom {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleModifyType {
    }

    /**
     * Named after the ScheduleQueryContact action codes 1 to 19.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleQueryContactAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleQueryContactRouterType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleQueryContactSelectContactType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleQueryContactSelectStatus {
    }

    /**
     * Named after the set, add and sub codes 0 to 2, not the action code 46.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleSelectPeriodUntilTimesAction {
    }

    /**
     * Named after the ScheduleSelect codes 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleSelectScheduleMeetingType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleShareTarget {
    }

    /**
     * Named after the Schedule_kState codes 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleSwitchId {
    }

    /**
     * Named after the ScheduleUntilSetting codes 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleUntilSettingAction {
    }

    /**
     * Named after the WeworkAuth codes 1 and 2, the last group declared above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeworkAuthAction {
    }
}
