/*
 * Holds fixed identifiers for the QuestionAnswerIconVm view model: int constants that number its
 * props and actions, and String constants whose text spells out the view model, field group and
 * field name. The class has no state or logic. Every member is a compile-time constant, so code
 * that uses it copies the value in at build time and must be rebuilt if any value changes.
 */
package com.tencent.wemeet.module.questionanswer.define.idl.question_answer;

public class WRViewModel {
    // 信息字段
    // 是否显示 tip
    public final static int Prop_QuestionAnswerIconVm_kBooleanShowBalloonTips = 0x000B6398;
    public final static int Prop_QuestionAnswerIconVm_kBooleanResultRouteQuestionAnswer = 0x0001DEFD;
    /**
     * Each String value here equals its constant name with the leading "Action_" or "Prop_"
     * dropped and the underscore after QuestionAnswerIconVm removed. For example,
     * Prop_QuestionAnswerIconVm_ShowTrailPopoverFields_kStringPopoverTips becomes
     * "QuestionAnswerIconVmShowTrailPopoverFields_kStringPopoverTips".
     */
    public final static String Action_QuestionAnswerIconVm_HideQuestionTrailPopoverFields_kBooleanHasDismiss = "QuestionAnswerIconVmHideQuestionTrailPopoverFields_kBooleanHasDismiss";
    // QuestionAnswerIconVm 信息字段
    // 展示气泡tip信息
    public final static String Prop_QuestionAnswerIconVm_ShowTrailPopoverFields_kStringPopoverButtonText = "QuestionAnswerIconVmShowTrailPopoverFields_kStringPopoverButtonText";
    public final static String Prop_QuestionAnswerIconVm_ShowTrailPopoverFields_kStringPopoverPage = "QuestionAnswerIconVmShowTrailPopoverFields_kStringPopoverPage";
    public final static String Prop_QuestionAnswerIconVm_ShowTrailPopoverFields_kStringPopoverTips = "QuestionAnswerIconVmShowTrailPopoverFields_kStringPopoverTips";
    public final static String Prop_QuestionAnswerIconVm_ShowTrailPopoverFields_kBooleanPopoverShow = "QuestionAnswerIconVmShowTrailPopoverFields_kBooleanPopoverShow";

    // 事件（Events）
    // 事件名称
    public final static int Action_QuestionAnswerIconVm_kShowToolbarMoreMenu = 0x0009849F;
    public final static int Action_QuestionAnswerIconVm_kRouteQuestionAnswer = 0x000EBDCF;
    public final static int Action_QuestionAnswerIconVm_kDismissTipsRuleQA = 0x0006F8CF;

    // 信息字段（Props）
    // 信息字段名称
    public final static int Prop_QuestionAnswerIconVm_kBooleanToolbarMoreMenuIsShowState = 0x000E23D0;
    public final static int Prop_QuestionAnswerIconVm_kBooleanIconEnable = 0x0008482F;
    public final static int Prop_QuestionAnswerIconVm_kIntegerUnreadInfoCount = 0x000A6131;
    public final static int Prop_QuestionAnswerIconVm_kMapShowTipsRuleAttendeeQA = 0x0006F9DD;
    public final static int Prop_QuestionAnswerIconVm_kMapShowTipsRuleHostQA = 0x000EEFC6;
    public final static int Action_QuestionAnswerIconVm_kMapHideQuestionTrailPopover = 0x0009C337;
    public final static int Prop_QuestionAnswerIconVm_kMapShowTrailPopover = 0x0008AD08;
    public final static int Prop_QuestionAnswerIconVm_kStringTitleText = 0x000A5CFE;

    /**
     * Instances carry no fields, and the constants are read statically without one.
     */
    public WRViewModel() {
    }
}
