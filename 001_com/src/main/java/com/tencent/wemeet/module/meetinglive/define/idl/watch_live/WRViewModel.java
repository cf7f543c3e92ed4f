/*
 * Holds shared constants for a watch-live screen and its view model: integer keys for observable
 * properties, integer codes for the actions the screen sends, and string keys for the values those
 * actions carry. The class has only static final values, so it acts as a lookup table with no
 * state and no required call order.
 */
package com.tencent.wemeet.module.meetinglive.define.idl.watch_live;

/**
 * ================
 * 这是 WRViewModel 的生成类
 * 业务IDL定义的 fields 和生成的字段属性名字的映射关系，Interface 和 生成的类的映射关系。
 * 如果更改/增加了 field 或者 interface, 请重新生成该类
 * ================
 */
public class WRViewModel {

    //键名映射
    public static final int Prop_WatchLive_kIntegerLivePwdDialogUI = 303831;
    /**
     * Property keys follow. Each value differs from every other property key and action code in
     * this class, so one switch over an incoming int can tell them all apart.
     */
    public static final int Prop_WatchLive_kIntegerMeetingAudience = 478851;
    public static final int Prop_WatchLive_kIntegerMeetingSubject = 492393;
    public static final int Prop_WatchLive_kIntegerSegmentList = 1087345;
    public static final int Prop_WatchLive_kIntegerReportLiveActionSheet = 596028;
    public static final int Prop_WatchLive_kIntegerExitLiveActionSheet = 476355;
    public static final int Prop_WatchLive_kIntegerSegmentIndexTag = 283937;
    public static final int Prop_WatchLive_kIntegerMeetingSummary = 581515;
    public static final int Prop_WatchLive_kIntegerImmersive = 143951;

    //action 某个模块下面事件的事件名字
    public static final int Action_WatchLive_kMapPasswordTextChanged = 1030787;
    /**
     * Action codes follow. Actions that carry data use the string keys further down; the
     * password-dialog negative action has no such key in this class.
     */
    public static final int Action_WatchLive_kMapShowMeetingShareController = 464622;
    public static final int Action_WatchLive_kMapAlertActionSheet = 1068949;
    public static final int Action_WatchLive_kMapSetOrientation = 934473;
    public static final int Action_WatchLive_kMapUIControlEvent = 697844;
    public static final int Action_WatchLive_kMapPasswordDialogPositive = 844662;
    public static final int Action_WatchLive_kMapPasswordDialogNegative = 683168;
    public static final int Action_WatchLive_kMapSetUpMeetingInfo = 275348;

    //action 传到SDK 携带的数据名字
    public static final String Action_WatchLive_PasswordTextChangedFields_kStringPassword = "WatchLivePasswordTextChangedFields_kStringPassword";
    /**
     * Each string is its constant's name with the leading Action_ and the underscore after
     * WatchLive removed, e.g. Action_WatchLive_SetOrientationFields_kIntegerOrientation gives
     * WatchLiveSetOrientationFields_kIntegerOrientation.
     */
    public static final String Action_WatchLive_ShowMeetingShareControllerFields_kStringMeetingId = "WatchLiveShowMeetingShareControllerFields_kStringMeetingId";
    public static final String Action_WatchLive_AlertActionSheetFields_kIntegerAction = "WatchLiveAlertActionSheetFields_kIntegerAction";
    public static final String Action_WatchLive_SetOrientationFields_kIntegerOrientation = "WatchLiveSetOrientationFields_kIntegerOrientation";
    public static final String Action_WatchLive_UIControlEventFields_kIntegerEventType = "WatchLiveUIControlEventFields_kIntegerEventType";
    public static final String Action_WatchLive_PasswordDialogPositiveFields_kStringPassword = "WatchLivePasswordDialogPositiveFields_kStringPassword";
    public static final String Action_WatchLive_SetUpMeetingInfoFields_kStringMeetingId = "WatchLiveSetUpMeetingInfoFields_kStringMeetingId";
    /**
     * Set-up-meeting-info is the only action here with two payload keys, this one and the meeting
     * id key on the line above.
     */
    public static final String Action_WatchLive_SetUpMeetingInfoFields_kIntegerFromType = "WatchLiveSetUpMeetingInfoFields_kIntegerFromType";

}
