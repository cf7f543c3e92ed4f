/*
 * Defines the integer codes that address the SDK's services and tag the call functions, events,
 * actions and sub-types each service groups, with one IntDef per group so lint can check annotated
 * int parameters against that group. The groups are independent numbering spaces that mostly
 * restart at 0 or 1, so the same number recurs across groups and is readable only together with
 * the group it belongs to. The values are compile-time constants inlined at each use site, so
 * renumbering one needs every caller recompiled, and the SOURCE-retained annotations leave no
 * trace at runtime.
 */
package com.tencent.wemeet.module.tmsdk.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TmSdkServiceDefine {
    public static final int kAccountService = 0;
    public static final int kPreMeetingService = 1;
    public static final int kInMeetingService = 2;
    public static final int kCommonService = 3;
    public static final int kSDKIpcService = 4;

    @IntDef({
            kAccountService,
            kPreMeetingService,
            kInMeetingService,
            kCommonService,
            kSDKIpcService
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {

    }

    // Common Event
    public static final int Common_kEventInitResult = 0;
    /**
     * Common events run from 0 to 9 with no gaps, numbered apart from the Common call functions
     * below, so similar names differ: ShowLogs is event 6 but call function 4, and HandleSchema is
     * event 9 but call function 6.
     */
    public static final int Common_kEventShareLogs = 1;
    public static final int Common_kEventSDKError = 2;
    public static final int Common_kEventAppNameUpdate = 3;
    public static final int Common_kEventAppIconUpdate = 4;
    public static final int Common_kEventResetSDKState = 5;
    public static final int Common_kEventShowLogs = 6;
    public static final int Common_kEventWemeetAction = 7;
    public static final int Common_kEventSetProxy = 8;
    public static final int Common_kEventHandleSchema = 9;
    /**
     * A new Common event constant must also be listed here, or lint flags it as an unknown value
     * wherever CommonEvent annotates an int.
     */
    @IntDef({
            Common_kEventInitResult,
            Common_kEventShareLogs,
            Common_kEventSDKError,
            Common_kEventAppNameUpdate,
            Common_kEventAppIconUpdate,
            Common_kEventResetSDKState,
            Common_kEventShowLogs,
            Common_kEventWemeetAction,
            Common_kEventSetProxy,
            Common_kEventHandleSchema
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonEvent {

    }

    // Common CallFunc
    public static final int Common_kCallFuncInitialize = 0;
    /**
     * Call functions run from 0 to 8; only SetProxy lines up with its event counterpart (both 8),
     * so never convert an event code into a call function code by value.
     */
    public static final int Common_kCallFuncIsInitialized = 1;
    public static final int Common_kCallFuncRefreshToken = 2;
    public static final int Common_kCallFuncGetSDKToken = 3;
    public static final int Common_kCallFuncShowLogs = 4;
    public static final int Common_kCallFuncGetSDKVersion = 5;
    public static final int Common_kCallFuncHandleSchema = 6;
    public static final int Common_kCallFuncShowSDKView = 7;
    public static final int Common_kCallFuncSetProxyInfo = 8;
    @IntDef({
            Common_kCallFuncInitialize,
            Common_kCallFuncIsInitialized,
            Common_kCallFuncRefreshToken,
            Common_kCallFuncGetSDKToken,
            Common_kCallFuncShowLogs,
            Common_kCallFuncGetSDKVersion,
            Common_kCallFuncHandleSchema,
            Common_kCallFuncShowSDKView,
            Common_kCallFuncSetProxyInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonCallFunc {

    }

    // Common Action
    public static final int Common_ChooseInviteUser = 0;

    /**
     * With a single Common action, CommonActionType admits only 0, which also equals the first
     * entry of every group that starts at 0.
     */
    @IntDef({Common_ChooseInviteUser})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonActionType {

    }

    /**
     * Account events run from 0 to 3; JumpUrlWithLoginStatus is 3 here but 4 as an Account call
     * function.
     */
    public static final int Account_kEventLoginResult = 0;
    public static final int Account_kEventLogoutResult = 1;
    public static final int Account_kEventAuthorizeStateChanged = 2;
    public static final int Account_kEventJumpUrlWithLoginStatus = 3;
    @IntDef({
            Account_kEventLoginResult,
            Account_kEventLogoutResult,
            Account_kEventAuthorizeStateChanged,
            Account_kEventJumpUrlWithLoginStatus
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountEvent {

    }

    // Account CallFunc
    public static final int Account_kCallFuncLogin = 0;
    /**
     * Account call functions run from 0 to 7. The SDKIpc group numbers similar names on its own,
     * e.g. GetUrlWithLoginStatus is 5 here but 1 under SDKIpc, and GetUserInfo is 7 here but 5
     * there.
     */
    public static final int Account_kCallFuncLogout = 1;
    public static final int Account_kCallFuncIsLoggedIn = 2;
    public static final int Account_kCallFuncLoginByAccountPassword = 3;
    public static final int Account_kCallFuncJumpUrlWithLoginStatus = 4;
    public static final int Account_kCallFuncGetUrlWithLoginStatus = 5;
    public static final int Account_kCallFuncLoginByCode = 6;
    public static final int Account_kCallFuncGetUserInfo = 7;
    @IntDef({
            Account_kCallFuncLogin,
            Account_kCallFuncLogout,
            Account_kCallFuncIsLoggedIn,
            Account_kCallFuncLoginByAccountPassword,
            Account_kCallFuncJumpUrlWithLoginStatus,
            Account_kCallFuncGetUrlWithLoginStatus,
            Account_kCallFuncLoginByCode,
            Account_kCallFuncGetUserInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountCallFunc {

    }

    // Account Logout Type
    public static final int Account_kLogoutTypeNormal = 1;
    /**
     * Logout types start at 1, so a zero value matches neither constant and is not a valid
     * AccountLogoutType.
     */
    public static final int Account_kLogoutTypeForced = 2;
    @IntDef({
            Account_kLogoutTypeNormal,
            Account_kLogoutTypeForced
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountLogoutType {

    }

    // PreMeetingService Call Func
    public static final int PreMeeting_kCallFuncJoinMeeting = 0;
    /**
     * PreMeeting call functions run from 0 to 10, while the request actions below run from 0 to 9
     * in a different order: ShowPreMeetingView is call function 1 but action 0, and
     * StartScreenCast is call function 2 while ShowScreenCastView is action 1.
     */
    public static final int PreMeeting_kCallFunShowPreMeetingView = 1;
    public static final int PreMeeting_kCallFuncStartScreenCast = 2;
    public static final int PreMeeting_kCallFuncShowHistoricalMeetingView = 3;
    public static final int PreMeeting_kCallFuncShowMeetingDetailView = 4;
    public static final int PreMeeting_kCallFuncShowMeetingSettingView = 5;
    public static final int PreMeeting_kCallFuncShowJoinMeetingView = 6;
    public static final int PreMeeting_kCallFuncShowScheduleMeetingView = 7;
    public static final int PreMeeting_kCallFuncQueryMeetingInfo = 8;
    public static final int PreMeeting_kCallFuncInviteUsers = 9;
    public static final int PreMeeting_kCallFuncQuickMeeting = 10;
    @IntDef({
            PreMeeting_kCallFuncJoinMeeting,
            PreMeeting_kCallFunShowPreMeetingView,
            PreMeeting_kCallFuncStartScreenCast,
            PreMeeting_kCallFuncShowHistoricalMeetingView,
            PreMeeting_kCallFuncShowMeetingDetailView,
            PreMeeting_kCallFuncShowMeetingSettingView,
            PreMeeting_kCallFuncShowJoinMeetingView,
            PreMeeting_kCallFuncShowScheduleMeetingView,
            PreMeeting_kCallFuncQueryMeetingInfo,
            PreMeeting_kCallFuncInviteUsers,
            PreMeeting_kCallFuncQuickMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreMeetingCallFunc {

    }

    // PreMeetingService Event
    public static final int PreMeeting_kEventJoinMeetingResult = 1;
    /**
     * PreMeeting events start at 1, unlike this service's call functions and actions, which start
     * at 0, so 0 is not a PreMeetingEvent value.
     */
    public static final int PreMeeting_kEventShowScreenCastResult = 2;
    public static final int PreMeeting_kEventActionResult = 3;
    public static final int PreMeeting_kEventLeaveMeeting = 4;
    @IntDef({
            PreMeeting_kEventJoinMeetingResult,
            PreMeeting_kEventShowScreenCastResult,
            PreMeeting_kEventActionResult,
            PreMeeting_kEventLeaveMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreMeetingEvent {

    }

    // PreMeetingService Request Action
    public static final int PreMeeting_ShowPreMeetingView = 0;
    /**
     * The action set has ClosePremeetingView (7) with no call function of that name and has no
     * JoinMeeting or QuickMeeting entry; QeuryMeetingInfo and InviteUsers keep the same numbers, 8
     * and 9, in both groups.
     */
    public static final int PreMeeting_ShowScreenCastView = 1;
    public static final int PreMeeting_ShowHistoricalMeetingView = 2;
    public static final int PreMeeting_ShowMeetingDetailView = 3;
    public static final int PreMeeting_ShowJoinMeetingView = 4;
    public static final int PreMeeting_ShowScheduleMeetingView = 5;
    public static final int PreMeeting_ShowMeetingSettingView = 6;
    public static final int PreMeeting_ClosePremeetingView = 7;
    public static final int PreMeeting_QeuryMeetingInfo = 8;
    public static final int PreMeeting_InviteUsers = 9;
    @IntDef({
            PreMeeting_ShowPreMeetingView,
            PreMeeting_ShowScreenCastView,
            PreMeeting_ShowHistoricalMeetingView,
            PreMeeting_ShowMeetingDetailView,
            PreMeeting_ShowJoinMeetingView,
            PreMeeting_ShowScheduleMeetingView,
            PreMeeting_ShowMeetingSettingView,
            PreMeeting_ClosePremeetingView,
            PreMeeting_QeuryMeetingInfo,
            PreMeeting_InviteUsers
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreMeetingActionType {

    }

    // PreMeetingService Schedule MeetingType
    public static final int PreMeeting_kShowDockIcon = 0;
    public static final int PreMeeting_kWebinarMeeting = 1;

    // PreMeetingScheduleMeetingType
    public static final int PreMeeting_kNormal = 0;
    /**
     * PreMeeting_kNormal is not listed here, and its value 0 equals PreMeeting_kShowDockIcon, so a
     * received 0 cannot tell the two apart.
     */
    @IntDef({
            PreMeeting_kShowDockIcon,
            PreMeeting_kWebinarMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreMeetingScheduleMeetingType {

    }


    // InMeetingService Call  Func
    public static final int InMeeting_kCallFuncLeaveMeeting = 0;
    /**
     * InMeeting call functions run from 0 to 6; LeaveMeeting is 0 here but 4 in the SDKIpc group,
     * and GetCurrentMeetingInfo is 5 here but 6 there.
     */
    public static final int InMeeting_kCallFuncSetNeedCallback = 1;
    public static final int InMeeting_kCallFuncGetNeedCallback = 2;
    public static final int InMeeting_kCallFuncBringInMeetingViewTop = 3;
    public static final int InMeeting_kCallFuncSwitchPIPModel = 4;
    public static final int InMeeting_kCallFuncGetCurrentMeetingInfo = 5;
    public static final int InMeeting_kCallFuncGetMeetingId = 6;
    @IntDef({
            InMeeting_kCallFuncLeaveMeeting,
            InMeeting_kCallFuncSetNeedCallback,
            InMeeting_kCallFuncGetNeedCallback,
            InMeeting_kCallFuncBringInMeetingViewTop,
            InMeeting_kCallFuncSwitchPIPModel,
            InMeeting_kCallFuncGetCurrentMeetingInfo,
            InMeeting_kCallFuncGetMeetingId
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingCallFunc {

    }

    // InMeeting Event
    public static final int InMeeting_kEventLeaveMeetingResult = 0;
    /**
     * InMeeting events run from 0 to 4; GetCurrentMeetingInfo is event 4 but call function 5, so
     * an event code cannot be computed from the matching call function code.
     */
    public static final int InMeeting_kEventShareCallbackInfo = 1;
    public static final int InMeeting_kEventMeetingInfoCallbackInfo = 2;
    public static final int InMeeting_kEventMeetingSwitchPipModel = 3;
    public static final int InMeeting_kEventGetCurrentMeetingInfo = 4;
    @IntDef({
            InMeeting_kEventLeaveMeetingResult,
            InMeeting_kEventShareCallbackInfo,
            InMeeting_kEventMeetingInfoCallbackInfo,
            InMeeting_kEventMeetingSwitchPipModel,
            InMeeting_kEventGetCurrentMeetingInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingEvent {

    }

    // InMeeting Leave Type
    public static final int InMeeting_kLeaveTypeSelf = 1;
    /**
     * Leave types are 1 for Self, 2 for KickOut and 3 for Dissolve; 0 lies outside this set.
     */
    public static final int InMeeting_kLeaveTypeKickOut = 2;
    public static final int InMeeting_kLeaveTypeDissolve = 3;

    @IntDef({
            InMeeting_kLeaveTypeSelf,
            InMeeting_kLeaveTypeKickOut,
            InMeeting_kLeaveTypeDissolve
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingLeaveType {

    }

    // InMeeting Config Type
    public static final int InMeeting_kConfigTypeUnkown = 0;
    /**
     * Here 0 is a named member, InMeeting_kConfigTypeUnkown, so a zero config type is valid under
     * InMeetingConfigType, unlike the leave and logout types.
     */
    public static final int InMeeting_kConfigTypeShareCallback = 1;
    public static final int InMeeting_kConfigTypeMeetingInfoCallback = 2;

    @IntDef({
            InMeeting_kConfigTypeUnkown,
            InMeeting_kConfigTypeShareCallback,
            InMeeting_kConfigTypeMeetingInfoCallback
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingConfigType {

    }

    // SDKIpcService Call Func
    public static final int SDKIpc_kCallFuncInitialize = 0;
    /**
     * SDKIpc call functions run from 0 to 6 and reuse names from other groups under separate
     * numbers: Initialize is 0 in both SDKIpc and Common, but GetCurrentSDKToken is 2 against
     * Common GetSDKToken 3, and RefreshSDKToken is 3 against Common RefreshToken 2.
     */
    public static final int SDKIpc_kCallFuncGetUrlWithLoginStatus = 1;
    public static final int SDKIpc_kCallFuncGetCurrentSDKToken = 2;
    public static final int SDKIpc_kCallFuncRefreshSDKToken = 3;
    public static final int SDKIpc_kCallFuncLeaveMeeting = 4;
    public static final int SDKIpc_kCallFuncGetUserInfo = 5;
    public static final int SDKIpc_kCallFuncGetCurrentMeetingInfo = 6;
    @IntDef({
            SDKIpc_kCallFuncInitialize,
            SDKIpc_kCallFuncGetUrlWithLoginStatus,
            SDKIpc_kCallFuncGetCurrentSDKToken,
            SDKIpc_kCallFuncRefreshSDKToken,
            SDKIpc_kCallFuncLeaveMeeting,
            SDKIpc_kCallFuncGetUserInfo,
            SDKIpc_kCallFuncGetCurrentMeetingInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SDKIpcCallFunc {

    }
}
