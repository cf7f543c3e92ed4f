/*
 * Holds keys for an icon view model: int ids for properties and actions, and string keys for
 * fields inside map-valued entries. The string keys share their middle names with the map ids, for
 * example ShowTrailPopoverFields with kMapShowTrailPopover and NewQuestionFields with
 * kMapNewQuestion. The type word in each name, such as kBoolean, kString, kInteger or kMap, is not
 * enforced by anything here.
 */
package com.tencent.wemeet.module.questionanswer.define.idl.chat_qa_icon;

public class WRViewModel {

    /**
     * Each string value is the constant name with its Prop_ or Action_ prefix and the underscore
     * after ChatQaIconVm removed. For example,
     * Prop_ChatQaIconVm_ShowTrailPopoverFields_kStringPopoverPage becomes
     * ChatQaIconVmShowTrailPopoverFields_kStringPopoverPage.
     */
    public static final String Prop_ChatQaIconVm_ShowTrailPopoverFields_kStringPopoverPage =
            "ChatQaIconVmShowTrailPopoverFields_kStringPopoverPage";

    public static final String Prop_ChatQaIconVm_ShowTrailPopoverFields_kStringPopoverTips =
            "ChatQaIconVmShowTrailPopoverFields_kStringPopoverTips";

    public static final String Prop_ChatQaIconVm_ShowTrailPopoverFields_kStringPopoverButtonText =
            "ChatQaIconVmShowTrailPopoverFields_kStringPopoverButtonText";

    public static final String Prop_ChatQaIconVm_ShowTrailPopoverFields_kBooleanPopoverShow =
            "ChatQaIconVmShowTrailPopoverFields_kBooleanPopoverShow";

    public static final String Action_ChatQaIconVm_HideQuestionTridePopoverFields_kBooleanHasDismiss =
            "ChatQaIconVmHideQuestionTridePopoverFields_kBooleanHasDismiss";

    public static final String Prop_ChatQaIconVm_NewQuestionFields_kIntegerShowTime =
            "ChatQaIconVmNewQuestionFields_kIntegerShowTime";

    public static final String Prop_ChatQaIconVm_NewQuestionFields_kIntegerShowType =
            "ChatQaIconVmNewQuestionFields_kIntegerShowType";

    public static final String Prop_ChatQaIconVm_NewQuestionFields_kStringShowTips =
            "ChatQaIconVmNewQuestionFields_kStringShowTips";

    /**
     * The int ids are neither sequential nor sorted by group; all thirteen differ, so a switch
     * over them has no clashing cases.
     */
    public static final int Prop_ChatQaIconVm_kBooleanIconEnable = 254933;

    public static final int Prop_ChatQaIconVm_kStringTitleText = 1075696;

    public static final int Prop_ChatQaIconVm_kIntegerUnreadInfoCount = 244700;

    public static final int Prop_ChatQaIconVm_kMapShowTrailPopover = 218119;

    public static final int Prop_ChatQaIconVm_kBooleanIconFlash = 847405;

    public static final int Prop_ChatQaIconVm_kMapNewQuestion = 1056777;

    public static final int Action_ChatQaIconVm_kHideTips = 540983;

    public static final int Action_ChatQaIconVm_kMapHideQuestionTridePopover = 506554;

    public static final int Action_ChatQaIconVm_kBooleanNewAnTipsDismiss = 1076942;

    public static final int Prop_ChatQaIconVm_kBooleanShowBalloonTips = 585270;

    public static final int Prop_ChatQaIconVm_kBooleanResultRouteChatQa = 560136;

    public static final int Action_ChatQaIconVm_kRouteChatQa = 905576;

    public static final int Action_ChatQaIconVm_kShowMeetingNotice = 134420;
}
