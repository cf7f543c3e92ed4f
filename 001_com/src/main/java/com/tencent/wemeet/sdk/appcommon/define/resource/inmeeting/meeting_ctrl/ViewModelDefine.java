/*
 * Groups of named int codes for the in-meeting screens: the toolbar and its more menu, leave
 * reasons, the membership and mute-on-join menus, member tips, docked windows, hands-up,
 * solicitude tips, meeting limits and the mic button. Each group pairs a source-retained @IntDef
 * annotation with public static final int fields. Lint can then flag an annotated int parameter,
 * field or return value that is not one of the listed constants, but nothing checks these values
 * at run time. Values repeat across groups, so 0 is both Toolbar_kAudioConnectNone and
 * Toolbar_kMenuItemChat, and the name prefix is what tells groups apart. The class has no state
 * and no methods; callers only read its constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the IDE from warning about constants that nothing in this module references. Constants are
 * read from elsewhere, and the annotation interfaces exist only for lint.
 */
@SuppressWarnings("unused")
public class ViewModelDefine {

    /**
     * Lint accepts only the names inside these braces for anything marked with the annotation, so
     * a new value needs both a field below and an entry here. With SOURCE retention the annotation
     * is dropped from the class file, so reflection cannot see it at run time.
     */
    @IntDef({
            Toolbar_kAudioConnectNone,
            Toolbar_kAudioConnectLocal,
            Toolbar_kAudioConnectPstn
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAudioConnectMode{};

    // 音频模式
    public static final int Toolbar_kAudioConnectNone = 0;
    /**
     * The modes are consecutive from 0 to 2, so a zero-initialised int field reads as
     * Toolbar_kAudioConnectNone until it is set. These fields are compile-time constants that Java
     * inlines into every class using them, so changing a number only takes effect once those
     * classes are recompiled.
     */
    public static final int Toolbar_kAudioConnectLocal = 1;
    public static final int Toolbar_kAudioConnectPstn = 2; // 电话模式

    /**
     * Two values only, 0 and 1, so code may treat them as a boolean-like flag, but comparing
     * against the named constants keeps the meaning explicit.
     */
    @IntDef({
            Toolbar_kMenuTypeArrowDown,
            Toolbar_kMenuTypeArrowUp
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMenuType{};

    //Toolbar 菜单类型
    public static final int Toolbar_kMenuTypeArrowDown = 0;
    public static final int Toolbar_kMenuTypeArrowUp = 1;

    /**
     * Media types share 0 to 2 with the audio connect modes above; only the annotation stops a
     * mode from being passed where a media type is expected.
     */
    @IntDef({
            Toolbar_kMediaTypeMic,
            Toolbar_kMediaTypeCamera,
            Toolbar_kMediaTypeScreen
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMediaType{};

    //Toolbar 媒体类型 动作类型
    public static final int Toolbar_kMediaTypeMic = 0;
    public static final int Toolbar_kMediaTypeCamera = 1;
    public static final int Toolbar_kMediaTypeScreen = 2;

    /**
     * Layout types are 0 and 1; 0 is the value a default-initialised int takes.
     */
    @IntDef({
            Toolbar_kAllCenter,
            Toolbar_kCenterCombineLeft
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLayoutType{};

    //Toolbar 布局类型
    public static final int Toolbar_kAllCenter = 0;
    public static final int Toolbar_kCenterCombineLeft = 1;

    /**
     * The image values pair each connection mode with an on and an off state, plus one value for
     * no connection.
     */
    @IntDef({
            Toolbar_kMicButtonImageNoneConnect,
            Toolbar_kMicButtonImageLocalOn,
            Toolbar_kMicButtonImageLocalOff,
            Toolbar_kMicButtonImagePstnOn,
            Toolbar_kMicButtonImagePstnOff
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicButtonImage{};

    //Microphone button 状态品
    public static final int Toolbar_kMicButtonImageNoneConnect = 0;
    /**
     * Local mode uses 1 (on) and 2 (off), and phone mode uses 3 (on) and 4 (off), so within each
     * mode the on value is odd and the off value is the even number after it.
     */
    public static final int Toolbar_kMicButtonImageLocalOn = 1;
    public static final int Toolbar_kMicButtonImageLocalOff = 2;
    public static final int Toolbar_kMicButtonImagePstnOn = 3;
    public static final int Toolbar_kMicButtonImagePstnOff = 4;

    @IntDef({
            Toolbar_kActionLockScreen,
            Toolbar_kActionSystemSleep,
            Toolbar_kActionPushScreenShareFromToolbar,
            Toolbar_kActionPushMicSubButton,
            Toolbar_kActionFinishSpeech,
            Toolbar_kActionDissolveMeeting,
            Toolbar_kActionLeaveMeeting,
            Toolbar_kActionLockMeeting,
            Toolbar_kActionShowExitMenu,
            Toolbar_kActionToPermissionSettingCancel,
            Toolbar_kActionToPermissionSettingOK,
            Toolbar_kActionToPermissionAwaysAllow,
            Toolbar_kActionToPermissionDeny,
            Toolbar_kActionAccessibilityStateChange,
            Toolbar_kActionSetAppWillTerminate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAction{};

    //Toolbar Action 用户交互动作
    public static final int Toolbar_kActionPushAudio = 1;
    /**
     * Action numbers start at 1, so 0 is not an action. They run without gaps up to 56, so a new
     * action would take 57. Field order is not numeric order here: 2 is declared before 1's
     * neighbour 3 and after 1.
     */
    public static final int Toolbar_kActionPushScreenShareFromToolbar = 2;
    public static final int Toolbar_kActionLockScreen = 3;
    public static final int Toolbar_kActionSystemSleep = 4;
    public static final int Toolbar_kActionPushMicSubButton = 5;
    public static final int Toolbar_kActionPushVideo = 6;
    public static final int Toolbar_kActionSwitchScreen =7;
    public static final int Toolbar_kActionRouteUserList = 8;
    public static final int Toolbar_kActionRouteInviteView = 9;
    public static final int Toolbar_kActionRouteDocument = 10;
    public static final int Toolbar_kActionRouteSettings = 11;
    public static final int Toolbar_kActionRouteRedPacketSender = 12;
    public static final int Toolbar_kActionLockMeeting = 13;
    /**
     * Leaving (14), finishing a speech (15) and dissolving the meeting (16) are separate actions.
     * Their results come back as separate codes in the state group below, where leave uses 4 and 5
     * and dissolve uses 6 and 7.
     */
    public static final int Toolbar_kActionLeaveMeeting= 14;
    public static final int Toolbar_kActionFinishSpeech= 15;
    public static final int Toolbar_kActionDissolveMeeting= 16;
    public static final int Toolbar_kActionGetUserCounts= 17;
    public static final int Toolbar_kActionShowExitMenu= 18;
    public static final int Toolbar_kActionHandsUp = 19;
    public static final int Toolbar_kActionUpdateUserLastTab = 20;
    public static final int Toolbar_kActionRequestEnterImmersiveMode = 21;
    public static final int Toolbar_kActionRequestLeaveImmersiveMode = 22;
    public static final int Toolbar_kActionSwitchImmersiveMode = 23;
    /**
     * The exit-item click (24) and the exit UI dismissal (25) are separate actions, next to
     * Toolbar_kActionShowExitMenu at 18.
     */
    public static final int Toolbar_kActionClickExitItem = 24;
    public static final int Toolbar_kActionExitMeetingUIDismiss = 25;
    /**
     * Four consecutive codes, 26 to 29, cover the permission prompt outcomes: cancel, OK, always
     * allow and deny. All four are in the annotation's accepted list.
     */
    public static final int Toolbar_kActionToPermissionSettingCancel = 26;
    public static final int Toolbar_kActionToPermissionSettingOK = 27;
    public static final int Toolbar_kActionToPermissionAwaysAllow = 28;
    public static final int Toolbar_kActionToPermissionDeny = 29;
    public static final int Toolbar_kActionMemberViewDockWndStateChange = 30;
    /**
     * The more-menu actions form one run from 31 to 33, and the mouse enter and leave actions
     * follow at 34 and 35.
     */
    public static final int Toolbar_kActionShowMoreMenu = 31;
    public static final int Toolbar_kActionHideMoreMenu = 32;
    public static final int Toolbar_kActionMenuItemClick = 33;
    public static final int Toolbar_kActionMouseEnter = 34;
    public static final int Toolbar_kActionMouseLeave = 35;
    public static final int Toolbar_kActionClickSelectAudioButton = 36;
    public static final int Toolbar_kActionDisconnectLocalAudio = 37;
    public static final int Toolbar_kActionLiveBtnClick = 38;
    public static final int Toolbar_kActionNetworkLevelHover = 39;
    public static final int Toolbar_kActionNetworkCheckClick = 40;
    public static final int Toolbar_kActionGetMoreMenuList = 41;
    public static final int Toolbar_kActionChangeBackground = 42;
    public static final int Toolbar_kActionPreviewVbg = 43;
    /**
     * 44 to 48 are plain action codes outside the annotation's accepted list, like most codes in
     * this group.
     */
    public static final int Toolbar_kActionSetDeviceAudioMicEnable = 44;
    public static final int Toolbar_kActionRouterVote = 45;
    public static final int Toolbar_kActionRouterBubbleVote = 46;
    public static final int Toolbar_kActionRouterFaceBeauty = 47;
    public static final int Toolbar_kActionRouterUserBeauty = 48;
    public static final int Toolbar_kActionReportOpenScreenShareMenu = 49;
    public static final int Toolbar_kActionSetIsTempPause = 50;
    public static final int Toolbar_kActionClickMeetingInfo = 51;
    public static final int Toolbar_kActionClickMemberRaiseHand = 52;
    public static final int Toolbar_kActionHideAllItemTips = 53;
    public static final int Toolbar_kActionSetDefaultVisibleMaxIconCount = 54; //精简模式
    public static final int Toolbar_kActionAccessibilityStateChange = 55; //Toolbar内按钮Accessibility 状态变化
    /**
     * 56 is the highest action code in this group.
     */
    public static final int Toolbar_kActionSetAppWillTerminate = 56;

    /**
     * State codes start at 1 and run to 8 without gaps.
     */
    @IntDef({
            Toolbar_kStatePushAudioOk,
            Toolbar_kStatePushVideoOk,
            Toolbar_kStateSetEarphoneModeOk,
            Toolbar_kStateLeaveSuccess,
            Toolbar_kStateLeaveFail,
            Toolbar_kStateDissolveSuccess,
            Toolbar_kStateDissolveFail,
            Toolbar_kStateMediaRoomJoined
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarState{};

    //Toolbar State 状态机
    public static final int Toolbar_kStatePushAudioOk = 1;
    public static final int Toolbar_kStatePushVideoOk = 2;
    public static final int Toolbar_kStateSetEarphoneModeOk = 3;
    /**
     * The outcomes come as success and fail pairs, leave at 4 and 5 and dissolve at 6 and 7, so
     * within a pair the success code is even and the fail code is the odd number after it.
     */
    public static final int Toolbar_kStateLeaveSuccess = 4;
    public static final int Toolbar_kStateLeaveFail = 5;
    public static final int Toolbar_kStateDissolveSuccess = 6;
    public static final int Toolbar_kStateDissolveFail = 7;
    public static final int Toolbar_kStateMediaRoomJoined = 8;


    @IntDef({
            Toolbar_kTipsTypeUndefined,
            Toolbar_kTipsTypeMicHowling,
            Toolbar_kTipsTypeSpeakerHowling,
            Toolbar_kTipsTypeAudioMode,
            Toolbar_kTipsTypeAudioConnectNoSelect,
            Toolbar_kTipsTypeAudioDeviceException,
            Toolbar_kTipsTypeAudioConnectPstn,
            Toolbar_kTipsTypeAudioConnectMenu,
            Toolbar_kTipsTypeScreenMenu,
            Toolbar_kTipsTypeWindowMinimize,
            Toolbar_kTipsTypeInviteGuide,
            Toolbar_kTipsTypeLockGuide,
            Toolbar_kTipsTypeEmoji,
            Toolbar_kTipsTypeSimultaneous,
            Toolbar_kTipsTypeSimultaneousNotStart,
            Toolbar_kTipsTypeRedPacketGuide,
            Toolbar_kTipsVote,
            Toolbar_kTipsTypeMoreMenu,
            Toolbar_kTipsTypeAnnotationGuide,
            Toolbar_kTipsTypeScreenshareGuide,
            Toolbar_kTipsTypeWatermark,
            Toolbar_kTipsTypeMoreMenuAnnotationGuide,

            Toolbar_kTipsTypeBreakoutRoomMeeting,
            Toolbar_kTipsTypeWebApp,
            Toolbar_kTipsTypeVolumeDisconnectAudio,
            Toolbar_kTipsTypeVolumeSelectAudio,
            Toolbar_kTipsTypeChatNotice,
            Toolbar_kTipsTypeHandUp,
            Toolbar_kTipsTypeCollectWebApp,
            Toolbar_kTipsTypeTotalCount
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarTipsType{};

    //Toolbar Tips Type
    public static final int Toolbar_kTipsTypeUndefined = -1;
    /**
     * -1 lies below the first real tip type, 0, so it can mark "no tip" without clashing with any
     * tip value.
     */
    public static final int Toolbar_kTipsTypeMicHowling = 0;
    public static final int Toolbar_kTipsTypeSpeakerHowling = 1;
    public static final int Toolbar_kTipsTypeAudioMode = 2;
    public static final int Toolbar_kTipsTypeAudioConnectNoSelect = 3;
    public static final int Toolbar_kTipsTypeAudioDeviceException = 4;
    public static final int Toolbar_kTipsTypeAudioConnectPstn = 5;
    /**
     * 6 sits between 5 and 7 in the numbering, so the codes from 0 to 25 have no gaps.
     */
    public static final int Toolbar_kTipsTypeChatMessage = 6;
    public static final int Toolbar_kTipsTypeAudioConnectMenu = 7;
    public static final int Toolbar_kTipsTypeScreenMenu = 8;
    public static final int Toolbar_kTipsTypeWindowMinimize = 9;
    public static final int Toolbar_kTipsTypeInviteGuide = 10;
    public static final int Toolbar_kTipsTypeLockGuide = 11;
    public static final int Toolbar_kTipsTypeEmoji = 12;
    public static final int Toolbar_kTipsTypeSimultaneous = 13;
    public static final int Toolbar_kTipsTypeSimultaneousNotStart = 14;
    public static final int Toolbar_kTipsTypeRedPacketGuide = 15;
    public static final int Toolbar_kTipsVote = 16;
    public static final int Toolbar_kTipsTypeMoreMenu = 17;
    public static final int Toolbar_kTipsTypeAnnotationGuide = 18;
    public static final int Toolbar_kTipsTypeScreenshareGuide = 19;
    public static final int Toolbar_kTipsTypeWatermark = 20;
    public static final int Toolbar_kTipsTypeMoreMenuAnnotationGuide = 21;

    /**
     * Values 22 to 29 are all taken, 26 by Toolbar_kTipsTypeTotalCount at the end of this group,
     * so the next unused tip value is 30.
     */
    public static final int Toolbar_kTipsTypeBreakoutRoomMeeting = 22;
    public static final int Toolbar_kTipsTypeWebApp = 23;
    public static final int Toolbar_kTipsTypeVolumeDisconnectAudio = 24;
    public static final int Toolbar_kTipsTypeVolumeSelectAudio = 25;
    /**
     * 26 is held by Toolbar_kTipsTypeTotalCount, so the numbering after
     * Toolbar_kTipsTypeVolumeSelectAudio (25) continues at 27.
     */
    public static final int Toolbar_kTipsTypeChatNotice = 27;
    public static final int Toolbar_kTipsTypeHandUp = 28;
    public static final int Toolbar_kTipsTypeCollectWebApp = 29;
    public static final int Toolbar_kTipsTypeTotalCount = 26;

    /**
     * Top-level menu items and record sub-items share one number space, so a single int identifies
     * either kind of entry without a separate flag.
     */
    @IntDef({
            Toolbar_kMenuItemChat,
            Toolbar_kMenuItemInvite,
            Toolbar_kMenuItemDocument,
            Toolbar_kMenuItemLiveStream,
            Toolbar_kMenuItemSetting,
            Toolbar_kMenuItemStopScreenShare,
            Toolbar_kMenuItemEmoji,
            Toolbar_kMenuItemRecord,
            Toolbar_kMenuItemMeetingInfo,
            Toolbar_kMenuSubItemStartRecord,
            Toolbar_kMenuSubItemOnlyHostCanRecord,
            Toolbar_kMenuSubItemAllMemberCanRecord,
            Toolbar_kMenuSubItemSomeMemberCanRecord,
            Toolbar_kMenuItemVote,
            Toolbar_kMenuItemParticipateCooperation
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItem{};

    //Toolbar More Menu Items
    public static final int Toolbar_kMenuItemChat = 0;
    /**
     * Top-level items run from 0 to 8, then the record sub-items take 9 to 12, and two more
     * top-level items follow at 13 and 14. Item codes are therefore not grouped by level.
     */
    public static final int Toolbar_kMenuItemInvite = 1;
    public static final int Toolbar_kMenuItemDocument = 2;
    public static final int Toolbar_kMenuItemLiveStream = 3;
    public static final int Toolbar_kMenuItemSetting = 4;
    public static final int Toolbar_kMenuItemStopScreenShare = 5;
    public static final int Toolbar_kMenuItemEmoji = 6;
    public static final int Toolbar_kMenuItemRecord = 7;
    public static final int Toolbar_kMenuItemMeetingInfo = 8;
    /**
     * The start-record entry and three "who can record" options (host only, all members, some
     * members) use the consecutive values 9 to 12.
     */
    public static final int Toolbar_kMenuSubItemStartRecord = 9;
    public static final int Toolbar_kMenuSubItemOnlyHostCanRecord = 10;
    public static final int Toolbar_kMenuSubItemAllMemberCanRecord = 11;
    public static final int Toolbar_kMenuSubItemSomeMemberCanRecord = 12;
    public static final int Toolbar_kMenuItemVote = 13;
    public static final int Toolbar_kMenuItemParticipateCooperation = 14;


    /**
     * The two vote tip kinds are 0 and 1, separate from Toolbar_kTipsVote (16), which selects the
     * vote tip in the toolbar tip group.
     */
    @IntDef({
            Toolbar_kHostSendVote,
            Toolbar_kHostShareVoteResult
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarVoteTipsType{};

    //Toolbar Vote Tips Items
    public static final int Toolbar_kHostSendVote = 0;
    public static final int Toolbar_kHostShareVoteResult = 1;

    /**
     * These codes give a row's kind (title, item or split line) rather than which item it is. A
     * split line or title row needs no item code from the group above.
     */
    @IntDef({
            Toolbar_kTitle,
            Toolbar_kItem,
            Toolbar_kSplitline
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItemType{};

    public static final int Toolbar_kTitle = 0;
    public static final int Toolbar_kItem = 1;
    public static final int Toolbar_kSplitline = 2;

    /**
     * Leave reasons are not contiguous (1 to 5, then 11, 13, 15 and 18), so they cannot index an
     * array or be range-checked. Test them for equality one by one.
     */
    @IntDef({
            Toolbar_kLeaveReasonSelfExit,
            Toolbar_kLeaveReasonKicked,
            Toolbar_kLeaveReasonDissolve,
            Toolbar_kLeaveMultiClient,
            Toolbar_kLeaveReasonNetworkBreakup,
            Toolbar_kLeaveReasonMeetingTimeout,
            Toolbar_kLeaveReasonSelfExitAndRejoin,
            Toolbar_kLeaveReasonDirectedPushForAccountSecurity,
            Toolbar_kLeaveReasonDirectedPushForPrivacy
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLeaveMeetingReason{};

    public static final int Toolbar_kLeaveReasonSelfExit = 1;
    public static final int Toolbar_kLeaveReasonKicked = 2;
    public static final int Toolbar_kLeaveReasonDissolve = 3;
    public static final int Toolbar_kLeaveMultiClient = 4;
    public static final int Toolbar_kLeaveReasonNetworkBreakup = 5;
    /**
     * The jumps from 5 to 11, 11 to 13, 13 to 15 and 15 to 18 are unused values within this group.
     */
    public static final int Toolbar_kLeaveReasonMeetingTimeout = 11;
    public static final int Toolbar_kLeaveReasonSelfExitAndRejoin = 13;
    public static final int Toolbar_kLeaveReasonDirectedPushForAccountSecurity = 15;
    public static final int Toolbar_kLeaveReasonDirectedPushForPrivacy = 18;

    //会议中Membership控制页面

    @IntDef({
            // The membership menu has a single action code, 0, in its own group.
            MembershipMenu_kMembershipShowMenu
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuAction{};

    public static final int MembershipMenu_kMembershipShowMenu = 0;

    @IntDef({
            MembershipMenu_kMembershipAllUser,
            MembershipMenu_kMembershipLoginUserOnly,
            MembershipMenu_kMembershipInternalUserOnly
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipType{};

    /**
     * The three membership types take 0 to 2, so a zero-initialised field means all users.
     */
    public static final int MembershipMenu_kMembershipAllUser = 0;
    public static final int MembershipMenu_kMembershipLoginUserOnly = 1;
    public static final int MembershipMenu_kMembershipInternalUserOnly = 2;

    @IntDef({
            MembershipMenu_kActionSelect_MembershipType
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipItemType{};

    /**
     * This action code is also 0 but belongs to a separate group from the membership types, so it
     * is the annotation, not the value, that tells them apart.
     */
    public static final int MembershipMenu_kActionSelect_MembershipType = 0;

    //会议中 入会静音选项控制界面

    @IntDef({
            // Only 0 and 1 are listed for this annotation.
            MuteMenu_kMuteOn,
            MuteMenu_kMuteOff
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMuteMenuSelectMuteType{};

    /**
     * Declaration order differs from numeric order: mute-on is 0, the "upper X man join" value is
     * 2 and mute-off is 1. Code must compare by constant, not by position.
     */
    public static final int MuteMenu_kMuteOn = 0;
    public static final int MuteMenu_kMuteOnUpperXManJoin = 2;
    public static final int MuteMenu_kMuteOff = 1;

    @IntDef({
            MuteMenu_kActionSelectMuteOnJoinType
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMuteMenuAction{};

    /**
     * The mute menu's only action code is 0.
     */
    public static final int MuteMenu_kActionSelectMuteOnJoinType = 0;

    //会议中 成员抬手和成员列表展示界面
    @IntDef({
            ToolBarMember_kActionHideTips
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberAction{};

    /**
     * The member toolbar group has one action and one tip type, both 0, each in its own
     * annotation.
     */
    public static final int ToolBarMember_kActionHideTips = 0;

    @IntDef({
            ToolBarMember_kTipsTypeNoisy
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberTipsType{};

    public static final int ToolBarMember_kTipsTypeNoisy = 0;

    //会议中 各个DOCK窗口管理状态
    @IntDef({
            MeetingDockWnd_kWndStateNone,
            MeetingDockWnd_kWndStateDocked,
            MeetingDockWnd_kWndStatePopped
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndState{};

    /**
     * Window states are 0 (none), 1 (docked) and 2 (popped), so a zero-initialised field starts as
     * none.
     */
    public static final int MeetingDockWnd_kWndStateNone = 0;
    public static final int MeetingDockWnd_kWndStateDocked = 1;
    public static final int MeetingDockWnd_kWndStatePopped = 2;

    @IntDef({
            MeetingDockWnd_kWndTypeIM,
            MeetingDockWnd_kWndTypeMemberList
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndType{};

    /**
     * The window type, window form and member tab groups each use 0 and 1, so only their
     * annotations keep them from being mixed up.
     */
    public static final int MeetingDockWnd_kWndTypeIM = 0;
    public static final int MeetingDockWnd_kWndTypeMemberList = 1;

    @IntDef({
            MeetingDockWnd_kWndFormNormal,
            MeetingDockWnd_kWndFormWebinar
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndForm{};

    public static final int MeetingDockWnd_kWndFormNormal = 0;
    public static final int MeetingDockWnd_kWndFormWebinar = 1;

    @IntDef({
            MeetingDockWnd_kMemberTabTypeMemberList,
            MeetingDockWnd_kTMemberTabTypeWaitingRoom
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndMemberTabType{};

    public static final int MeetingDockWnd_kMemberTabTypeMemberList = 0;
    /**
     * The name keeps its extra T as written; its value is 1.
     */
    public static final int MeetingDockWnd_kTMemberTabTypeWaitingRoom = 1;

    @IntDef({
            MeetingDockWnd_kDockWndChangeWndPosition,
            MeetingDockWnd_kDockWndChangeSplitViewSize,
            MeetingDockWnd_kDockWndChangeDockViewWidth,
            MeetingDockWnd_kDockWndChangeMainViewFrame,
            MeetingDockWnd_kDockWndEnterFullScreen,
            MeetingDockWnd_kDockWndLeaveFullScreen,
            MeetingDockWnd_kDockWndCloseWnd
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndAction{};

    /**
     * Unlike the toolbar actions, which start at 1, the dock window actions start at 0 and run
     * without gaps to 6.
     */
    public static final int MeetingDockWnd_kDockWndChangeWndPosition = 0;       //改变窗口位置信息 window/docked
    public static final int MeetingDockWnd_kDockWndChangeSplitViewSize = 1;     //改变分割缩放效果    docked
    public static final int MeetingDockWnd_kDockWndChangeDockViewWidth = 2;     //改变窗口的位置和大小 docked
    public static final int MeetingDockWnd_kDockWndChangeMainViewFrame = 3;     //改变窗口frame       window
    public static final int MeetingDockWnd_kDockWndEnterFullScreen = 4;         //全屏模式           window
    public static final int MeetingDockWnd_kDockWndLeaveFullScreen = 5;         //退出全屏模式       window
    public static final int MeetingDockWnd_kDockWndCloseWnd = 6;                //关闭窗口           window

    @IntDef({
            Handsup_kActionAcceptHandsup,
            Handsup_kActionRejectHandsup,
            Handsup_kActionRejectAll
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupAction{};

    /**
     * Hands-up actions start at 1: accept, reject one and reject all.
     */
    public static final int Handsup_kActionAcceptHandsup = 1;
    public static final int Handsup_kActionRejectHandsup = 2;
    public static final int Handsup_kActionRejectAll = 3;

    @IntDef({
            Handsup_kStateUpdateUI
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupState{};

    /**
     * The hands-up state group has one code, 1.
     */
    public static final int Handsup_kStateUpdateUI = 1;

    //solicitude tips
    @IntDef({
            SolicitudeTips_kTooLong,
            SolicitudeTips_kTooLate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSolicitudeTipsSolicitudeType{};

    /**
     * Two solicitude tip types, 0 and 1.
     */
    public static final int SolicitudeTips_kTooLong = 0;
    public static final int SolicitudeTips_kTooLate = 1;

    //会议时间动作到达时的tips
    @IntDef({
            MeetingLimitNotice_kStateTimeLimitShow,
            MeetingLimitNotice_kStateTimeLimitHide,
            MeetingLimitNotice_kStateMemberLimitShow,
            MeetingLimitNotice_kStateMemberLimitHide,
            MeetingLimitNotice_kStateNoLimit,
            MeetingLimitNotice_kStateNeedUpdate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeState{};

    /**
     * Show and hide come in pairs, time limit at 0 and 1 and member limit at 2 and 3, so a show
     * code is even and its hide code is the odd number after it. 4 means no limit and 5 asks for
     * an update.
     */
    public static final int MeetingLimitNotice_kStateTimeLimitShow = 0;
    public static final int MeetingLimitNotice_kStateTimeLimitHide = 1;
    public static final int MeetingLimitNotice_kStateMemberLimitShow = 2;
    public static final int MeetingLimitNotice_kStateMemberLimitHide = 3;
    public static final int MeetingLimitNotice_kStateNoLimit = 4;
    public static final int MeetingLimitNotice_kStateNeedUpdate = 5;

    @IntDef({
            MeetingLimitNotice_kActionRouterToPay
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeAction{};

    /**
     * Routing to the payment flow is the only limit-notice action, with value 0.
     */
    public static final int MeetingLimitNotice_kActionRouterToPay = 0;

    //ToolbarMic
    @IntDef({
            ToolbarMic_kStateNoneConnect,
            ToolbarMic_kStateLocalSpeaking,
            ToolbarMic_kStateLocalOff,
            ToolbarMic_kStatePstnSpeaking,
            ToolbarMic_kStatePstnOff,
            ToolbarMic_kStatePhoneCall,
            ToolbarMic_kStateAudioDeviceNotWork,
            ToolbarMic_kStateNotNeedConnect
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicState{};

    /**
     * The mic states run from 0 to 7. For 0 to 4 the numbers coincide with Toolbar_kMicButtonImage
     * values (no connect, local on/off, phone on/off), but 5 to 7 have no image counterpart, and
     * an int alone does not tell which group it came from.
     */
    public static final int ToolbarMic_kStateNoneConnect = 0;
    public static final int ToolbarMic_kStateLocalSpeaking = 1;
    public static final int ToolbarMic_kStateLocalOff = 2;
    public static final int ToolbarMic_kStatePstnSpeaking = 3;
    public static final int ToolbarMic_kStatePstnOff = 4;
    public static final int ToolbarMic_kStatePhoneCall = 5;
    public static final int ToolbarMic_kStateAudioDeviceNotWork = 6;
    public static final int ToolbarMic_kStateNotNeedConnect = 7;

    @IntDef({
            ToolbarMic_kToolbar,
            ToolbarMic_kSpeakBar
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicMicType{};

    /**
     * 0 and 1 tell the two mic button places apart. They are distinct from the mic states above
     * even though both start at 0.
     */
    public static final int ToolbarMic_kToolbar = 0;  //会中工具栏上麦按钮
    public static final int ToolbarMic_kSpeakBar = 1; //连续说话提示上麦按钮

    @IntDef({
            ToolbarMic_kActionSetMicType
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicAction{};

    /**
     * The only action in the mic group, with value 0.
     */
    public static final int ToolbarMic_kActionSetMicType = 0;

}
