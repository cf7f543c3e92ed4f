/*
 * Groups the integer IDs used by the in-meeting member list: small enums for member status,
 * network level and display state, noise, record-permission source and waiting-room state, plus
 * event and call-function IDs for the MembersBiz, MemberSet and Members interfaces. Each set is
 * tied to a source-retention IntDef, so lint can flag values outside it, but nothing checks them
 * at runtime. The sets reuse the same small numbers, and several start at 1 rather than 0, so a
 * value only has meaning together with its annotation. In the two large Members sets, values are
 * not in declaration order and some numbers are skipped, so the number, not the position,
 * identifies each entry.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains only constants and annotation types. Names never repeat across the sets, but values
 * often do: Members_kNoisyDefault, MembersBiz_kEventAllMembersUpdate,
 * MemberSet_kCallFuncGetAudioUserCount and Members_kEventUserAdd are all 1.
 */
public class ModelDefine {
    /**
     * 成员类型

     kUserStatusInMeeting 在会中列表
     kUserStatusInvited 已邀请列表
     kUserStatusWaiting 等候室列表
     */
    @IntDef({ Members_kUserStatusInMeeting, Members_kUserStatusInvited, Members_kUserStatusWaiting })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserStatus {
    }
    //在会中列表
    public static final int Members_kUserStatusInMeeting = 0;
    //已邀请列表
    public static final int Members_kUserStatusInvited = 1;
    //等候室列表
    public static final int Members_kUserStatusWaiting = 2;
    /**
     * 本端网络状态

     kNetworkLevelNone
     kNetworkLevelGreat 网络状态极好
     kNetworkLevelNormal 网络状态正常
     kNetworkLevelBad 网络状态较差
     kNetworkLevelVeryBad 网络状态极差
     kNetworkLevelDisconnected 网络断开
     */
    @IntDef({ Members_kNetworkLevelNone, Members_kNetworkLevelGreat, Members_kNetworkLevelNormal, Members_kNetworkLevelBad, Members_kNetworkLevelVeryBad, Members_kNetworkLevelDisconnected })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkLevel {
    }
    //网络状态极好
    public static final int Members_kNetworkLevelGreat = 1;
    //网络状态正常
    public static final int Members_kNetworkLevelNormal = 2;
    //网络状态较差
    public static final int Members_kNetworkLevelBad = 3;
    //网络状态极差
    public static final int Members_kNetworkLevelVeryBad = 4;
    //网络断开
    public static final int Members_kNetworkLevelDisconnected = 5;
    /**
     * None is 0 and is declared after levels 1–5; declaration order has no effect on the values.
     * The display-state set below uses different numbers for similar words. Bad is 3 in both sets,
     * but level VeryBad is 4 while display 4 is Disconnected, and level Disconnected (5) has no
     * display value. Passing a raw level where a display state is expected would therefore name a
     * different state.
     */
    public static final int Members_kNetworkLevelNone = 0;
    /**
     * 成员网络状态是否显示
     */
    @IntDef({ Members_kNetworkDisplayStateHide, Members_kNetworkDisplayStateGreat, Members_kNetworkDisplayStateBad, Members_kNetworkDisplayStateDisconnected, Members_kNetworkDisplayStateNormal })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkDisplayState {
    }
    //不显示
    public static final int Members_kNetworkDisplayStateHide = 0;
    //网络较好
    public static final int Members_kNetworkDisplayStateGreat = 1;
    //网络较差
    public static final int Members_kNetworkDisplayStateBad = 3;
    //网络断开
    public static final int Members_kNetworkDisplayStateDisconnected = 4;
    //网络一般
    public static final int Members_kNetworkDisplayStateNormal = 2;
    /**
     * 杂音检测结果
     */
    @IntDef({ Members_kNoisyQuiet, Members_kNoisyDefault })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNoisyType {
    }
    //安静
    public static final int Members_kNoisyQuiet = 0;
    //无杂音
    public static final int Members_kNoisyDefault = 1;
    /**
     * 权限可更改区分代码
     */
    @IntDef({ Members_kRecordStatusSourceDisallowed, Members_kRecordStatusSourceFirstEnter, Members_kRecordStatusSourceAuthorityChanged })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersRecordStatusSource {
    }
    //不允许更改权限
    public static final int Members_kRecordStatusSourceDisallowed = 0;
    //初次进入会议，可更改
    public static final int Members_kRecordStatusSourceFirstEnter = 1;
    //权限被修改了，可更改
    public static final int Members_kRecordStatusSourceAuthorityChanged = 2;
    /**
     * 等候室成员操作状态
     */
    @IntDef({ Members_kWaitingRoomUserStatusNone, Members_kWaitingRoomUserStatusJoining })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersWaitingRoomUserStatus {
    }
    //无操作状态
    public static final int Members_kWaitingRoomUserStatusNone = 0;
    //正在从等候室接入
    public static final int Members_kWaitingRoomUserStatusJoining = 1;

