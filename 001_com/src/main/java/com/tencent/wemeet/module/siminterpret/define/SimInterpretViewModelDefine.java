/*
 * Holds the integer codes shared with the SimInterpret view models: which view model to create,
 * the actions the UI sends, the property keys it observes, tips types and loading states. Each
 * group of constants is paired with an IntDef annotation kept only in source. Lint can then flag a
 * plain int outside its group, while runtime code still passes bare ints. Codes in different
 * groups may share a value, such as 1000 for both an action and a property. A value therefore has
 * meaning only together with the group it was read from.
 */
package com.tencent.wemeet.module.siminterpret.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 同传模块导出ViewModel
 */
public class SimInterpretViewModelDefine {
        /**
         * View model type codes run from 1 to 10 with no gaps and no repeats, so each value names
         * exactly one entry of SimInterpretViewModelType.
         */
        public static final int kViewModelSimInterpretIcon= 1;
        public static final int kViewModelSimultaneousManage= 2;
        public static final int kViewModelSimultaneousMenuList= 3;
        public static final int kViewModelSimultaneousMemberQuery= 4;
        public static final int kViewModelSimultaneousLanguageList= 5;
        public static final int kViewModelSimultaneousSpeakSwitch= 6;
        public static final int kViewModelSimultaneousIcon= 7;
        public static final int kViewModelSimultaneousScheduleLanguageList= 8;
        public static final int kViewModelOfficialAppSimInterpretIcon= 9;
        public static final int kViewModelSimInterpretMeetingInfo= 10;

