/*
 * Holds the integer codes that vote entry points exchange as view model types, actions, tips
 * types, property keys and states. Each group sits beside a source-retained annotation that only
 * labels it and is dropped after compilation. Values repeat across groups: 1100, for example, is
 * both a click action and a property key. A code is therefore meaningful only together with the
 * group and view model it is used with.
 */
package com.tencent.wemeet.module.vote.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoteViewModelDefine {

    /**
     * 投票入口类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteViewModelType {}

    /**
     * View model type codes run 1 to 4, one per entry point.
     */
    public static final int kViewModelVoteIcon = 1;
    public static final int kViewModelToolBoxVote = 2;
    public static final int kViewModelVoteScheduleSetting = 3;
    public static final int kViewModelVoteMeetingInfo = 4;

    /**
     * 投票入口的操作
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteAction {}

    /**
     * Entry actions start at 1000, above the view model type codes, so the two ranges do not
     * overlap.
     */
    public static final int Vote_kActionRouterVote = 1000;
    public static final int Vote_kActionRouterBubbleVote = 1001;
    public static final int Vote_kActionHideTips = 1002;
    public static final int Vote_kActionHideAllItemTips = 1003;

    /**
     * 投票提示展示的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteTipsType {}

    /**
     * Minus one lies outside the zero-based tips sequence below, so it cannot be mistaken for a
     * real tips type.
     */
    public static final int Vote_kTipsTypeUndefined = -1;
    public static final int Vote_kTipsTypeMicHowling = 0;
    public static final int Vote_kTipsTypeSpeakerHowling = 1;
    public static final int Vote_kTipsTypeAudioMode = 2;
    public static final int Vote_kTipsTypeAudioConnectNoSelect = 3;
    public static final int Vote_kTipsTypeAudioDeviceException = 4;
    public static final int Vote_kTipsTypeAudioConnectPstn = 5;
    public static final int Vote_kTipsTypeChatMessage = 6;
    public static final int Vote_kTipsTypeAudioConnectMenu = 7;
    public static final int Vote_kTipsTypeScreenMenu = 8;
    public static final int Vote_kTipsTypeWindowMinimize = 9;
    public static final int Vote_kTipsTypeInviteGuide = 10;
    public static final int Vote_kTipsTypeLockGuide = 11;
    public static final int Vote_kTipsTypeEmoji = 12;
    /**
     * The sequence jumps from 12 to 14, and no tips type in this list takes 13.
     */
    public static final int Vote_kTipsTypeSimultaneous = 14;
    public static final int Vote_kTipsTypeSimultaneousNotStart = 15;
    public static final int Vote_kTipsTypeRedPacketGuide = 16;
    public static final int Vote_kTipsVote = 17;
    public static final int Vote_kTipsTypeMoreMenu = 18;
    public static final int Vote_kTipsTypeAnnotationGuide = 19;
    public static final int Vote_kTipsTypeWatermark = 20;
    public static final int Vote_kTipsTypeMoreMenuAnnotationGuide = 21;

    public static final int Vote_kTipsTypeTotalCount = 13;

    /**
     * 通过toolbox入口发起投票
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolBoxItemVoteAction {}

    /**
     * These two values repeat as Vote_kHostSendVote and Vote_kHostShareVoteResult further down, so
     * either pair compares equal.
     */
    public static final int ToolBoxItemVote_kHostSendVote = 0; // 主持人发起投票
    public static final int ToolBoxItemVote_kHostShareVoteResult = 1; // 主持人转发投票结果

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolBoxItemVoteVoteTipsType {}

    /**
     * Property keys for the vote icon view model run 1000 to 1006, sharing numbers with the entry
     * action codes above.
     */
    public static final int Prop_VoteIconVm_kVoteItemTitle = 1000;
    public static final int Prop_VoteIconVm_kVoteShowLimitFree = 1001;
    public static final int Prop_VoteIconVm_kVoteLimitFreeInfo = 1002;
    public static final int Prop_VoteIconVm_kVoteGuideIsVisible = 1003;
    public static final int Prop_VoteIconVm_kIconEnable = 1004;
    public static final int Prop_VoteIconVm_kShowBalloonTips = 1005;
    public static final int Prop_VoteIconVm_kRoleChange = 1006;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropVoteIconVmVoteIconVm {}

    public static final int Vote_kHostSendVote = 0; // 主持人发起投票
    public static final int Vote_kHostShareVoteResult = 1; // 主持人转发投票结果

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteVoteTipsType {}

    /**
     * 1100 is also the value of the first schedule-setting and meeting-info property keys.
     */
    public static final int ToolBoxItemVote_kActionVoteItemClick = 1100; // 投票入口点击


    /**
     * Meeting-info states run 1 to 4 and overlap the view model type codes numerically.
     */
    public static final int VoteMeetingInfo_kStateLoading = 1;
    public static final int VoteMeetingInfo_kStateDataUpdate = 2;
    public static final int VoteMeetingInfo_kStateError = 3;
    public static final int VoteMeetingInfo_kStateDestroy = 4; // 页面消失

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteMeetingInfoState {}

    /**
     * Both meeting-info actions match the schedule-setting actions below, 1200 and 1201, value for
     * value.
     */
    public static final int VoteMeetingInfo_kActionInitVoteEntry = 1200;
    public static final int VoteMeetingInfo_kActionRouterVote = 1201;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteMeetingInfoAction {}

    /**
     * Schedule-setting property keys 1100 to 1102 reuse the numbers of the meeting-info keys at
     * the end of the class.
     */
    public static final int Prop_VoteScheduleSetting_kVoteGuideIsVisible = 1100;
    public static final int Prop_VoteScheduleSetting_kVoteEntryInfo = 1101;
    public static final int Prop_VoteScheduleSetting_kUiData = 1102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropVoteScheduleSettingVoteScheduleSetting {}

    public static final int VoteScheduleSetting_kActionInitVoteEntry = 1200;
    public static final int VoteScheduleSetting_kActionRouterVote = 1201;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteScheduleSettingAction {}

    /**
     * These are the same three numbers as the schedule-setting keys, in the same order: guide
     * visibility, entry info, then UI data.
     */
    public static final int Prop_VoteMeetingInfo_kVoteGuideIsVisible = 1100;
    public static final int Prop_VoteMeetingInfo_kVoteEntryInfo = 1101;
    public static final int Prop_VoteMeetingInfo_kUiData = 1102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropVoteMeetingInfoVoteMeetingInfo {}
}