    /**
     * MembersBiz events start at 1, not 0, and use only 1 and 2. The same numbers mean UserAdd and
     * UserUpdate in the Members event set below, so only the annotation keeps the two sets apart.
     */
    @IntDef({ MembersBiz_kEventAllMembersUpdate, MembersBiz_kEventSearchMembersUpdate })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizEvent {
    }
    //成员列表更新
    public static final int MembersBiz_kEventAllMembersUpdate = 1;
    //搜索成员列表更新完毕
    public static final int MembersBiz_kEventSearchMembersUpdate = 2;

    /**
     * Call-function IDs 1–7 with no gaps. They reuse the numbers of Members call functions 1–7 and
     * MemberSet call functions 1–5, so a value is only meaningful once you know which interface it
     * is sent to.
     */
    @IntDef({ MembersBiz_kCallFuncRegisterProvider, MembersBiz_kCallFuncActivate, MembersBiz_kCallFuncDeactivate, MembersBiz_kCallFuncSearchMembers, MembersBiz_kCallFuncCancelSearch, MembersBiz_kCallFuncCanLoadMore, MembersBiz_kCallFuncLoadMore })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizCallFunc {
    }
    //注册成员列表数据提供者
    public static final int MembersBiz_kCallFuncRegisterProvider = 1;
    //激活成员列表
    public static final int MembersBiz_kCallFuncActivate = 2;
    //结束成员列表
    public static final int MembersBiz_kCallFuncDeactivate = 3;
    //搜索成员
    public static final int MembersBiz_kCallFuncSearchMembers = 4;
    //取消搜索成员
    public static final int MembersBiz_kCallFuncCancelSearch = 5;
    //是否可以加载更多
    public static final int MembersBiz_kCallFuncCanLoadMore = 6;
    //加载更多
    public static final int MembersBiz_kCallFuncLoadMore = 7;

    /**
     * Contiguous from 1 to 5. Like the other sets from here on, it starts at 1, so 0 is never a
     * valid MemberSet call function.
     */
    @IntDef({ MemberSet_kCallFuncGetAudioUserCount, MemberSet_kCallFuncGetVideoUserCount, MemberSet_kCallFuncGetSharingUserCount, MemberSet_kCallFuncGetScreenSharingUserCount, MemberSet_kCallFuncGetSharingUserSet })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberSetMembersCallFunc {
    }
    //获取有音频的用户数量
    public static final int MemberSet_kCallFuncGetAudioUserCount = 1;
    //显示过视频的用户数量
    public static final int MemberSet_kCallFuncGetVideoUserCount = 2;
    //获取屏幕共享用户数量
    public static final int MemberSet_kCallFuncGetSharingUserCount = 3;
    //获取屏幕共享用户个人/会议主共享数量
    public static final int MemberSet_kCallFuncGetScreenSharingUserCount = 4;
    //获取屏幕共享用户index
    public static final int MemberSet_kCallFuncGetSharingUserSet = 5;

