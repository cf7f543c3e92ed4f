/*
 * Assigns the integer property IDs exposed by each member-list view model, with one
 * IntDef-annotated set per view model. Each set lives in its own block of 100: 250000 for
 * MembersVm, then 250100, 250200 and so on up to 250600 for the top bar. Unlike the ModelDefine
 * enums, these values never repeat across sets, so a value alone identifies its view model by
 * integer division by 100; for example, 250403 / 100 = 2504 is the menu block. The annotations
 * have source retention, so only lint checks them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds seven property sets and nothing else, with no methods or instance state.
 */
public class RProp {
    /**
     * MembersVm uses 250000–250035, which is 36 of its 100 slots, contiguous in declaration order.
     * A new property takes 250036. The block ends at 250099, and past that a new ID would collide
     * with MemberItemVm at 250100.
     */
    @IntDef({ MembersVm_kHandsup, MembersVm_kHost, MembersVm_kRenameUserComplete, MembersVm_kHandsupComplete, MembersVm_kMediaRoomJoined, MembersVm_kNotifyKickOut, MembersVm_kNotifyUserHandsup, MembersVm_kDock, MembersVm_kListScrollTop, MembersVm_kMeetingSubject, MembersVm_kChangeHostComplete, MembersVm_kUserIndexList, MembersVm_kInmeetingUserCount, MembersVm_kInmeetingUserList, MembersVm_kTitle, MembersVm_kInviteList, MembersVm_kSelfInfo, MembersVm_kHidden, MembersVm_kHeader, MembersVm_kSpeakingMembers, MembersVm_kMeetingLock, MembersVm_kNoisy, MembersVm_kWaitingUserList, MembersVm_kWaitingUserUpdate, MembersVm_kWaitingListScrollTop, MembersVm_kShowWaitingMembers, MembersVm_kUpdateSearchUI, MembersVm_kInMeetingUserTitle, MembersVm_kWaitingUserTitle, MembersVm_kWaitingUserActionUiData, MembersVm_kSIInfoUpdate, MembersVm_kContactsOrgInfo, MembersVm_kSwitchTab, MembersVm_kOpenQrcodeShare, MembersVm_kShowPstnInvite, MembersVm_kShowInviteInMemberList })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMembersVmMembersVm {
    }
    /**
     * 250000 is the base of the whole numbering in this file; every other ID is this base plus a
     * block offset and an index.
     */
    public static final int MembersVm_kHandsup = 250000;
    public static final int MembersVm_kHost = 250001;
    public static final int MembersVm_kRenameUserComplete = 250002;
    public static final int MembersVm_kHandsupComplete = 250003;
    public static final int MembersVm_kMediaRoomJoined = 250004;
    public static final int MembersVm_kNotifyKickOut = 250005;
    public static final int MembersVm_kNotifyUserHandsup = 250006;
    public static final int MembersVm_kDock = 250007;
    public static final int MembersVm_kListScrollTop = 250008;
    /**
     * c2j通知会议主题变化
     */
    public static final int MembersVm_kMeetingSubject = 250009;
    /**
     * 250010 follows the subject at 250009, and the list, count and title properties start at
     * 250011.
     */
    public static final int MembersVm_kChangeHostComplete = 250010;
    /**
     * 会议用户index更新
     */
    public static final int MembersVm_kUserIndexList = 250011;
    /**
     * 标题显示会议中人数
     */
    public static final int MembersVm_kInmeetingUserCount = 250012;
    /**
     * 用户列表
     */
    public static final int MembersVm_kInmeetingUserList = 250013;
    /**
     * 是否展现title
     */
    public static final int MembersVm_kTitle = 250014;
    /**
     * 既定列表数据
     */
    public static final int MembersVm_kInviteList = 250015;
    /**
     * 成员列表头部的本人
     */
    public static final int MembersVm_kSelfInfo = 250016;
    /**
     * 成员列表顶部自己的显示隐藏
     */
    public static final int MembersVm_kHidden = 250017;
    /**
     * 250018–250021 continue the sequence, and 250022 starts the waiting-room properties.
     */
    public static final int MembersVm_kHeader = 250018;
    public static final int MembersVm_kSpeakingMembers = 250019;
    public static final int MembersVm_kMeetingLock = 250020;
    public static final int MembersVm_kNoisy = 250021;
    /**
     * 等候室列表,直接使用等候室数据列表
     */
    public static final int MembersVm_kWaitingUserList = 250022;
    public static final int MembersVm_kWaitingUserUpdate = 250023;
    /**
     * 控制webhi滚动事件，因为js无法控制webview滚动
     */
    public static final int MembersVm_kWaitingListScrollTop = 250024;
    /**
     * 是否显示等候室
     */
    public static final int MembersVm_kShowWaitingMembers = 250025;
    /**
     * 更新UI
     */
    public static final int MembersVm_kUpdateSearchUI = 250026;
    /**
     * 会中列表的title
     */
    public static final int MembersVm_kInMeetingUserTitle = 250027;
    /**
     * 等候室列表的title
     */
    public static final int MembersVm_kWaitingUserTitle = 250028;
    /**
     * 正在加入会中，背景
     */
    public static final int MembersVm_kWaitingUserActionUiData = 250029;
    /**
     * sdi信息刷新
     */
    public static final int MembersVm_kSIInfoUpdate = 250030;
    public static final int MembersVm_kContactsOrgInfo = 250031;
    public static final int MembersVm_kSwitchTab = 250032;
    /**
     * OpenQrcodeShare and ShowPstnInvite here (250033 and 250034) share their names with
     * MeetingMemberControlVm properties 250308 and 250309. The IDs differ, so each view model must
     * be addressed with its own constant.
     */
    public static final int MembersVm_kOpenQrcodeShare = 250033;
    public static final int MembersVm_kShowPstnInvite = 250034;
    public static final int MembersVm_kShowInviteInMemberList = 250035;