    /**
     * Retention SOURCE drops this annotation from compiled classes, so it gives only a
     * compile-time lint check and nothing verifies the value at runtime.
     */
    @IntDef({
        kViewModelSimInterpretIcon,
        kViewModelSimultaneousManage,
        kViewModelSimultaneousMenuList,
        kViewModelSimultaneousMemberQuery,
        kViewModelSimultaneousLanguageList,
        kViewModelSimultaneousSpeakSwitch,
        kViewModelSimultaneousIcon,
        kViewModelSimultaneousScheduleLanguageList,
        kViewModelOfficialAppSimInterpretIcon,
        kViewModelSimInterpretMeetingInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimInterpretViewModelType {}

    /**
     * Tip action codes begin at 1000 and the later SimInterpret actions continue from 1003, so
     * together the two blocks cover 1000 to 1011 without a clash.
     */
    public static final int SimInterpret_kActionSimulBeforeStartTip= 1000;
    public static final int SimInterpret_kActionHideTips= 1001;
    public static final int SimInterpret_kActionHideAllItemTips= 1002;

    @IntDef({
        SimInterpret_kActionSimulBeforeStartTip,
        SimInterpret_kActionHideTips,
        SimInterpret_kActionHideAllItemTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimInterpretAction {}

    /**
     * Property keys run from 1000 to 1015 and reuse numbers already taken by action codes; for
     * example, 1000 is both kUpdateUI and kActionSimulBeforeStartTip, so one switch cannot handle
     * both kinds without the values colliding.
     */
    public static final int Prop_SimInterpret_kUpdateUI= 1000;
    public static final int Prop_SimInterpret_kSimultaneousBtnLimitFreeInfo= 1001;
    public static final int Prop_SimInterpret_kSimultaneousLanguageSelectHint= 1002;
    public static final int Prop_SimInterpret_kMeetingSimultaneousLanguageList= 1003;
    public static final int Prop_SimInterpret_kSimultaneousMemberCheckError= 1004;
    public static final int Prop_SimInterpret_kSimultaneousManageData= 1005;
    public static final int Prop_SimInterpret_kSimultaneousManageError= 1006;
    public static final int Prop_SimInterpret_kSimultaneousQueryNicknameNoHint= 1007;
    public static final int Prop_SimInterpret_kSimultaneousQueryMemberList= 1008;
    public static final int Prop_SimInterpret_kSimultaneousQueryMemberListValue= 1009;
    public static final int Prop_SimInterpret_kSimultaneousMenuList= 1010;
    public static final int Prop_SimInterpret_kSimultaneousSpeakSwitchInfo= 1011;
    public static final int Prop_SimInterpret_kSimultaneousIconInfo= 1012;
    public static final int Prop_SimInterpret_kIconEnable= 1013;
    public static final int Prop_SimInterpret_kShowBalloonTips= 1014;
    public static final int Prop_SimInterpret_kStartSimultaneousBtnEnable= 1015;

    /**
     * Lists all sixteen property keys, so a parameter typed with this annotation accepts any value
     * from 1000 through 1015.
     */
    @IntDef({
        Prop_SimInterpret_kUpdateUI,
        Prop_SimInterpret_kSimultaneousBtnLimitFreeInfo,
        Prop_SimInterpret_kSimultaneousLanguageSelectHint,
        Prop_SimInterpret_kMeetingSimultaneousLanguageList,
        Prop_SimInterpret_kSimultaneousMemberCheckError,
        Prop_SimInterpret_kSimultaneousManageData,
        Prop_SimInterpret_kSimultaneousManageError,
        Prop_SimInterpret_kSimultaneousQueryNicknameNoHint,
        Prop_SimInterpret_kSimultaneousQueryMemberList,
        Prop_SimInterpret_kSimultaneousQueryMemberListValue,
        Prop_SimInterpret_kSimultaneousMenuList,
        Prop_SimInterpret_kSimultaneousSpeakSwitchInfo,
        Prop_SimInterpret_kSimultaneousIconInfo,
        Prop_SimInterpret_kIconEnable,
        Prop_SimInterpret_kShowBalloonTips,
        Prop_SimInterpret_kStartSimultaneousBtnEnable,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSimInterpretSimInterpret {}

    /**
     * Tips types are the only codes in this class that start at 0: 0 is the not-started tip and 1
     * is the other one.
     */
    public static final int SimInterpret_kTipsTypeSimultaneousNotStart= 0;
    public static final int SimInterpret_kTipsTypeSimultaneous= 1;

    @IntDef({
        SimInterpret_kTipsTypeSimultaneousNotStart,
        SimInterpret_kTipsTypeSimultaneous,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimInterpretTipsType {}

    /**
     * State codes run from 1 to 4, so a zero int, such as an unset field, matches none of them.
     */
    public static final int SimInterpret_kStateLoading= 1;
    public static final int SimInterpret_kStateDataUpdate= 2;
    public static final int SimInterpret_kStateError= 3;
    public static final int SimInterpret_kStateDestroy= 4;

    @IntDef({
        SimInterpret_kStateLoading,
        SimInterpret_kStateDataUpdate,
        SimInterpret_kStateError,
        SimInterpret_kStateDestroy,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimInterpretState {}

    /**
     * These actions continue after the tip action at 1002, so the SimInterpret action codes 1000
     * to 1011 stay distinct from each other.
     */
    public static final int SimInterpret_kActionManageStart= 1003;
    public static final int SimInterpret_kActionManageStop= 1004;
    public static final int SimInterpret_kActionManageUpdate= 1005;
    public static final int SimInterpret_kActionManageCheckInterpreter= 1006;
    public static final int SimInterpret_kActionMemberListInput= 1007;
    public static final int SimInterpret_kActionMemberListSelect= 1008;
    public static final int SimInterpret_kActionMemberCheckSupport= 1009;
    public static final int SimInterpret_kActionMenuListItemClick = 1010;
    public static final int SimInterpret_kActionSpeakSwitchClick= 1011;

    /**
     * Schedule language list actions start a separate block at 1100, above every SimInterpret
     * action code, and use the values 1100 to 1104.
     */
    public static final int SimScheduleLanguageList_kActionSetScheduleParams = 1100;
    public static final int SimScheduleLanguageList_kActionSimulCheckBoxChange = 1101;
    public static final int SimScheduleLanguageList_kActionSITipsEnter = 1102;
    public static final int SimScheduleLanguageList_kActionSITipsLeave = 1103;
    public static final int SimScheduleLanguageList_kActionAddSiItem = 1104;

    @IntDef({
            SimScheduleLanguageList_kActionSetScheduleParams,
            SimScheduleLanguageList_kActionSimulCheckBoxChange,
            SimScheduleLanguageList_kActionSITipsEnter,
            SimScheduleLanguageList_kActionSITipsLeave,
            SimScheduleLanguageList_kActionAddSiItem,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimScheduleLanguageListAction {}

    /**
     * Schedule language list property keys reuse 1100 to 1104, the same numbers as the schedule
     * actions above; for example, 1100 is both kActionSetScheduleParams and
     * kRequireScheduleParams.
     */
    public static final int Prop_SimScheduleLanguageList_kRequireScheduleParams = 1100;
    public static final int Prop_SimScheduleLanguageList_kMeetingSimultaneousData = 1101;
    public static final int Prop_SimScheduleLanguageList_kMeetingSimultaneousError = 1102;
    public static final int Prop_SimScheduleLanguageList_kShowSITips = 1103;
    public static final int Prop_SimScheduleLanguageList_kUpdateInternalMeetingSwitchSi = 1104;

    @IntDef({
            Prop_SimScheduleLanguageList_kRequireScheduleParams,
            Prop_SimScheduleLanguageList_kMeetingSimultaneousData,
            Prop_SimScheduleLanguageList_kMeetingSimultaneousError,
            Prop_SimScheduleLanguageList_kShowSITips,
            Prop_SimScheduleLanguageList_kUpdateInternalMeetingSwitchSi
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSimScheduleLanguageListSimScheduleLanguageList {}

    /**
     * The meeting info view model has a single property key, 1200, placed in its own hundred block
     * after the schedule list codes.
     */
    public static final int Prop_SimMeetingInfoVm_kUpdateSimData = 1200;

    @IntDef({
            Prop_SimMeetingInfoVm_kUpdateSimData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSimMeetingInfoVmMeetingInfoVm {}
}