    /**
     * Members event IDs span 1–77, but not every number is used: no constant here takes 20 or 66.
     * Several are declared out of numeric order: 10 comes after 11, 59 comes before 57, and 58
     * comes after 67. When adding an event, choose a number by scanning the values actually taken
     * rather than adding one to the last line. Also list the new constant in this IntDef, or lint
     * will flag it wherever a parameter carries this annotation.
     */
    @IntDef({ Members_kEventUserAdd, Members_kEventUserUpdate, Members_kEventUserRemove, Members_kEventUserCacheChanged, Members_kEventUserVolumeUpdate, Members_kEventHostChanged, Members_kEventCoHostChanged, Members_kEventRenameUserComplete, Members_kEventRemoveUserComplete, Members_kEventChangeHostComplete, Members_kEventHandsupComplete, Members_kEventMuteAudioComplete, Members_kEventMuteVideoComplete, Members_kEventMuteScreenComplete, Members_kEventSetLocalRecordPermissionComplete, Members_kEventSwitchMediaStreamPush, Members_kEventNotifyKickOut, Members_kEventNotifyHandsupResultPushPacket, Members_kEventNotifyUserHandsup, Members_kEventMeetingSubjectChanged, Members_kEventVideoLayoutChanged, Members_kEventHandleHandsupComplete, Members_kEventInviteUserComplete, Members_kEventCancelInviteUserComplete, Members_kEventInviteListUpdate, Members_kEventHostRequestOpenMic, Members_kEventMuteByHost, Members_kEventUnmuteByHost, Members_kEventMuteByHostAndNotAllowUnmuteBySelf, Members_kEventMuteAllByHost, Members_kEventUnmuteAllByHost, Members_kEventMuteAllByHostAndNotAllowUnmuteBySelf, Members_kEventAssignCoHostComplete, Members_kEventRevokeCoHostComplete, Members_kEventReclaimHostComplete, Members_kEventStopVideoByHost, Members_kEventNoisy, Members_kEventSpeakingMembersUpdate, Members_kEventUserInfoBeforeChange, Members_kEventUserInfoAfterChange, Members_kEventSelfNetworkInfoUpdate, Members_kEventSearchUserListResult, Members_kEventS2CToast, Members_kEventWaitingUserAddFromMeetingRoom, Members_kEventWaitingUserAddFromJoin, Members_kEventWaitingUserRemove, Members_kEventWaitingUserCacheChanged, Members_kEventWaitingRoomHostUpdate, Members_kEventWaitingRoomUserOperationStateUpdate, Members_kEventMoveUsersToWaitingRoomComplete, Members_kEventRemoveWaitingRoomUsersComplete, Members_kEventGrantWaitingRoomUsersComplete, Members_kEventRemoveAllWaitingRoomUsersComplete, Members_kEventGrantAllWaitingRoomUsersComplete, Members_kEventSelfRemovedFromWaitingRoomByHost, Members_kEventUserRecordStatusChanged, Members_kEventWaitingUserListChanged, Members_kEventUpdateComputerAudio, Members_kEventVideoStreamActiveUpdate, Members_kEventSIMemberCantBeHost, Members_kEventSIMemberCantBeCoHost, Members_kEventSIMemberCantReclaimHost, Members_kEventUpdateContactsOrgInfo, Members_kEventInviteCallingCountUpdate, Members_kEventOnHostStatusUpdate, Members_kEventScreenShareStateChange, Members_kEventBusinessCardInfoRefresh, Members_kEventInviteStatusChanged, Members_kEventUserRecordStatusChangedForHost, Members_kEventVideoStreamActivated, Members_kEventSelfInfoUpdate, Members_kEventInviteUsersComplete, Members_kEventGetHostByKeyComplete, Members_kEventCreatorHostKeyReminder, Members_kEventQueryContactsOrgInfoComplete })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersEvent {
    }
    //视图层成员信息首次更新
    public static final int Members_kEventUserAdd = 1;
    //视图层成员信息更新
    public static final int Members_kEventUserUpdate = 2;
    //视图层成员移除
    public static final int Members_kEventUserRemove = 3;
    //成员列表新来源切换通知
    public static final int Members_kEventUserCacheChanged = 4;
    //成员音量更新
    public static final int Members_kEventUserVolumeUpdate = 5;
    //主持人切换
    public static final int Members_kEventHostChanged = 6;
    //联席主持人切换
    public static final int Members_kEventCoHostChanged = 7;
    //设置名称结果通知
    public static final int Members_kEventRenameUserComplete = 8;
    //请离成员结果通知
    public static final int Members_kEventRemoveUserComplete = 9;
    //主持人切换结果通知
    public static final int Members_kEventChangeHostComplete = 11;
    /**
     * Declared after ChangeHostComplete (11) although its value is 10; together they fill 1–11
     * with no gap.
     */
    public static final int Members_kEventHandsupComplete = 10;
    /**
     * 12, 13 and 14 are the mute results for audio, video and screen, in that order.
     */
    public static final int Members_kEventMuteAudioComplete = 12;
    public static final int Members_kEventMuteVideoComplete = 13;
    public static final int Members_kEventMuteScreenComplete = 14;
    public static final int Members_kEventSetLocalRecordPermissionComplete = 15;
    /**
     * 16 sits between the record-permission result at 15 and the three Notify-prefixed events at
     * 17–19.
     */
    public static final int Members_kEventSwitchMediaStreamPush = 16;
    public static final int Members_kEventNotifyKickOut = 17;
    public static final int Members_kEventNotifyHandsupResultPushPacket = 18;
    /**
     * 19 is the last value before the gap: no Members event uses 20, and the next constant is
     * MeetingSubjectChanged at 21.
     */
    public static final int Members_kEventNotifyUserHandsup = 19;
    //会议主题变化
    public static final int Members_kEventMeetingSubjectChanged = 21;
    //视频布局变化
    public static final int Members_kEventVideoLayoutChanged = 22;
    /**
     * Resumes at 23 after the subject and layout events at 21–22; 23–25 are completion results,
     * with the invite list update following at 26.
     */
    public static final int Members_kEventHandleHandsupComplete = 23;
    public static final int Members_kEventInviteUserComplete = 24;
    public static final int Members_kEventCancelInviteUserComplete = 25;
    //邀请列表更新
    public static final int Members_kEventInviteListUpdate = 26;
    /**
     * 27 precedes the host-mute group at 28–33.
     */
    public static final int Members_kEventHostRequestOpenMic = 27;
    /**
     * 28–30 act on one member: mute, unmute, and mute with self-unmute disallowed. 31–33 repeat
     * the same three for all members in the same order, so each all-members value is its
     * single-member value plus 3 (for example, 28 + 3 = 31).
     */
    public static final int Members_kEventMuteByHost = 28;
    public static final int Members_kEventUnmuteByHost = 29;
    public static final int Members_kEventMuteByHostAndNotAllowUnmuteBySelf = 30;
    public static final int Members_kEventMuteAllByHost = 31;
    public static final int Members_kEventUnmuteAllByHost = 32;
    public static final int Members_kEventMuteAllByHostAndNotAllowUnmuteBySelf = 33;
    //授权联席主持人通知
    public static final int Members_kEventAssignCoHostComplete = 34;
    //撤销联席主持人通知
    public static final int Members_kEventRevokeCoHostComplete = 35;
    //收回主持人权限通知
    public static final int Members_kEventReclaimHostComplete = 36;
    //请参会者停止摄像头
    public static final int Members_kEventStopVideoByHost = 37;
    //本端是否有杂音
    public static final int Members_kEventNoisy = 38;
    //发言成员列表
    public static final int Members_kEventSpeakingMembersUpdate = 39;
    //成员信息变化
    public static final int Members_kEventUserInfoBeforeChange = 40;
    //成员信息变化后
    public static final int Members_kEventUserInfoAfterChange = 41;
    //本端网络状态
    public static final int Members_kEventSelfNetworkInfoUpdate = 42;
    //成员列表筛选结果
    public static final int Members_kEventSearchUserListResult = 43;
    //s2c命令触发toast提示
    public static final int Members_kEventS2CToast = 44;
    //等候室接收成员from MeetingRoom
    public static final int Members_kEventWaitingUserAddFromMeetingRoom = 45;
    //等候室接收成员from Join
    public static final int Members_kEventWaitingUserAddFromJoin = 46;
    //等候室移除成员
    public static final int Members_kEventWaitingUserRemove = 47;
    //等候室成员列表来源切换
    public static final int Members_kEventWaitingUserCacheChanged = 48;
    //等候室主持人切换
    public static final int Members_kEventWaitingRoomHostUpdate = 49;
    //等候室用户操作状态更新
    public static final int Members_kEventWaitingRoomUserOperationStateUpdate = 50;
    //移入等候室结果
    public static final int Members_kEventMoveUsersToWaitingRoomComplete = 51;
    //请离等候室成员结果
    public static final int Members_kEventRemoveWaitingRoomUsersComplete = 52;
    //等候室准入成员结果
    public static final int Members_kEventGrantWaitingRoomUsersComplete = 53;
    //请离所有等候室成员结果
    public static final int Members_kEventRemoveAllWaitingRoomUsersComplete = 54;
    //准入所有等候室成员结果
    public static final int Members_kEventGrantAllWaitingRoomUsersComplete = 55;
    //本人被主持人踢出等候室
    public static final int Members_kEventSelfRemovedFromWaitingRoomByHost = 56;
    /**
     * 59 is declared here, ahead of 57 (WaitingUserListChanged), and well before 58
     * (OnHostStatusUpdate), which appears after 67. The numbers 56–61 are therefore all taken,
     * even though the source order suggests otherwise.
     */
    public static final int Members_kEventUserRecordStatusChanged = 59;
    //等待人员列表可见性变化
    public static final int Members_kEventWaitingUserListChanged = 57;
    //更新入会PC音频用铃声
    public static final int Members_kEventUpdateComputerAudio = 60;
    //语音激励事件
    public static final int Members_kEventVideoStreamActiveUpdate = 61;
    //提示SI用户，创建人离开，尝试将权限返还给创建人
    public static final int Members_kEventSIMemberCantBeHost = 62;
    //提示SI用户，创建人用户过来，该成员被降级为普通用户
    public static final int Members_kEventSIMemberCantBeCoHost = 63;
    //提示SI用户，创建人用户过来，该成员被降级为普通用户
    public static final int Members_kEventSIMemberCantReclaimHost = 64;
    //更新通讯录企业信息
    public static final int Members_kEventUpdateContactsOrgInfo = 65;
    //Calling数量变化
    public static final int Members_kEventInviteCallingCountUpdate = 67;
    //主持人身份更新
    public static final int Members_kEventOnHostStatusUpdate = 58;
    //共享通知
    public static final int Members_kEventScreenShareStateChange = 68;
    //会议成员名片信息更新成功
    public static final int Members_kEventBusinessCardInfoRefresh = 69;
    //外呼状态更新通知
    public static final int Members_kEventInviteStatusChanged = 70;
    //数据录制权限更新通知主持人
    public static final int Members_kEventUserRecordStatusChangedForHost = 71;
    //视频流数据到位(收到后可以查根据成员id去更新view了)
    public static final int Members_kEventVideoStreamActivated = 72;
    //selfInfo更新
    public static final int Members_kEventSelfInfoUpdate = 73;
    //邀请用户流程结束（无论成功失败都会返回）
    public static final int Members_kEventInviteUsersComplete = 74;
    //取主持人密钥结果
    public static final int Members_kEventGetHostByKeyComplete = 75;
    //是否需要更新主持人密钥
    public static final int Members_kEventCreatorHostKeyReminder = 76;
    //兜底历史数据联系人通知
    public static final int Members_kEventQueryContactsOrgInfoComplete = 77;

