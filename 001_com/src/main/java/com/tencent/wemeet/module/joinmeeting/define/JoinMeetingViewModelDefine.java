/*
 * Holds the integer ids used with the join-meeting view models: which view model, which action and
 * which property. Each group has its own source-only IntDef, so lint flags an int from outside the
 * group at an annotated parameter, but nothing checks it at run time. Values repeat across groups
 * (JoinMeeting_kActionJoin and Prop_kAuthType are both 1000), so an id has meaning only together
 * with the group that annotates the parameter.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JoinMeetingViewModelDefine {
    /**
     * View model types run 1 to 5 with no gaps; a new type needs a new value here and an entry in
     * the IntDef below.
     */
    public static final int kViewModelJoinMeeting = 1;
    public static final int kViewModelJoin = 2;
    public static final int kViewModelMeetingCard = 3;
    public static final int kViewModelWaitingRoom = 4;
    public static final int kViewModelBackMeeting = 5;

    /**
     * SOURCE retention keeps this annotation out of the class files, so it only guides lint and
     * the IDE.
     */
    @IntDef(value = {
            kViewModelJoinMeeting,
            kViewModelJoin,
            kViewModelMeetingCard,
            kViewModelWaitingRoom,
            kViewModelBackMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinMeetingViewModelType {
    }

    /*
     * Join
     */
    public static final int JoinMeeting_kActionJoin = 1000;

    /**
     * flag = false marks these as single choices, not bits to OR together; the group holds one
     * action.
     */
    @IntDef(flag = false, value = {
            JoinMeeting_kActionJoin,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinMeetingAction {
    }

    /**
     * Property ids start at 1000, the same value as JoinMeeting_kActionJoin, so a property and an
     * action are told apart only by the annotation on the receiving parameter.
     */
    public static final int Prop_kAuthType = 1000;
    public static final int Prop_kAuthState = 1001;
    public static final int Prop_kUIStyle = 1002;

    @IntDef(flag = false, value = {
            Prop_kAuthType,
            Prop_kAuthState,
            Prop_kUIStyle,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropJoinMeetingVm {
    }

    /**
     * Join actions run from 1100 to 1120 with no gaps, 21 ids, and each one is listed in
     * JoinAction below. An action added here must also be added to that list, or lint flags it at
     * annotated call sites.
     */
    public static final int Join_kActionCancelQueryMeetingItemByCode = 1100;
    public static final int Join_kActionQueryUserInfo = 1101;
    public static final int Join_kActionJoinMeeting = 1102;
    public static final int Join_kActionGetCustomNickname = 1103;
    public static final int Join_kActionUpdateCustomNickname = 1104;
    public static final int Join_kActionGetNetworkState = 1105;
    public static final int Join_kActionCancelJoinMeeting = 1106;
    public static final int Join_kActionToggleHistoryRecordMeeting = 1107;
    public static final int Join_kActionClearHistoryRecordMeeting = 1108;
    public static final int Join_kActionSelectHistoryRecordMeeting = 1109;
    public static final int Join_kActionDismissHistoryRecordMeeting = 1110;
    public static final int Join_kActionClearCurrentMeetingCode = 1111;
    public static final int Join_kActionOnPasswordTextChanged = 1112;
    public static final int Join_kActionPwdDialogNegative = 1113;

    /**
     * The numbering carries on from 1113 without a break; the blank line does not start a new
     * range.
     */
    public static final int Join_kActionJoinWithLogin = 1114;
    public static final int Join_kActionClosePage = 1115;
    public static final int Join_kActionFBCheckBtn = 1116;
    public static final int Join_kActionOpenFBSetting = 1117;
    public static final int Join_kActionHandleClipBoardContent = 1118;
    public static final int Join_kActionToggleCamera = 1119;
    public static final int Join_kActionSelectBusinessCard = 1120;

    /**
     * The list has 21 entries, one for every Join_ constant above.
     */
    @IntDef(flag = false, value = {
            Join_kActionCancelQueryMeetingItemByCode,
            Join_kActionQueryUserInfo,
            Join_kActionJoinMeeting,
            Join_kActionGetCustomNickname,
            Join_kActionUpdateCustomNickname,
            Join_kActionGetNetworkState,
            Join_kActionCancelJoinMeeting,
            Join_kActionToggleHistoryRecordMeeting,
            Join_kActionClearHistoryRecordMeeting,
            Join_kActionSelectHistoryRecordMeeting,
            Join_kActionDismissHistoryRecordMeeting,
            Join_kActionClearCurrentMeetingCode,
            Join_kActionOnPasswordTextChanged,
            Join_kActionPwdDialogNegative,
            Join_kActionJoinWithLogin,
            Join_kActionClosePage,
            Join_kActionFBCheckBtn,
            Join_kActionOpenFBSetting,
            Join_kActionHandleClipBoardContent,
            Join_kActionToggleCamera,
            Join_kActionSelectBusinessCard
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinAction {
    }
}
