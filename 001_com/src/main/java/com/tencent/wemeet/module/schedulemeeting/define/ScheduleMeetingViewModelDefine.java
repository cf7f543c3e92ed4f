/*
 * Holds integer ids for the schedule meeting module, grouped by prefix. The groups are WeWork auth
 * error codes, prop, action and state ids for the pay order and enroll views, the large ScheduleVm
 * id block, user types, modify scenes, after-schedule alert options and view-model type ids. Each
 * marker annotation has SOURCE retention and no members, so it is dropped at compile time and none
 * is applied to the constants here. Values repeat across groups; for example, 1 is both
 * EnrollMeetingInfo_kStateLoading and Schedule_kHost. A value therefore means something only
 * together with its group.
 */
package com.tencent.wemeet.module.schedulemeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleMeetingViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeworkAuthErrorError {
    }

    /**
     * These error codes form one consecutive run from 630001 to 630004.
     */
    public static final int WeworkAuthError_kErrorInvalidSessionKey = 630001; // 无效的session key
    public static final int WeworkAuthError_kErrorInvalidIp = 630002; // IP异常
    public static final int WeworkAuthError_kErrorInvalidOpenDataTicket = 630003; // 授权已失效
    public static final int WeworkAuthError_kErrorInvalidOpenUserId = 630004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayOrderMeetingInfoProp {
    }

    /**
     * The pay order prop starts at 1 while its action below starts at 0, so props and actions
     * count from different bases.
     */
    public static final int PayOrderMeetingInfo_kMeetingPayOrderInfoText = 1; // 收费标题

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayOrderMeetingInfoAction {
    }

    public static final int PayOrderMeetingInfo_kActionGoToOrderDetail = 0;


    @Retention(RetentionPolicy.SOURCE)
    public @interface EnrollCountMeetingInfoProp {
    }

    /**
     * Enroll count props are 1 and 2, and its only action is also 1. Code reading an id must know
     * whether it holds a prop or an action.
     */
    public static final int EnrollCountMeetingInfo_kMeetingWebinarGuideBannerVisible = 1;
    public static final int EnrollCountMeetingInfo_kMeetingEnrollCountVisible = 2; // 报名人数

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnrollCountMeetingInfoAction {
    }

    public static final int EnrollCountMeetingInfo_kActionWebinarGuide = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnrollMeetingInfoState {
    }

    /**
     * Enroll states run from 1 to 4 with no 0 entry, so a zero value matches none of them.
     */
    public static final int EnrollMeetingInfo_kStateLoading = 1; // 加载中
    public static final int EnrollMeetingInfo_kStateUpdate = 2; // 状态更新
    public static final int EnrollMeetingInfo_kStateError = 3; // 状态错误
    public static final int EnrollMeetingInfo_kStateDestroy = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnrollMeetingInfoAction {
    }

    /**
     * The two enroll actions are 1 and 2, with no 0 action in this group.
     */
    public static final int EnrollMeetingInfo_kActionCancelEnroll = 1; // 取消报名
    public static final int EnrollMeetingInfo_kActionReEnroll = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleVmScheduleVm {
    }

    /**
     * ScheduleVm ids span 560700 to 560802 and are not declared in numeric order. Before adding
     * one, check the whole block for a free value. Within that span, 560707, 560776 and 560777 are
     * not assigned.
     */
    public static final int ScheduleVm_kLocationVisible = 560700; // 会议地址

    public static final int ScheduleVm_kCalendarAppNameOther = 560701;
    public static final int ScheduleVm_kCalendarAppName = 560702;

    public static final int ScheduleVm_kCalendarEnable = 560703; // 日历开关

    public static final int ScheduleVm_kAppUid = 560704;
    public static final int ScheduleVm_kAppId = 560705;
    public static final int ScheduleVm_kDefaultSubject = 560706;

    /**
     * 560707 is skipped between kDefaultSubject 560706 and this id, and 560708 is declared much
     * further down.
     */
    public static final int ScheduleVm_kBtnConfirmEnable = 560709; // 点击预约按钮是否可用


    public static final int ScheduleVm_kItemInfo = 560711; // 驱动ui展示
    public static final int ScheduleVm_kRouterResult = 560712;

    public static final int ScheduleVm_kDocsListUrlMap = 560713;
    public static final int ScheduleVm_kMeetingItem = 560714;
    public static final int ScheduleVm_kDocsList = 560715;

    public static final int ScheduleVm_kShowBeginTimeList = 560716;
    public static final int ScheduleVm_kShowEndTimeList = 560717;

    public static final int ScheduleVm_kDateInfo = 560720;

    public static final int ScheduleVm_kDocVisible = 560727; // 文档

    public static final int ScheduleVm_kIsPeriodMeeting = 560740;


    public static final int ScheduleVm_kPeriodUntilTimes = 560747;
    public static final int ScheduleVm_kCalendarVisible = 560748;
    public static final int ScheduleVm_kPasswordVisible = 560749;

    public static final int ScheduleVm_kTitle = 560752;

    public static final int ScheduleVm_kScheduleButtonText = 560754;

    public static final int ScheduleVm_kInviteListInnerMember = 560755;
    public static final int ScheduleVm_kInviteListInnerHost = 560756;
    /**
     * This id is declared after 560755 and 560756, although its value lies between kTitle 560752
     * and kScheduleButtonText 560754.
     */
    public static final int ScheduleVm_kInvitePrivateMeeting = 560753;

    /**
     * The twelve ids from 560757 to 560768 form three runs of four: list UI, invite frame and new
     * tip. Each run goes Internal Member, Internal Host, WeWork Member, WeWork Host. For example,
     * the frame run starts at 560761, so kShowInviteFrameWeWorkHost is 560764.
     */
    public static final int ScheduleVm_kInviteListUiInternalMember = 560757; // Member UI
    public static final int ScheduleVm_kInviteListUiInternalHost = 560758; // Host UI
    public static final int ScheduleVm_kInviteListUiWeWorkMember = 560759; // Member UI
    public static final int ScheduleVm_kInviteListUiWeWorkHost = 560760; // Host UI
    public static final int ScheduleVm_kShowInviteFrameInternalMember = 560761; // Member UI
    public static final int ScheduleVm_kShowInviteFrameInternalHost = 560762; // Host UI
    public static final int ScheduleVm_kShowInviteFrameWeWorkMember = 560763; // Member UI
    public static final int ScheduleVm_kShowInviteFrameWeWorkHost = 560764; // Host UI
    public static final int ScheduleVm_kShowInviteNewTipInternalMember = 560765; // Member UI
    public static final int ScheduleVm_kShowInviteNewTipInternalHost = 560766; // Host UI
    public static final int ScheduleVm_kShowInviteNewTipWeWorkMember = 560767; // Member UI
    public static final int ScheduleVm_kShowInviteNewTipWeWorkHost = 560768; // Host UI


    public static final int ScheduleVm_kWatermarkSettingBtnVisible = 560769; // 设置Button
    public static final int ScheduleVm_kUpdateInternalMeetingSwitch = 560770; // 更新internal开关
    public static final int ScheduleVm_kLargeRoomAbilityTipText = 560772;
    public static final int ScheduleVm_kRouterCapacityCardList = 560773;
    public static final int ScheduleVm_kCapacityCardSelectorUiData = 560774; // 驱动ui展示
    /**
     * The next declared id, kSetMuteStatic, is 560778, so 560776 and 560777 are left open.
     */
    public static final int ScheduleVm_kCapacityCardSelectorUiDesc = 560775;

    public static final int ScheduleVm_kSetMuteStatic = 560778;

    public static final int ScheduleVm_kAutoRecordItemPanelShow = 560780;

    public static final int ScheduleVm_kMeetingLiveInfo = 560784; // 驱动会议直播element
    public static final int ScheduleVm_kSettingsLockInfo = 560785;
    public static final int ScheduleVm_kPasswordCheck = 560787;
    public static final int ScheduleVm_kPasswordText = 560788;
    public static final int ScheduleVm_kWaitingRoomCheck = 560789;

    /**
     * 560786 is declared after 560787 to 560789 even though it is smaller, which is one more
     * reason not to take the last line as the next free value.
     */
    public static final int ScheduleVm_kScheduleViewScrollToEnd = 560786;

    public static final int ScheduleVm_kInviteRouterResult = 560790;
    public static final int ScheduleVm_kSchedulePullOutlook = 560791;
    public static final int ScheduleVm_kScheduleExpanded = 560792;
    public static final int ScheduleVm_kPeriodTipsNoMargin = 560793;
    public static final int ScheduleVm_kMuteOnJoinShow = 560794;
    public static final int ScheduleVm_kUpdateSearchContactsTip = 560795;

    public static final int ScheduleVm_kSetRecurringStepInfo = 560800;
    public static final int ScheduleVm_kSelectRecurringCustom = 560801;

    /**
     * From here on, the ids fill numbers left open above, such as 560708, 560710, 560718 and
     * 560719. The block reads out of order, and a new id must be checked against every line.
     */
    public static final int ScheduleVm_kScheduleRequestParam = 560708; // schedule请求参数
    public static final int ScheduleVm_kModifyResult = 560710;

    public static final int ScheduleVm_kDocsCount = 560719;
    public static final int ScheduleVm_kInviteByCalendar = 560718;
    public static final int ScheduleVm_kTipsUiData = 560721;
    public static final int ScheduleVm_kMemberCountLimitUiData = 560722;

    public static final int ScheduleVm_kMeetingLiveData = 560726;
    public static final int ScheduleVm_kJoinMeetingOK = 560724;
    public static final int ScheduleVm_kWatermarkVisible = 560723;
    public static final int ScheduleVm_kLoginUsersOnlyVisible = 560725;
    public static final int ScheduleVm_kGetNotifyDownloadPluginTimestamp = 560729;
    public static final int ScheduleVm_kGetNoNotifyDownloadPlugin = 560730;
    public static final int ScheduleVm_kMembershipTypeVisible = 560731;
    public static final int ScheduleVm_kMembershipMenuList = 560732;
    public static final int ScheduleVm_kMembershipType = 560733;
    public static final int ScheduleVm_kShowTimeZoneList = 560734;

    public static final int ScheduleVm_kUpdateTimeZoneDateInfo = 560735;

    public static final int ScheduleVm_kAuthData = 560736;

    public static final int ScheduleVm_kModifyType = 560739;

    public static final int ScheduleVm_kPeriodRule = 560741;
    public static final int ScheduleVm_kPeriodRecurringRule = 560742;
    public static final int ScheduleVm_kPeriodRecurringRuleList = 560743;
    public static final int ScheduleVm_kPeriodUntilRule = 560744;
    public static final int ScheduleVm_kPeriodUntilRuleList = 560745;
    public static final int ScheduleVm_kPeriodUntilDate = 560746;
    
    public static final int ScheduleVm_kPrivateHead = 560750;
    public static final int ScheduleVm_kRecurringVisible = 560751;

    public static final int ScheduleVm_kUiMuteOnJoinUiData = 560782; // 入会无声开关数据

    public static final int ScheduleVm_kStateLoadingCalendarData = 560781;

    public static final int ScheduleVm_kLargeRoomAbilityTipVisible = 560771;
    public static final int ScheduleVm_kTemplateMeetingInfo = 560783;
    public static final int ScheduleVm_kDismissSelf = 560796;
    public static final int ScheduleVm_kWriteToSysCal = 560797;
    public static final int ScheduleVm_kPeriodRecurringCustomData = 560798;
    public static final int ScheduleVm_kUpdatePeriodCustomRepeatDesc = 560799;

    public static final int ScheduleVm_kAutoRecordUiUpdate = 560779;
    public static final int ScheduleVm_kVoteEntryInfo = 560737;
    public static final int ScheduleVm_kWndTitle = 560728;

    /**
     * kWndIcon is the highest ScheduleVm value. The next constant, 560738, falls back into the
     * middle of the range.
     */
    public static final int ScheduleVm_kWndIcon = 560802;
    

    public static final int ScheduleVm_kMeetingPasswordLetterEnbale = 560738;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleUserType {
    }

    /**
     * Host is 1 and member is 2, declared in reverse order, and no user type uses 0.
     */
    public static final int Schedule_kMember = 2;
    public static final int Schedule_kHost = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleModifyScene {
    }

    /**
     * Normal is 0, so an int left at its default value reads as the normal scene.
     */
    public static final int Schedule_kModifySceneNormal = 0; // 普通修改
    public static final int Schedule_kModifySceneSeries = 1; // 系列修改

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMeetingProp {
    }

    /**
     * Both annotations come before their constants. The action id 1200 is kept apart from the ids
     * 1000 and 1001, leaving 1002 to 1199 unassigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMeetingAction {
    }

    public static final int ScheduleMeeting_kUiData = 1000;
    public static final int ScheduleMeeting_kUIStyle = 1001;

    public static final int ScheduleMeeting_kActionSchedule = 1200;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AfterScheduleMeetingAlertType {
    }

    /**
     * Alert types run 0, 1, 2, with 0 as the plain case, while the button location types below
     * start at 1.
     */
    public static final int AfterScheduleMeeting_kTypeSimple = 0; // 正常预定
    public static final int AfterScheduleMeeting_kTypeImage = 1;
    public static final int AfterScheduleMeeting_kTypeGIF = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AfterScheduleMeetingButtonLocationType {
    }

    /**
     * Button locations run 1 to 3 with no 0 entry, unlike the alert types and countdown states,
     * which start at 0.
     */
    public static final int AfterScheduleMeeting_kButtonLocationTypeBottom = 1; // 按钮居下
    public static final int AfterScheduleMeeting_kButtonLocationTypeTopRightIn = 2; // 按钮在右上角 当做图片的一部分
    public static final int AfterScheduleMeeting_kButtonLocationTypeTopRightOut = 3; // 按钮在右上角 当做图片的外部

    @Retention(RetentionPolicy.SOURCE)
    public @interface AfterScheduleMeetingCountDownOpenState {
    }

    /**
     * The countdown state is a 0/1 pair, so 0 is both the closed state and the int default.
     */
    public static final int AfterScheduleMeeting_kCountDownOpenStateClose = 0; // 关闭
    public static final int AfterScheduleMeeting_kCountDownOpenStateOpen = 1; // 打开

    /**
     * View-model type ids appear in two runs on either side of the ScheduleMeetingViewModelType
     * annotation: 1, 4, 5 and 10 to 15 above it, and 7 to 9 below. Together they are unique within
     * 1 to 15, and 2, 3 and 6 are not assigned here.
     */
    public static final int kViewModelSchedule = 1;   //ScheduleViewModel
    public static final int kViewModelScheduleSelect = 4;   //ScheduleSelectViewModel
    public static final int kViewModelScheduleMeeting = 5;   //ScheduleMeetingViewModel
    public static final int kViewModelTimeSelect = 10;   //TimeSelectViewModel
    public static final int kViewModelMeetingInfo = 11;   //MeetingInfoViewModel
    public static final int kViewModelEnrollCountMeetingInfo = 12;   //EnrollCountMeetingInfoViewModel
    public static final int kViewModelEnrollMeetingInfo = 13;   //EnrollMeetingInfoViewModel
    public static final int kViewModelEnrollTipMeetingInfo = 14;   //EnrollTipMeetingInfoViewModel
    public static final int kViewModelPayOrderInfo = 15;   //PayOrderMeetingInfoViewModel

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMeetingViewModelType {
    }

    /**
     * These three values, 7 to 9, fill the gap left between 5 and 10 in the run above.
     */
    public static final int kViewModelAfterScheduleDialog = 7;   //AfterScheduleDialogViewModel
    public static final int kViewModelNotificationSetting = 8; // NotificationSettingViewModel
    public static final int kViewModelNotifyDownloadPlugin = 9; // NotifyDownloadPluginViewModel
}