    /**
     * MemberItemVm uses three IDs, 250100–250102, at the start of its block.
     */
    @IntDef({ MemberItemVm_kUserInfo, MemberItemVm_kUserOrgInfoTipsConfig, MemberItemVm_kActions })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMemberItemVmMemberItemVm {
    }
    public static final int MemberItemVm_kUserInfo = 250100;
    public static final int MemberItemVm_kUserOrgInfoTipsConfig = 250101;
    public static final int MemberItemVm_kActions = 250102;

    /**
     * A single property at 250200, the first slot of its block.
     */
    @IntDef({ MeetingControlMembershipVm_kMembershipList })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingControlMembershipVmMeetingControlMembershipVm {
    }
    public static final int MeetingControlMembershipVm_kMembershipList = 250200;

    /**
     * MeetingMemberControlVm fills 250300–250309 contiguously. Its kHidden (250303) is a different
     * property from MembersVm_kHidden (250017) despite the shared suffix.
     */
    @IntDef({ MeetingMemberControlVm_kInviteCommand, MeetingMemberControlVm_kShowMenu, MeetingMemberControlVm_kShowMoreMenuCommand, MeetingMemberControlVm_kHidden, MeetingMemberControlVm_kUiData, MeetingMemberControlVm_kHandsupButton, MeetingMemberControlVm_kMoreButton, MeetingMemberControlVm_kLayout, MeetingMemberControlVm_kOpenQrcodeShare, MeetingMemberControlVm_kShowPstnInvite })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingMemberControlVmMeetingMemberControlVm {
    }
    public static final int MeetingMemberControlVm_kInviteCommand = 250300;
    public static final int MeetingMemberControlVm_kShowMenu = 250301;
    public static final int MeetingMemberControlVm_kShowMoreMenuCommand = 250302;
    public static final int MeetingMemberControlVm_kHidden = 250303;
    public static final int MeetingMemberControlVm_kUiData = 250304;
    public static final int MeetingMemberControlVm_kHandsupButton = 250305;
    public static final int MeetingMemberControlVm_kMoreButton = 250306;
    public static final int MeetingMemberControlVm_kLayout = 250307;
    public static final int MeetingMemberControlVm_kOpenQrcodeShare = 250308;
    public static final int MeetingMemberControlVm_kShowPstnInvite = 250309;

    /**
     * MeetingMemberMenuVm covers 250400–250410 with no gaps, although HideMenu (250401) is
     * declared after UiContent (250402), so look up an ID by its value, not by its line.
     */
    @IntDef({ MeetingMemberMenuVm_kUserInfo, MeetingMemberMenuVm_kUiContent, MeetingMemberMenuVm_kHideMenu, MeetingMemberMenuVm_kMenuTextList, MeetingMemberMenuVm_kClickable, MeetingMemberMenuVm_kMenuActionList, MeetingMemberMenuVm_kInputNickname, MeetingMemberMenuVm_kReportViolation, MeetingMemberMenuVm_kRightBtnMenuTextList, MeetingMemberMenuVm_kRightBtnMenuActionList, MeetingMemberMenuVm_kPrivateChat })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingMemberMenuVmMeetingMemberMenuVm {
    }
    public static final int MeetingMemberMenuVm_kUserInfo = 250400;
    public static final int MeetingMemberMenuVm_kUiContent = 250402;
    public static final int MeetingMemberMenuVm_kHideMenu = 250401;
    public static final int MeetingMemberMenuVm_kMenuTextList = 250403;
    public static final int MeetingMemberMenuVm_kClickable = 250404;
    public static final int MeetingMemberMenuVm_kMenuActionList = 250405;
    public static final int MeetingMemberMenuVm_kInputNickname = 250406;
    public static final int MeetingMemberMenuVm_kReportViolation = 250407;
    public static final int MeetingMemberMenuVm_kRightBtnMenuTextList = 250408;
    public static final int MeetingMemberMenuVm_kRightBtnMenuActionList = 250409;
    public static final int MeetingMemberMenuVm_kPrivateChat = 250410;

    /**
     * UserListVm uses six IDs, 250500–250505.
     */
    @IntDef({ UserListVm_kMsgUnreadCount, UserListVm_kLastOpenedChatTab, UserListVm_kLockFlag, UserListVm_kChatVisible, UserListVm_kRecordSettingBack, UserListVm_kRecordSettingClose })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropUserListVmUserListVm {
    }
    public static final int UserListVm_kMsgUnreadCount = 250500;
    public static final int UserListVm_kLastOpenedChatTab = 250501;
    public static final int UserListVm_kLockFlag = 250502;
    public static final int UserListVm_kChatVisible = 250503;
    public static final int UserListVm_kRecordSettingBack = 250504;
    public static final int UserListVm_kRecordSettingClose = 250505;

    /**
     * The top-bar view model has four IDs, 250600–250603. Its kMeetingLock and kDock share names
     * with MembersVm (250020 and 250007) but are separate properties with their own values.
     */
    @IntDef({ MeetingMemberTopBarVm_kTitle, MeetingMemberTopBarVm_kDropDownBtnVisible, MeetingMemberTopBarVm_kMeetingLock, MeetingMemberTopBarVm_kDock })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingMemberTopBarVmMeetingMemberTopBarVm {
    }
    public static final int MeetingMemberTopBarVm_kTitle = 250600;
    public static final int MeetingMemberTopBarVm_kDropDownBtnVisible = 250601;
    public static final int MeetingMemberTopBarVm_kMeetingLock = 250602;
    public static final int MeetingMemberTopBarVm_kDock = 250603;
}