    /**
     * Members call-function IDs run up to 63, with seven numbers unused: 10, 34, 38, 39, 40, 41
     * and 43. Several are out of source order: 36 comes before 35, and 42
     * (GrantAllWaitingRoomUser) is declared between 57 and 58. They overlap by value with the
     * Members event IDs above, for example 14 is Handsup here but MuteScreenComplete there.
     */
    @IntDef({ Members_kCallFuncGetSelfInfo, Members_kCallFuncGetUserIndexList, Members_kCallFuncGetUserCount, Members_kCallFuncGetUserInfoPtr, Members_kCallFuncGetUserInfoPtrByStreamId, Members_kCallFuncGetOldUserInfoPtr, Members_kCallFuncGetUserIndexByUserId, Members_kCallFuncGetUserIndexByStreamId, Members_kCallFuncIsUserRemoved, Members_kCallFuncGetScreenIndex, Members_kCallFuncGetHostInfo, Members_kCallFuncGetHostList, Members_kCallFuncHandsup, Members_kCallFuncRenameUser, Members_kCallFuncRemoveUser, Members_kCallFuncChangeHost, Members_kCallFuncMuteUserAudio, Members_kCallFuncMuteUserVideo, Members_kCallFuncHandleHandsup, Members_kCallFuncInviteUser, Members_kCallFuncCancelInviteUser, Members_kCallFuncQueryInviteLists, Members_kCallFuncSetMuteAllByHost, Members_kCallFuncSetMuteByHostNeedHandle, Members_kCallFuncGetMuteByHostNeedHandle, Members_kCallFuncAssignCoHost, Members_kCallFuncRevokeCoHost, Members_kCallFuncReclaimHost, Members_kCallFuncFireUserNoisyEventIfNeeded, Members_kCallFuncGetScreenShareUserInfo, Members_kCallFuncGetShareUserInfo, Members_kCallFuncSearchUserList, Members_kCallFuncGetWaitingMemberCount, Members_kCallFuncGetWaitingMemberList, Members_kCallFuncGetWaitingRoomHostList, Members_kCallFuncGetWaitingRoomUserInfo, Members_kCallFuncModifyUserRecordStatus, Members_kCallFuncQueryUserRecordAutho, Members_kCallFuncGetUserInfoByUID, Members_kCallFuncGetVideoAndNotVideoUserCount, Members_kCallFuncSetKickoutByMediaService, Members_kCallFuncGetNetworkLevelConfig, Members_kCallFuncGetSelfNetworkLevel, Members_kCallFuncRefreshUserOrgInfo, Members_kCallFuncPrepareQueryOrgInfo, Members_kCallFuncGetCallingCount, Members_kCallFuncGetMemberIconText, Members_kCallFuncSetMemberIconText, Members_kCallFuncGetUserBusinessCardId, Members_kCallFuncGrantAllWaitingRoomUser, Members_kCallFuncInviteUsers, Members_kCallFuncHasScreenSharedUser, Members_kCallFuncGetHostByKey, Members_kCallFunGetHostKeyAbility, Members_kCallFucGetOutgoingCallNumber, Members_kCallFuncAppendAttendeeOrgInfo })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersCallFunc {
    }
    //获取自己的成员信息
    public static final int Members_kCallFuncGetSelfInfo = 1;
    //获取会议成员顺序列表
    public static final int Members_kCallFuncGetUserIndexList = 2;
    //获取会议中成员总数
    public static final int Members_kCallFuncGetUserCount = 3;
    //根据index获取成员信息
    public static final int Members_kCallFuncGetUserInfoPtr = 4;
    //根据streamid获取成员信息
    public static final int Members_kCallFuncGetUserInfoPtrByStreamId = 5;
    //获取变更前成员信息
    public static final int Members_kCallFuncGetOldUserInfoPtr = 6;
    //根据userid获取成员index
    public static final int Members_kCallFuncGetUserIndexByUserId = 7;
    //根据streamid获取成员index
    public static final int Members_kCallFuncGetUserIndexByStreamId = 8;
    //user是否被删除
    public static final int Members_kCallFuncIsUserRemoved = 9;
    //获取共享屏幕成员index
    public static final int Members_kCallFuncGetScreenIndex = 11;
    //获取打开会议房间的成员信息
    public static final int Members_kCallFuncGetHostInfo = 12;
    //获取打开会议房间的成员xml信息
    public static final int Members_kCallFuncGetHostList = 13;
    //举手
    public static final int Members_kCallFuncHandsup = 14;
    //重命名
    public static final int Members_kCallFuncRenameUser = 15;
    //请人离开会议
    public static final int Members_kCallFuncRemoveUser = 16;
    //转让主持人
    public static final int Members_kCallFuncChangeHost = 17;
    //静音设置
    public static final int Members_kCallFuncMuteUserAudio = 18;
    //停止视频
    public static final int Members_kCallFuncMuteUserVideo = 19;
    //处理机主端下发的举手
    public static final int Members_kCallFuncHandleHandsup = 20;
    /**
     * 21–33 are contiguous. The next value in use is 35, declared after 36, because no constant
     * here takes 34.
     */
    public static final int Members_kCallFuncInviteUser = 21;
    public static final int Members_kCallFuncCancelInviteUser = 22;
    public static final int Members_kCallFuncQueryInviteLists = 23;
    /**
     * 24 sets mute-all by host, while 25 and 26 form a set/get pair for the same need-handle flag.
     */
    public static final int Members_kCallFuncSetMuteAllByHost = 24;
    public static final int Members_kCallFuncSetMuteByHostNeedHandle = 25;
    public static final int Members_kCallFuncGetMuteByHostNeedHandle = 26;
    /**
     * 27–29 are the co-host and host actions. The events with matching names are 34–36 in the
     * event set, so a call's number and its result event's number differ and must not be
     * interchanged.
     */
    public static final int Members_kCallFuncAssignCoHost = 27;
    public static final int Members_kCallFuncRevokeCoHost = 28;
    public static final int Members_kCallFuncReclaimHost = 29;
    public static final int Members_kCallFuncFireUserNoisyEventIfNeeded = 30;
    public static final int Members_kCallFuncGetScreenShareUserInfo = 31;
    public static final int Members_kCallFuncGetShareUserInfo = 32;
    /**
     * 33 is the search call; the event with the matching name, kEventSearchUserListResult, is 43,
     * not 33.
     */
    public static final int Members_kCallFuncSearchUserList = 33;
    /**
     * The count is 36 and the list is 35, even though the count is declared first.
     */
    public static final int Members_kCallFuncGetWaitingMemberCount = 36;
    public static final int Members_kCallFuncGetWaitingMemberList = 35;
    /**
     * 37 is followed by a jump to 44: 38–41 and 43 are unused, and 42 is assigned further down to
     * GrantAllWaitingRoomUser.
     */
    public static final int Members_kCallFuncGetWaitingRoomHostList = 37;
    /**
     * From 44 the values climb without gaps to 57; 42 then interrupts before the final run 58–63.
     */
    public static final int Members_kCallFuncGetWaitingRoomUserInfo = 44;
    public static final int Members_kCallFuncModifyUserRecordStatus = 45;
    /**
     * 45 changes a member's record status and 46 queries record authorisation. Changes to record
     * status are reported through events 59 and 71.
     */
    public static final int Members_kCallFuncQueryUserRecordAutho = 46;
    //获取成员信息
    public static final int Members_kCallFuncGetUserInfoByUID = 47;
    /**
     * 48 falls between 47 and 49. MemberSet has its own video-count call at value 2, which belongs
     * to a separate interface despite the similar purpose.
     */
    public static final int Members_kCallFuncGetVideoAndNotVideoUserCount = 48;
    //设置是否被媒体服务踢出
    public static final int Members_kCallFuncSetKickoutByMediaService = 49;
    //获取本端网络情况配置
    public static final int Members_kCallFuncGetNetworkLevelConfig = 50;
    //获取本端网络情况
    public static final int Members_kCallFuncGetSelfNetworkLevel = 51;
    //拉取用户最新信息
    public static final int Members_kCallFuncRefreshUserOrgInfo = 52;
    //开始订阅通讯录机构信息
    public static final int Members_kCallFuncPrepareQueryOrgInfo = 53;
    //拨打中状态
    public static final int Members_kCallFuncGetCallingCount = 54;
    //获取成员自定义头像文本
    public static final int Members_kCallFuncGetMemberIconText = 55;
    //设置成员自定义头像文本
    public static final int Members_kCallFuncSetMemberIconText = 56;
    //获取成员名片号
    public static final int Members_kCallFuncGetUserBusinessCardId = 57;
    //全体等候室成员准入
    public static final int Members_kCallFuncGrantAllWaitingRoomUser = 42;
    //邀请
    public static final int Members_kCallFuncInviteUsers = 58;
    //是否有人共享屏幕
    public static final int Members_kCallFuncHasScreenSharedUser = 59;
    //通过Key获取主持人
    public static final int Members_kCallFuncGetHostByKey = 60;
    //获取获取主持人密钥功能能力
    public static final int Members_kCallFunGetHostKeyAbility = 61;
    //获取机主PC外呼号码
    public static final int Members_kCallFucGetOutgoingCallNumber = 62;
    //追加参会者机构信息
    public static final int Members_kCallFuncAppendAttendeeOrgInfo = 63;
}
