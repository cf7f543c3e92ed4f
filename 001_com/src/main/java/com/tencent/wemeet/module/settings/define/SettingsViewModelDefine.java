/*
 * Gathers integer codes for the settings view models: view model type ids, action ids, property
 * ids, card types, and step, status and state values. Each group comes after an empty annotation
 * with source retention. The compiler drops that annotation, so it marks the group in source only
 * and checks nothing at runtime. Values repeat across groups; for example, 1000 is both
 * Settings_kActionClickSetting and Prop_SettingsIconVm_kIconEnable, so a code has meaning only
 * with the group it is read against. All members are compile-time int constants, so callers inline
 * them and must be recompiled when a value changes.
 */
package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsViewModelDefine {

    /**
     * The type ids below run from 1 to 31 with no gaps or repeats, so the next free id in this
     * group is 32.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsViewModelType {}

    public static final int kViewModelSettingsIcon = 1;
    public static final int kViewModelLanguageSelect = 2;
    public static final int kViewModelMeetingSettingSyncCalendar = 3;
    public static final int kViewModelSettingsAiSettings = 4;
    public static final int kViewModelSettingForMobile = 5;
    /**
     * This id is separate from kViewModelNetworkDetector (8), kViewModelSettingTabsNetworkDetect
     * (14) and kViewModelNetworkQualityDetector (23); each of these similar names has its own id.
     */
    public static final int kViewModelSettingNetworkdetect = 6;
    public static final int kViewModelMeetingSetting = 7;
    public static final int kViewModelNetworkDetector = 8;
    public static final int kViewModelPersonalMeetingSetting = 9;
    public static final int kViewModelSetting = 10;
    public static final int kViewModelMeetingSettingScheduleSetting = 11;
    public static final int kViewModelSettingTabs = 12;
    public static final int kViewModelSettingTabsCommon = 13;
    public static final int kViewModelSettingTabsNetworkDetect = 14;
    public static final int kViewModelSettingTabsQualityMonitor = 15;
    public static final int kViewModelQualityMonitorDisplay = 16;
    public static final int kViewModelQualityMonitorAudioVideo = 17;
    public static final int kViewModelQualityMonitorGeneral = 18;
    public static final int kViewModelWaitingRoomScheduleSetting = 19;
    public static final int kViewModelQuestionnaireScheduleSetting = 20;
    public static final int kViewModelSpeakerEnhance = 21;
    public static final int kViewModelVoicePrintRecord = 22;
    public static final int kViewModelNetworkQualityDetector = 23;
    public static final int kViewModelQualityMonitorChart = 24;
    public static final int kViewModelSettingNetworkProxy = 25;
    public static final int kViewModelVoicePrintPrepare = 26;
    public static final int kViewModelVoicePrintEarphoneModel = 27;
    public static final int kViewModelVoicePrintDetectNoise = 28;
    public static final int kViewModelVoicePrintRecording = 29;
    public static final int kViewModelCalendarSettingGuide = 30;
    public static final int kViewModelInmeetingGlobalWatermark = 31;

    /**
     * Settings actions start at 1000 and rise by one, which reuses the numbers of the
     * SettingsIconVm properties below, so an action code and a property code cannot be told apart
     * by value alone.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsAction {}

    public static final int Settings_kActionClickSetting = 1000;
    public static final int Settings_kActionHideTips = 1001;
    public static final int Settings_kActionHideAllItemTips = 1002;


    /**
     * SettingsIconVm property ids also take 1000 to 1003. Read as a property, 1000 is kIconEnable;
     * read as a settings action, it is kActionClickSetting.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingsIconVmSettingsIconVm {}

    public static final int Prop_SettingsIconVm_kIconEnable = 1000;
    public static final int Prop_SettingsIconVm_kShowAudioModeTip = 1001;
    public static final int Prop_SettingsIconVm_kShowBalloonTips = 1002;
    public static final int Prop_SettingsIconVm_kTitle = 1003;


    /**
     * Both tab view models give their click action the value 0, so the value alone does not say
     * which tab view model it belongs to.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionSettingTabsCommonVmSettingTabsCommonVm {}

    public static final int Action_SettingTabsCommonVm_kClick = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionSettingTabsVmSettingTabsVm {}

    /**
     * The tab view model adds a tab navigator click as 1, while the common tab view model defines
     * only 0.
     */
    public static final int Action_SettingTabsVm_kClick = 0;
    public static final int Action_SettingTabsVm_kClickTabNavigator = 1;

    /**
     * Property ids here start at 1, not 0. Ids 1 to 3 match SettingTabsCommonVm by name and value
     * (IconEnable 1, Selected 2, UiData 3), while 4 is kWndTitle here and kContentViewModelType
     * there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsVmSettingTabsVm {}

    public static final int Prop_SettingTabsVm_kIconEnable = 1;
    public static final int Prop_SettingTabsVm_kSelected = 2;
    public static final int Prop_SettingTabsVm_kUiData = 3;
    public static final int Prop_SettingTabsVm_kWndTitle = 4;
    public static final int Prop_SettingTabsVm_kPrivateSdkIcon = 5;
    public static final int Prop_SettingTabsVm_kInitParam = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsCommonVmSettingTabsCommonVm {}

    public static final int Prop_SettingTabsCommonVm_kIconEnable = 1;
    public static final int Prop_SettingTabsCommonVm_kSelected = 2;
    public static final int Prop_SettingTabsCommonVm_kUiData = 3;
    public static final int Prop_SettingTabsCommonVm_kContentViewModelType = 4;

    /**
     * The three schedule-setting action groups use separate hundreds (1100s, 1200 and 1300), so
     * their values do not collide with each other.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaitingRoomScheduleSettingAction {}

    /**
     * This shares its name with MeetingSettingScheduleSetting_kAutoEnterWaitingRoom but has a
     * different value, 1300 against 1100, so the two are not interchangeable.
     */
    public static final int WaitingRoomScheduleSetting_kAutoEnterWaitingRoom = 1300;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionnaireScheduleSettingAction {}

    /**
     * The value is 1200 here, while MeetingSettingScheduleSetting_kQuestionnaireRequired is 1102.
     */
    public static final int QuestionnaireScheduleSetting_kQuestionnaireRequired = 1200;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingSettingScheduleSettingAction {}

    public static final int MeetingSettingScheduleSetting_kAutoEnterWaitingRoom = 1100;
    public static final int MeetingSettingScheduleSetting_kEnterBeforeHost = 1101;
    public static final int MeetingSettingScheduleSetting_kQuestionnaireRequired = 1102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorDisplayAction {}

    /**
     * Display actions restart at 0, as do the card types, detect actions, detect states and chart
     * actions that follow.
     */
    public static final int QualityMonitorDisplay_kActionShowChart = 0;
    public static final int QualityMonitorDisplay_kActionNetworkDetect = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorCardType {}

    public static final int QualityMonitor_kCardTypeNetwork = 0;
    public static final int QualityMonitor_kCardTypeAudio = 1;
    public static final int QualityMonitor_kCardTypeVideo = 2;
    public static final int QualityMonitor_kCardTypeScreenshare = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorNetworkDetectAction {}
    /**
     * The five action codes run from 0 to 4 and overlap the detect state codes 0 to 2 below, so 1
     * is kActionQuit as an action but kDetectStateSuccess as a state.
     */
    public static final int QualityMonitorNetworkDetect_kActionDetect = 0;
    public static final int QualityMonitorNetworkDetect_kActionQuit = 1;
    public static final int QualityMonitorNetworkDetect_kActionStopDetect = 2;
    public static final int QualityMonitorNetworkDetect_kActionCopy = 3;
    public static final int QualityMonitorNetworkDetect_kActionFold = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorNetworkDetectDetectState {}
    public static final int QualityMonitorNetworkDetect_kDetectStateDetecting = 0;
    public static final int QualityMonitorNetworkDetect_kDetectStateSuccess = 1;
    public static final int QualityMonitorNetworkDetect_kDetectStateFailed = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorChartAction {}
    public static final int QualityMonitorChart_kActionInit = 0;
    public static final int QualityMonitorChart_kActionSelectIndex = 1;
    public static final int QualityMonitorChart_kActionSetWebViewLoaded = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeakerEnhanceItemId {}

    public static final int kSpeakerEnhanceSwitch = 0;

    /**
     * Record steps (0 and 1), record statuses (0 to 3) and process states (0 to 2) each begin at
     * 0, so the same small number means different things per group; for example, 2 is kRecordEnd
     * as a status and kStateFinished as a state.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoicePrintRecordStep {}

    public static final int kStepEnvCheck = 0;
    public static final int kStepVoiceRecord = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoicePrintRecordStatus {}

    public static final int kClickToRecord = 0;
    public static final int kRecording = 1;
    public static final int kRecordEnd = 2;
    public static final int kRecordProcess = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoicePrintProcessState {}

    public static final int kStateNotStart = 0;
    public static final int kStateProcessing = 1;
    public static final int kStateFinished = 2;


    /**
     * Watermark action codes start at 0, and this group holds a single entry.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InmeetingGlobalWaterMarkAction {}
    // 通知更新view的宽高
    public static final int InmeetingGlobalWaterMark_kActionUpdateWatermarkSize = 0;

    /**
     * This constant sits outside any annotated group. Its value 1 equals kViewModelSettingsIcon,
     * kRecording and kStateProcessing, so only the place where it is used gives it meaning.
     */
    public static final int kVoicePrintInfo = 1;
}
