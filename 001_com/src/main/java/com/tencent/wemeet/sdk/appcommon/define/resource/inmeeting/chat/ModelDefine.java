/*
 * Declares integer codes for chat features, grouped by name prefix (Chat, ChatFile, ChatControl,
 * ChatRecord, EmojiRes and others), plus source-retained IntDef annotations that list which codes
 * belong to each group. Nothing runs here. The constants are compile-time values, and the
 * annotations only let Android lint check that an int carrying them is one of the listed
 * constants. Numbers repeat across groups: 1 is ChatFile_kCallFuncKeepUpload,
 * ChatControl_kCallFuncShieldMsg and Chat_kEventLogin alike, so a code has meaning only together
 * with its group. Many groups are declared in name order rather than numeric order, so scan the
 * whole group before picking a new number.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static final int constants and nested annotation types, with no instance state and no
 * methods. Each constant is a compile-time constant, so javac copies its value into every class
 * that reads it, and changing a number here reaches those callers only once they are recompiled. A
 * new constant also has to be added to its group's IntDef list, or lint flags it wherever that
 * annotation is applied.
 */
public class ModelDefine {

    /**
     * 返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatFile_kEventFileMsgUIDataChanged, ChatFile_kEventFileMsgSecurityChanged, ChatFile_kEventFileMsgOperateFileError,
            ChatFile_kEventChattingRecordFileMsgDataChanged, ChatFile_kEventFileMsgRevoked, ChatFile_kEventFileNetworkTips})
    public @interface wemeetChatFileChatFileEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatFile_kCallFuncBeginUpload, ChatFile_kCallFuncKeepUpload, ChatFile_kCallFuncCancelUpload,
            ChatFile_kCallFuncBeginDownload, ChatFile_kCallFuncCancelDownload,ChatFile_kCallFuncRevoke,
            ChatFile_kCallFuncRecordFileMessages, ChatFile_kCallFuncRecordFileMessagesForChattingRecord,
            ChatFile_kCallFuncResetFileMessagesForChattingRecord, ChatFile_kCallFuncRecordFileMessageAndResetFileInfo,
            ChatFile_kCallFuncCheckIfFileTypeSupportToSend, ChatFile_kCallFuncGetSupportedFileTypesToSend,
            ChatFile_kCallFuncCheckIfFileTypeInhibitToSend, ChatFile_kCallFuncGetInhibitFileTypesToSend,
            ChatFile_kCallFuncCheckIfFileTypeSupportToOpen, ChatFile_kCallFuncGetSupportedFileTypesToOpen,
            ChatFile_kCallFuncRemoveAllFilesOfMeeting, ChatFile_kCallFuncDownloadSucceed,
            ChatFile_kCallFuncUpdateCurrentChattingRecordMeetingId, ChatFile_kCallFuncGetCurrentChattingRecordMeetingId})
    public @interface wemeetChatFileChatFileCallFunc{
    }

    /**
     * 文件操作按钮类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ChatFile_kChatFileOperationBtnTypeNone, ChatFile_kChatFileOperationBtnTypeContinue, ChatFile_kChatFileOperationBtnTypeDonwload, ChatFile_kChatFileOperationBtnTypeCancel})
    public @interface wemeetChatFileChatFileOperationBtnType{
    }

    /**
     * 远端调用返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatMessage_kEventShowChatTips, ChatMessage_kEventChatUnReadInfoChanged, ChatMessage_kEventGetMeetingNoticeIsRead,
            ChatMessage_kEventMeetingNoticeIsReadUpdate, ChatMessage_kEventGetUnReadMsgCount})
    public @interface wemeetChatMessageChatMessageEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatMessage_kCallFuncShowChatTips, ChatMessage_kCallFuncChatUnReadInfoChanged,
            ChatMessage_kCallFuncGetMeetingNoticeIsRead, ChatMessage_kCallFuncMeetingNoticeIsReadUpdate,
            ChatMessage_kCallFuncGetUnReadMsgCount})
    public @interface wemeetChatMessageChatMessageCallFunc{
    }

    /**
     * 远端调用返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            PrivateChatMembersBiz_kEventUpdateAllUserList, PrivateChatMembersBiz_kEventUpdateAllSearchUserList})
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            PrivateChatMembersBiz_kCallFuncActivate, PrivateChatMembersBiz_kCallFuncDeactivate,
            PrivateChatMembersBiz_kCallFuncSearchMembers, PrivateChatMembersBiz_kCallFuncCancelSearch,
            PrivateChatMembersBiz_kCallFuncCanLoadMore, PrivateChatMembersBiz_kCallFuncLoadMore})
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizCallFunc{
    }

    /**
     * 远端调用返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatControl_kEventOnForbidChat, ChatControl_kEventOnShieldMsg, ChatControl_kEventOnShieldUserMsg,
            ChatControl_kEventOnGetShieldInfo, ChatControl_kEventOnGetManualCheckEntranceInfo,
            ChatControl_kEventOnGetManualCheckEntranceInfoPush, ChatControl_kEventOnManualCheckResetPassword})
    public @interface wemeetChatControlChatControlEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatControl_kCallFuncForbidChat, ChatControl_kCallFuncShieldMsg, ChatControl_kCallFuncShieldUserMsg,
            ChatControl_kCallFuncGetSensitiveWordEditUrl, ChatControl_kCallFuncIsMsgShield,
            ChatControl_kCallFuncStartGetShieldInfo, ChatControl_kCallFuncStopGetShieldInfo,
            ChatControl_kCallFuncGetManualCheckEntranceInfo, ChatControl_kCallFuncQueryManualCheckEntranceInfo,
            ChatControl_kCallFuncModifyManualCheckEntranceInfo, ChatControl_kCallFuncManualCheckResetPassword})
    public @interface wemeetChatControlChatControlCallFunc{
    }

    /**
     * 远端调用返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            PrivateChatRecord_kEventPrivateChatUserChange, PrivateChatRecord_kEventPrivateChatAttendeeListUpdate,
            PrivateChatRecord_kEventPrivateChatUserIMInfoUpdate})
    public @interface wemeetPrivateChatRecordChatEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            PrivateChatRecord_kCallFuncSetPrivateChatUserInfo, PrivateChatRecord_kCallFuncGetPrivateChatUserInfo,
            PrivateChatRecord_kCallFuncGetAttendeeHistoryList, PrivateChatRecord_kCallFuncGetIMUserName,
            PrivateChatRecord_kCallFuncNeedIMUserInfo, PrivateChatRecord_kCallFuncAppendIMUserInfo})
    public @interface wemeetPrivateChatRecordPrivateChatRecordCallFunc{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ChatIMLiveGroup_kCallFuncGetGroupIDForWebinar})
    public @interface wemeetChatIMLiveGroupChatIMLiveGroupCallFunc{
    }

    /**
     * 远端调用返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ChatIMPolicy_kEventAuthorityInfoChanged})
    public @interface wemeetChatIMPolicyChatIMPolicyEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ChatIMPolicy_kCallFuncGetAuthorityInfo, ChatIMPolicy_kCallFuncGetForbidChatAuthorityInfo,
                     ChatIMPolicy_kCallFuncGetPolicy, ChatIMPolicy_kCallFuncSetPolicy,
                     ChatIMPolicy_kCallFuncGetPolicyForPanelist, ChatIMPolicy_kCallFuncGetPolicyForAttendee,
                     ChatIMPolicy_kCallFuncGetPolicyForWaitingRoom, ChatIMPolicy_kCallFuncSetPolicyForWaitingRoom,
                     ChatIMPolicy_kCallFuncCanShareOpenAppForPolicy})
    public @interface wemeetChatIMPolicyChatIMPolicyCallFunc{
    }

    /**
     * 返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {EmojiRes_kEventEmojiResComplete})
    public @interface wemeetEmojiResEmojiResEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {EmojiRes_kCallFuncGetEmojiResList, EmojiRes_kCallFuncGetOneEmojiRes,
                     EmojiRes_kCallFuncReportClick, EmojiRes_kCallFuncReportExplore, EmojiRes_kCallFuncSetEntranceType,
                     EmojiRes_kCallFuncRandomGetEmojiResList})
    public @interface wemeetEmojiResEmojiResCallFunc{
    }

    /**
     * 返回事件定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatRecord_kEventMsgList, ChatRecord_kEventGetMsgID, ChatRecord_kEventGetKeyFromServerSuc,
            ChatRecord_kEventFindMsgList, ChatRecord_kEventChatKeyReady, ChatRecord_kEventChatSaveResult,
            ChatRecord_kEventChatDeleteMsg})
    public @interface wemeetChatRecordChatRecordEvent{
    }

    /**
     * 远端调用函数定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ChatRecord_kCallFuncSaveMsg, ChatRecord_kCallFuncGetMsgList, ChatRecord_kCallFuncFindMsg,
            ChatRecord_kCallFuncGetMsgID, ChatRecord_kCallFuncUpdateMsgStatus, ChatRecord_kCallFuncDeleteMsg,
            ChatRecord_kCallFuncDeleteAllMsg, ChatRecord_kCallFuncGetIMModuleReady,
            ChatRecord_kCallFuncUpdateMsgFromServer, ChatRecord_kCallFuncSetAllMsgFail,
            ChatRecord_kCallFuncUpdateMsgListStatus, ChatRecord_kCallFuncUpdateOneMsg})
    public @interface wemeetChatRecordChatRecordCallFunc{
    }

	/**
	 * Lists the file-transfer states lint accepts for an int marked with this annotation. The
	 * numbers follow a transfer's course: upload states run from Chat_kFileStatusPrepareUpload (0)
	 * to Chat_kFileStatusUploadFailed (4), download states from Chat_kFileStatusNotDownload (5) to
	 * Chat_kFileStatusDownloadFailed (10), then 11 and 12 follow. SOURCE retention drops the
	 * annotation from the class file, so at run time any int still passes.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kFileStatusUploading, Chat_kFileStatusPauseUpload, Chat_kFileStatusUploadSuccessed, Chat_kFileStatusUploadFailed, Chat_kFileStatusNotDownload, Chat_kFileStatusPrepareDownload, Chat_kFileStatusDownloading, Chat_kFileStatusPauseDownload, Chat_kFileStatusDownloadSuccessed, Chat_kFileStatusDownloadFailed, Chat_kFileStatusExpired})
	public @interface wemeetChatFileTransStatus {
	}

	/**
	 *消息接收者类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kReceiverUnknown,Chat_kReceiverUser, Chat_kReceiverAllOfInMeetingUsers,
			Chat_kReceiverAllOfWaitingRoomUsers, Chat_kReceiverAllOfPanelists, Chat_kReceiverAllOfPanelistsAndAttendees,
			Chat_kReceiverWaitingRoomUser, Chat_kReceiverWaitingRoomHost, Chat_kReceiverAllOfBreakoutRoomUsers})
	public @interface wemeetChatChatReceiverType {
	}

	/**
	 * Situation类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kChatSituation_InMeeting, Chat_kChatSituation_AfterMeeting, Chat_kChatSituation_WaitingRoom})
	public @interface wemeetChatChatSituation {}

	/**
	 * 图片格式
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kMsgFormat_Jpg, Chat_kMsgFormat_Gif, Chat_kMsgFormat_Png, Chat_kMsgFormat_Bmp, Chat_kMsgFormat_Unknow})
	public @interface wemeetChatMsgImageFormat {}

	/**
	 * Image Level
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kMsgImageLevel_Orig, Chat_kMsgImageLevel_Compression, Chat_kMsgImageLevel_HD})
	public @interface wemeetChatMsgImageLevel {}

	/**
	 * 消息种类
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kMsgType_Normal, Chat_kMsgType_Tip, Chat_kMsgType_PrivateChat, Chat_kMsgType_RedPacketSend, Chat_kMsgType_RedPacketReceipt, Chat_kMsgType_BulletEmoji})
	public @interface wemeetChatMsgType {
	}

	/**
	 * 当前聊天的房间类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kRoomTypeNone, Chat_kRoomTypeMeeting, Chat_kRoomTypeWaitingroom, Chat_kRoomTypeWatchLiveRoom,
			 Chat_kRoomTypeWebinarLiveRoom, Chat_kRoomTypeBreakoutBroadcastRoom})
	public @interface wemeetChatChatRoomType {
	}

	/**
	 * 当前Reason消息类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kChatFindMsgReasonUnknow, Chat_kChatFindMsgReasonRevoke, Chat_kChatFindMsgReasonPushRevoke, Chat_KChatFindMsgReasonReSend, Chat_KChatFindMsgReasonDownload, Chat_KChatFindMsgReasonOnReceiveSelf})
	public @interface wemeetChatChatFindMsgReason {

	}

	/**
	 * Marks ints that hold an element business type. It exists only for lint. A literal 4 passed
	 * where this type is expected gets flagged, while Chat_kChatElemBizTypePic, which also equals
	 * 4, passes the check.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kChatElemBizTypeText, Chat_kChatElemBizTypeFace, Chat_kChatElemBizTypeRedPacket, Chat_kChatElemBizTypeRedPacketReceipt, Chat_kChatElemBizTypePic, Chat_kChatElemBizTypeChatControl})
	public @interface wemeetChatChatElemBizType {
	}
	/**
	 * Face indices include two bounds. Chat_kFaceElemIndexBegin is -1 and Chat_kFaceElemIndexEnd
	 * is 8, one below and one above the named faces 0 to 7. A loop from Begin + 1 while below End
	 * visits exactly those eight indices, Ok (0) through Potiweixiao (7). A new face placed after
	 * 7 therefore means moving End up by one so the range still covers it.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kFaceElemIndexBegin, Chat_kFaceElemIndexOk, Chat_kFaceElemIndexHandsup, Chat_kFaceElemIndexThumb, Chat_kFaceElemIndexApplaud, Chat_kFaceElemIndexWulian, Chat_kFaceElemIndexZiya, Chat_kFaceElemIndexTouxiao, Chat_kFaceElemIndexPotiweixiao, Chat_kFaceElemIndexEnd})
	public @interface wemeetChatChatFaceElemIndex {
	}
	/**
	 * 消息发送状态
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kTIMMsgSending, Chat_kTIMMsgSendSucc, Chat_kTIMMsgSendFail, Chat_kTIMMsgDeleted, Chat_kTIMMsgLocalImported, Chat_kTIMMsgRevoked, Chat_kTIMMsgCanceled, Chat_kTIMMsgShielded, Chat_kTIMMsgPrepare})
	public @interface wemeetChatChatMsgStatus {
	}

	/**
	 * 消息段类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kTIMElemText, Chat_kTIMElemImage, Chat_kTIMElemSound, Chat_kTIMElemCustom, Chat_kTIMElemFile, Chat_kTIMElemGroupTips, Chat_kTIMElemFace, Chat_kTIMElemLocation, Chat_kTIMElemGroupReport, Chat_kTIMElemVideo, Chat_kTIMElemUnknow})
	public @interface wemeetChatChatElemType {
	}

	/**
	 *会话类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kConversationInvalid, Chat_kConversation2C, Chat_kConversationGroup, Chat_kConversationSystem})
	public @interface wemeetChatChatConversationType {
	}

	/**
	 * 聊天群组类型：私有群组（Private）：不能申请加入，创建者可以邀请人加群，创建者可以踢人。
	 * 公开群（Public）： 可以申请加群，但创建者或管理员需要审核，创建者可以邀请人入群，创建者可以踢人。
	 * 聊天室（ChatRoom）：不能申请加群，创建者不能邀请别人入群，同时创建者也不能踢人。
	 * 互动直播聊天室 (AVChatRoom)：不能申请加群，创建者不能邀请别人入群，同时创建者也不能踢人。
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Chat_kTIMGroupPublic, Chat_kTIMGroupPrivate, Chat_kTIMGroupBChatRoom, Chat_kTIMGroupChatRoom, Chat_kTIMGroupAVChatRoom})
	public @interface wemeetChatChatGroupType {
	}

	/**
	 * 返回事件定义
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetChatChatEvent {
	}

	/**
	 * 远端调用函数定义
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetChatChatCallFunc {
	}

	/**
	 * Reasons for a find-message request, numbered 0 to 5 but declared as 4, 5, 3, 2, 1, 0. Three
	 * names start with Chat_KChat and three with Chat_kChat, so a case-sensitive search for one
	 * prefix finds only half the group. Unknow at 0 is what an unassigned int field reads as.
	 */
	public static final int Chat_KChatFindMsgReasonDownload = 4;
	public static final int Chat_KChatFindMsgReasonOnReceiveSelf = 5;
	public static final int Chat_KChatFindMsgReasonReSend = 3;
	public static final int Chat_kChatFindMsgReasonPushRevoke = 2;
	public static final int Chat_kChatFindMsgReasonRevoke = 1;
	public static final int Chat_kChatFindMsgReasonUnknow = 0;
	/**
	 * File-transfer status values. Statuses 11 and 12 follow the download states, so a test
	 * treating every value from 5 upward as a download state also takes in those two.
	 */
	public static final int Chat_kFileStatusDownloadFailed = 10;
	public static final int Chat_kFileStatusDownloadSuccessed = 9;
	public static final int Chat_kFileStatusDownloading = 7;
	public static final int Chat_kFileStatusExpired = 12;
	public static final int Chat_kFileStatusNotDownload = 5;
	public static final int Chat_kFileStatusPauseDownload = 8;
	public static final int Chat_kFileStatusPauseUpload = 2;
	public static final int Chat_kFileStatusPrepareDownload = 6;
	/**
	 * As the 0 of this group, this is the value a freshly allocated int field or array slot holds
	 * in Java. An object whose status was never set therefore reads as preparing to upload.
	 */
	public static final int Chat_kFileStatusPrepareUpload = 0;
	public static final int Chat_kFileStatusUnrecognized = 11;
	public static final int Chat_kFileStatusUploadFailed = 4;
	public static final int Chat_kFileStatusUploadSuccessed = 3;
	public static final int Chat_kFileStatusUploading = 1;
	/**
	 * Receiver kinds run 0 to 8, with Chat_kReceiverUnknown at 0. A receiver int that was never
	 * assigned reads as unknown rather than as a single user (1).
	 */
	public static final int Chat_kReceiverAllOfBreakoutRoomUsers = 8;
	public static final int Chat_kReceiverAllOfInMeetingUsers = 2;
	public static final int Chat_kReceiverAllOfPanelists = 4;
	public static final int Chat_kReceiverAllOfPanelistsAndAttendees = 5;
	public static final int Chat_kReceiverAllOfWaitingRoomUsers = 3;
	public static final int Chat_kReceiverUnknown = 0;
	public static final int Chat_kReceiverUser = 1;
	public static final int Chat_kReceiverWaitingRoomHost = 7;
	public static final int Chat_kReceiverWaitingRoomUser = 6;
	/**
	 * Situations start at 1: in meeting 1, after meeting 2, waiting room 3. No constant here
	 * equals 0, so a default int field holds a value outside this group.
	 */
	public static final int Chat_kChatSituation_AfterMeeting = 2;
	public static final int Chat_kChatSituation_InMeeting = 1;
	public static final int Chat_kChatSituation_WaitingRoom = 3;
	/**
	 * Conversation kinds 0 to 3, with Chat_kConversationInvalid as 0, the value an unset int
	 * takes.
	 */
	public static final int Chat_kConversation2C = 1;
	public static final int Chat_kConversationGroup = 2;
	public static final int Chat_kConversationInvalid = 0;
	public static final int Chat_kConversationSystem = 3;
	/**
	 * Event codes of the Chat group cover every number from 1 to 33 exactly once, with no 0, so
	 * the next free code is 34. Several share numbers with other groups; Chat_kEventLogin and
	 * ChatFile_kCallFuncKeepUpload are both 1. The group must be known before a received number
	 * can be read.
	 */
	public static final int Chat_kEventCancelMsgResult = 27;
	public static final int Chat_kEventChatConnectChanged = 3;
	public static final int Chat_kEventChatMSGIDReady = 21;
	public static final int Chat_kEventChatReady = 20;
	public static final int Chat_kEventChatUpdateList = 22;
	public static final int Chat_kEventCloseBroadcastMenu = 30;
	public static final int Chat_kEventConversatonUpdate = 9;
	public static final int Chat_kEventCreateConversation = 12;
	public static final int Chat_kEventDeleteConversaton = 13;
	public static final int Chat_kEventDeleteMsg = 28;
	public static final int Chat_kEventDownloadMsgProgress = 26;
	public static final int Chat_kEventFindMsg = 17;
	public static final int Chat_kEventForceOffline = 4;
	public static final int Chat_kEventGetMsgList = 14;
	public static final int Chat_kEventGroupUpdate = 10;
	public static final int Chat_kEventJoinChatGroup = 5;
	public static final int Chat_kEventLeaveChatGroup = 6;
	public static final int Chat_kEventLogin = 1;
	public static final int Chat_kEventLogout = 2;
	/**
	 * Chat_kEventMsgRevoked (18) and Chat_kEventRevokeChatMessage (11) are separate codes with
	 * similar names. Chat_kCallFuncRevokeChatMessage is a third number, 9, in the call group.
	 */
	public static final int Chat_kEventMsgRevoked = 18;
	public static final int Chat_kEventNewChatMessage = 8;
	public static final int Chat_kEventNewEmojiMessage = 19;
	public static final int Chat_kEventReceiveBulletTip = 31;
	public static final int Chat_kEventResendingMsg = 24;
	public static final int Chat_kEventResetUnReadMsg = 15;
	public static final int Chat_kEventRevokeChatMessage = 11;
	public static final int Chat_kEventSendBroadcastSucc = 29;
	public static final int Chat_kEventSendMsgResult = 16;
	/**
	 * The sending (23), resending (24), upload progress (25) and download progress (26) events
	 * hold consecutive numbers, though they are declared apart by name.
	 */
	public static final int Chat_kEventSendingMsg = 23;
	public static final int Chat_kEventShowChatTridePopover = 33;
	public static final int Chat_kEventUnReadMsgCountUpdate = 32;
	public static final int Chat_kEventUploadMsgProgress = 25;
	public static final int Chat_kEventUserSigExpired = 7;
	public static final int Chat_kFaceElemIndexApplaud = 3;
	public static final int Chat_kFaceElemIndexBegin = -1;
	public static final int Chat_kFaceElemIndexEnd = 8;
	public static final int Chat_kFaceElemIndexHandsup = 1;
	public static final int Chat_kFaceElemIndexOk = 0;
	public static final int Chat_kFaceElemIndexPotiweixiao = 7;
	public static final int Chat_kFaceElemIndexThumb = 2;
	public static final int Chat_kFaceElemIndexTouxiao = 6;
	public static final int Chat_kFaceElemIndexWulian = 4;
	public static final int Chat_kFaceElemIndexZiya = 5;
	/**
	 * Image formats use 1 to 5, and Chat_kMsgFormat_Unknow takes the highest value rather than 0.
	 * A default 0 therefore matches no format, not even unknown.
	 */
	public static final int Chat_kMsgFormat_Bmp = 4;
	public static final int Chat_kMsgFormat_Gif = 2;
	public static final int Chat_kMsgFormat_Jpg = 1;
	public static final int Chat_kMsgFormat_Png = 3;
	public static final int Chat_kMsgFormat_Unknow = 5;
	/**
	 * Image levels: Orig 0, Compression 1, HD 2. An unset level int reads as Orig.
	 */
	public static final int Chat_kMsgImageLevel_Compression = 1;
	public static final int Chat_kMsgImageLevel_HD = 2;
	public static final int Chat_kMsgImageLevel_Orig = 0;
	/**
	 * Message kinds run 0 to 5. Chat_kMsgType_Normal is 0, so a message whose type was never set
	 * reads as normal.
	 */
	public static final int Chat_kMsgType_BulletEmoji = 5;
	public static final int Chat_kMsgType_Normal = 0;
	public static final int Chat_kMsgType_PrivateChat = 2;
	public static final int Chat_kMsgType_RedPacketReceipt = 4;
	public static final int Chat_kMsgType_RedPacketSend = 3;
	public static final int Chat_kMsgType_Tip = 1;
	/**
	 * Room types start at -1: Chat_kRoomTypeNone is -1, while Chat_kRoomTypeMeeting is 0. A
	 * default int field therefore reads as Meeting, not None, and code that means no room has to
	 * store -1 explicitly.
	 */
	public static final int Chat_kRoomTypeBreakoutBroadcastRoom = 4;
	public static final int Chat_kRoomTypeMeeting = 0;
	public static final int Chat_kRoomTypeNone = -1;
	public static final int Chat_kRoomTypeWaitingroom = 1;
	public static final int Chat_kRoomTypeWatchLiveRoom = 2;
	public static final int Chat_kRoomTypeWebinarLiveRoom = 3;
	/**
	 * Element types run from -1 (Chat_kTIMElemUnknow) to 9 (Chat_kTIMElemVideo), with Text at 0.
	 * That is eleven values, matching the eleven names in wemeetChatChatElemType. Unlike image
	 * formats, the unknown case here sits below zero.
	 */
	public static final int Chat_kTIMElemCustom = 3;
	public static final int Chat_kTIMElemFace = 6;
	public static final int Chat_kTIMElemFile = 4;
	public static final int Chat_kTIMElemGroupReport = 8;
	public static final int Chat_kTIMElemGroupTips = 5;
	public static final int Chat_kTIMElemImage = 1;
	public static final int Chat_kTIMElemLocation = 7;
	public static final int Chat_kTIMElemSound = 2;
	public static final int Chat_kTIMElemText = 0;
	public static final int Chat_kTIMElemUnknow = -1;
	public static final int Chat_kTIMElemVideo = 9;
	/**
	 * Group types run 0 to 4, with Public at 0, so an unset group type reads as public.
	 * wemeetChatChatGroupType lists all five values.
	 */
	public static final int Chat_kTIMGroupAVChatRoom = 4;
	public static final int Chat_kTIMGroupBChatRoom = 3;
	public static final int Chat_kTIMGroupChatRoom = 2;
	public static final int Chat_kTIMGroupPrivate = 1;
	public static final int Chat_kTIMGroupPublic = 0;
	/**
	 * Message send states run 1 to 9, with no 0. Sending is 1, yet Prepare, which names a step
	 * before sending, is the highest value, 9. Numeric order here does not follow a message's
	 * progress, so range tests on these values are not meaningful.
	 */
	public static final int Chat_kTIMMsgCanceled = 7;
	public static final int Chat_kTIMMsgDeleted = 4;
	public static final int Chat_kTIMMsgLocalImported = 5;
	public static final int Chat_kTIMMsgPrepare = 9;
	public static final int Chat_kTIMMsgRevoked = 6;
	public static final int Chat_kTIMMsgSendFail = 3;
	public static final int Chat_kTIMMsgSendSucc = 2;
	public static final int Chat_kTIMMsgSending = 1;
	public static final int Chat_kTIMMsgShielded = 8;
	/**
	 * ChatControl call codes cover 0 to 10 with none missing, so the next free code is 11.
	 * Declaration follows names, so the numbers appear out of order.
	 */
	public static final int ChatControl_kCallFuncForbidChat = 0;
	public static final int ChatControl_kCallFuncGetManualCheckEntranceInfo = 7;
	public static final int ChatControl_kCallFuncGetSensitiveWordEditUrl = 3;
	public static final int ChatControl_kCallFuncIsMsgShield = 4;
	public static final int ChatControl_kCallFuncManualCheckResetPassword = 10;
    public static final int ChatControl_kCallFuncModifyManualCheckEntranceInfo = 9;
	public static final int ChatControl_kCallFuncQueryManualCheckEntranceInfo = 8;
	// 设置屏蔽成员的消息
	public static final int ChatControl_kCallFuncShieldMsg = 1;
	// 设置屏蔽成员的消息
	public static final int ChatControl_kCallFuncShieldUserMsg = 2;
	/**
	 * Start (5) and Stop (6) for shield-info retrieval are adjacent codes. Nothing in this class
	 * links the two, so pairing a start with its stop is up to the caller.
	 */
	public static final int ChatControl_kCallFuncStartGetShieldInfo = 5;
	public static final int ChatControl_kCallFuncStopGetShieldInfo = 6;
	/**
	 * Event codes differ from call codes of similar names. ForbidChat is 0 as a call but 1 as an
	 * event, ShieldMsg is 1 and 2, ShieldUserMsg is 2 and 3, and manual-check password reset is 10
	 * and 6. An event number cannot be taken to equal its call number.
	 */
	public static final int ChatControl_kEventOnForbidChat = 1;

	//会前会中，获取人工审核入口的信息
	public static final int ChatControl_kEventOnGetManualCheckEntranceInfo = 4;
	//人工审核入口信息推送
	public static final int ChatControl_kEventOnGetManualCheckEntranceInfoPush = 5;
	public static final int ChatControl_kEventOnManualCheckResetPassword = 6;
	public static final int ChatControl_kEventOnShieldMsg = 2;
	public static final int ChatControl_kEventOnShieldUserMsg = 3;
	/**
	 * The 0 of the ChatControl events, declared after the others, so reading the group top to
	 * bottom reaches the lowest value last.
	 */
	public static final int ChatControl_kEventOnGetShieldInfo = 0;
	/**
	 * ChatFile call codes span 0 to 19 without a gap, so a new code would take 20.
	 */
	public static final int ChatFile_kCallFuncBeginDownload = 3;
	public static final int ChatFile_kCallFuncBeginUpload = 0;
	public static final int ChatFile_kCallFuncCancelDownload = 4;
	public static final int ChatFile_kCallFuncCancelUpload = 2;
	/**
	 * The file-type checks pair a check with a list getter at adjacent numbers: support-to-send is
	 * 10 and 11, inhibit-to-send 12 and 13, and support-to-open 14 and 15.
	 */
	public static final int ChatFile_kCallFuncCheckIfFileTypeInhibitToSend = 12;
	public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToOpen = 14;
	public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToSend = 10;
	public static final int ChatFile_kCallFuncDownloadSucceed = 17;
	public static final int ChatFile_kCallFuncGetCurrentChattingRecordMeetingId = 19;
	public static final int ChatFile_kCallFuncGetInhibitFileTypesToSend = 13;
	public static final int ChatFile_kCallFuncGetSupportedFileTypesToOpen = 15;
	public static final int ChatFile_kCallFuncGetSupportedFileTypesToSend = 11;
	public static final int ChatFile_kCallFuncKeepUpload = 1;
	public static final int ChatFile_kCallFuncRecordFileMessageAndResetFileInfo = 9;
	public static final int ChatFile_kCallFuncRecordFileMessages = 6;
	public static final int ChatFile_kCallFuncRecordFileMessagesForChattingRecord = 7;
	public static final int ChatFile_kCallFuncRemoveAllFilesOfMeeting = 16;
	public static final int ChatFile_kCallFuncResetFileMessagesForChattingRecord = 8;
	// 撤回消息
	public static final int ChatFile_kCallFuncRevoke = 5;
	public static final int ChatFile_kCallFuncUpdateCurrentChattingRecordMeetingId = 18;
	/**
	 * Operation button types run 0 to 3, where None is 0, so an unset button type reads as none.
	 */
	public static final int ChatFile_kChatFileOperationBtnTypeCancel = 3;
	public static final int ChatFile_kChatFileOperationBtnTypeContinue = 1;
	public static final int ChatFile_kChatFileOperationBtnTypeDonwload = 2;
	public static final int ChatFile_kChatFileOperationBtnTypeNone = 0;
	/**
	 * ChatFile events run 0 to 5, and each of these numbers is also a ChatFile call code with
	 * another meaning. For example, 4 is the revoked event but also the cancel-download call.
	 */
	public static final int ChatFile_kEventChattingRecordFileMsgDataChanged = 3;
	public static final int ChatFile_kEventFileMsgOperateFileError = 2;
	// 消息被对端撤回
	public static final int ChatFile_kEventFileMsgRevoked = 4;
	public static final int ChatFile_kEventFileMsgSecurityChanged = 1;
	public static final int ChatFile_kEventFileMsgUIDataChanged = 0;
	public static final int ChatFile_kEventFileNetworkTips = 5;
	// 获取直播畅聊群id
	public static final int ChatIMLiveGroup_kCallFuncGetGroupIDForWebinar = 4;
	/**
	 * ChatIMPolicy call codes run 0 to 8, with getters and setters interleaved: GetPolicy 2 and
	 * SetPolicy 3, GetPolicyForWaitingRoom 6 and SetPolicyForWaitingRoom 7.
	 */
	public static final int ChatIMPolicy_kCallFuncCanShareOpenAppForPolicy = 8;
	public static final int ChatIMPolicy_kCallFuncGetAuthorityInfo = 0;
	public static final int ChatIMPolicy_kCallFuncGetForbidChatAuthorityInfo = 1;
	public static final int ChatIMPolicy_kCallFuncGetPolicy = 2;
	public static final int ChatIMPolicy_kCallFuncGetPolicyForAttendee = 5;
	public static final int ChatIMPolicy_kCallFuncGetPolicyForPanelist = 4;
	public static final int ChatIMPolicy_kCallFuncGetPolicyForWaitingRoom = 6;
	public static final int ChatIMPolicy_kCallFuncSetPolicy = 3;
	public static final int ChatIMPolicy_kCallFuncSetPolicyForWaitingRoom = 7;
	/**
	 * The sole ChatIMPolicy event, at 0.
	 */
	public static final int ChatIMPolicy_kEventAuthorityInfoChanged = 0;
	 //聊天未读数变化
	public static final int ChatMessage_kCallFuncChatUnReadInfoChanged = 1;
	// 获取会议公告已读状态
	public static final int ChatMessage_kCallFuncGetMeetingNoticeIsRead = 2;
	// 获取未读消息数（内部判断已读状态）
	public static final int ChatMessage_kCallFuncGetUnReadMsgCount = 4;
	// 会议公告已读状态更新
	public static final int ChatMessage_kCallFuncMeetingNoticeIsReadUpdate = 3;
	/**
	 * ChatMessage call codes 0 to 4 and events 0 to 4 match one to one by name. ShowChatTips is 0
	 * in both, ChatUnReadInfoChanged 1, GetMeetingNoticeIsRead 2, MeetingNoticeIsReadUpdate 3 and
	 * GetUnReadMsgCount 4. A new call and its event keep this match only if both take 5.
	 */
	public static final int ChatMessage_kCallFuncShowChatTips = 0;
	public static final int ChatMessage_kEventChatUnReadInfoChanged = 1;
	// 获取会议公告已读状态回调
	public static final int ChatMessage_kEventGetMeetingNoticeIsRead = 2;
	public static final int ChatMessage_kEventGetUnReadMsgCount = 4;
	// 更新会议公告已读状态回调
	public static final int ChatMessage_kEventMeetingNoticeIsReadUpdate = 3;
	// 提示会议公告气泡调用
	public static final int ChatMessage_kEventShowChatTips = 0;
	/**
	 * ChatRecord call codes run 1 to 12 with no 0, unlike most other call groups here, which start
	 * at 0.
	 */
	public static final int ChatRecord_kCallFuncDeleteAllMsg = 7;
	// 删除某条消息
	public static final int ChatRecord_kCallFuncDeleteMsg = 6;
	// 查找消息
	public static final int ChatRecord_kCallFuncFindMsg = 3;
	// 获取IM模块已就绪
	public static final int ChatRecord_kCallFuncGetIMModuleReady = 8;
	// 获取消息唯一ID
	public static final int ChatRecord_kCallFuncGetMsgID = 4;
	// 获取消息列表
	public static final int ChatRecord_kCallFuncGetMsgList = 2;
	// 保存消息
	public static final int ChatRecord_kCallFuncSaveMsg = 1;
	public static final int ChatRecord_kCallFuncSetAllMsgFail = 10;
	public static final int ChatRecord_kCallFuncUpdateMsgFromServer = 9;
	public static final int ChatRecord_kCallFuncUpdateMsgListStatus = 11;
	public static final int ChatRecord_kCallFuncUpdateMsgStatus = 5;
	// 消息单条更新
	public static final int ChatRecord_kCallFuncUpdateOneMsg = 12;
	/**
	 * ChatRecord events run 1 to 7 with no 0. Names shared with calls do not share numbers;
	 * GetMsgID is 4 as a call but 2 as an event.
	 */
	public static final int ChatRecord_kEventChatDeleteMsg = 7;
	// 更新key成功
	public static final int ChatRecord_kEventChatKeyReady = 5;
	public static final int ChatRecord_kEventChatSaveResult = 6;
	// 查找消息回调
	public static final int ChatRecord_kEventFindMsgList = 4;
	// 从服务器获取KEY成功
	public static final int ChatRecord_kEventGetKeyFromServerSuc = 3;
	// 获取消息唯一ID
	public static final int ChatRecord_kEventGetMsgID = 2;
	// 消息主事件
	public static final int ChatRecord_kEventMsgList = 1;

	/**
	 * Call codes of the Chat group use every number from 1 to 58 once, so the next free code is
	 * 59. Chat_kCallFuncFindMsg (14) and Chat_kCallFuncFindMessage (58) are separate codes, as are
	 * Chat_kCallFuncGetMsgList (10) and Chat_kCallFuncOnGetMsgList (11), so similar names do not
	 * imply the same number.
	 */
	public static final int Chat_kCallFuncCancelSendMessage = 36;
	public static final int Chat_kCallFuncCloseBroadcastMenu = 44;
	public static final int Chat_kCallFuncCreateChatGroup = 3;
	public static final int Chat_kCallFuncCreateConversation = 1;
	public static final int Chat_kCallFuncDeleteChatGroup = 6;
	public static final int Chat_kCallFuncDeleteConversation = 2;
	public static final int Chat_kCallFuncDeleteMessage = 37;
	// 删除收取的文件
	public static final int Chat_kCallFuncDeleteReceivedFile = 53;
	// 下载消息元素
	public static final int Chat_kCallFuncDownloadMsgElemMessage = 32;
	public static final int Chat_kCallFuncDownloadStatus = 38;
	// 查找消息
	public static final int Chat_kCallFuncFindMessage = 58;
	public static final int Chat_kCallFuncFindMsg = 14;
	public static final int Chat_kCallFuncGenerateIMUserName = 15;
	public static final int Chat_kCallFuncGetBroadcastGroupInfo = 43;
	public static final int Chat_kCallFuncGetBulletUnRead = 46;
	public static final int Chat_kCallFuncGetChatExtensionConfig = 33;
	public static final int Chat_kCallFuncGetChatKey = 19;
	public static final int Chat_kCallFuncGetChatKeyTipsState = 22;
	public static final int Chat_kCallFuncGetChatPanelOpenStatus = 56; 
	/**
	 * Chat_kCallFuncGetIMModuleReady is 18 here, while ChatRecord_kCallFuncGetIMModuleReady is 8.
	 * The two names differ only in their group prefix, so the prefix decides which number is sent.
	 */
	public static final int Chat_kCallFuncGetIMModuleReady = 18;
	public static final int Chat_kCallFuncGetMeetingIMGroupID = 45;
	public static final int Chat_kCallFuncGetMsgIDReady = 20;
	public static final int Chat_kCallFuncGetMsgList = 10;
	public static final int Chat_kCallFuncGetUnRead = 13;
	public static final int Chat_kCallFuncGuidePopoverDismiss = 50;
	public static final int Chat_kCallFuncIncUnreadCount = 17;
	public static final int Chat_kCallFuncIsIMForceOffline = 51;
	public static final int Chat_kCallFuncIsInLiveRoom = 39;
	public static final int Chat_kCallFuncJoinChatGroup = 4;
	public static final int Chat_kCallFuncLeaveChatGroup = 5;
	/**
	 * Login 26, Logout 27 and ReLogin 28 sit together, just as Chat_kEventLogin 1 and
	 * Chat_kEventLogout 2 do in the event group.
	 */
	public static final int Chat_kCallFuncLogin = 26;
	public static final int Chat_kCallFuncLogout = 27;
	public static final int Chat_kCallFuncOnGetMsgList = 11;
	public static final int Chat_kCallFuncParseIMUserName = 16;
	public static final int Chat_kCallFuncReLogin = 28;
	public static final int Chat_kCallFuncReSendMsg = 34;
	public static final int Chat_kCallFuncReadNoticeMessage = 48;
	public static final int Chat_kCallFuncRealSendExMessage = 35;
	public static final int Chat_kCallFuncRealSendFileMessage = 54;
	public static final int Chat_kCallFuncRealSendMessage = 29;
	public static final int Chat_kCallFuncRecordChatPanelOpenStatus = 55;
	public static final int Chat_kCallFuncResetUnRead = 12;
	public static final int Chat_kCallFuncRevokeChatMessage = 9;
	public static final int Chat_kCallFuncSendBroadcastTextMessageToBreakoutRoom = 41;
	public static final int Chat_kCallFuncSendChatControlMessageToAllPanelistForAttendee = 42;
	public static final int Chat_kCallFuncSendEmojiMessage = 8;
	public static final int Chat_kCallFuncSendFileMessage = 52;
	public static final int Chat_kCallFuncSendFileMessageToWaitingRoom = 57;
	/**
	 * Image sending uses 30 for the meeting and 31 for the waiting room. Text uses 7 plain, 23 for
	 * the waiting room and 24 for the watch-live room. Each destination has its own code rather
	 * than a shared code plus a target.
	 */
	public static final int Chat_kCallFuncSendImageMessage = 30;
	// 发送图片消息至等候室
	public static final int Chat_kCallFuncSendImageMessageToWaitingRoom = 31;
	public static final int Chat_kCallFuncSendNoticeMessage = 47;
	public static final int Chat_kCallFuncSendOpenAppMessageToMeeting = 49;
	public static final int Chat_kCallFuncSendTextMessage = 7;
	public static final int Chat_kCallFuncSendTextMessageToAllPanelistForAttendee = 40;
	public static final int Chat_kCallFuncSendTextMessageToWaitingRoom = 23;
	public static final int Chat_kCallFuncSendTextMessageToWatchLiveRoom = 24;
	public static final int Chat_kCallFuncSetChatKeyTipsState = 21;
	public static final int Chat_kCallFuncUpdateMySelfProfileNickName = 25;
	/**
	 * Element business types run 0 to 8. Chat_kChatElemBizTypePic is 4, the same number as
	 * Chat_kTIMElemFile, because the two groups are separate scales.
	 */
	public static final int Chat_kChatElemBizTypeChatControl = 5;
	public static final int Chat_kChatElemBizTypeFace = 1;
	public static final int Chat_kChatElemBizTypeFile = 8;
	public static final int Chat_kChatElemBizTypeNotice = 6;
	public static final int Chat_kChatElemBizTypeOpenApp = 7;
	public static final int Chat_kChatElemBizTypePic = 4;
	public static final int Chat_kChatElemBizTypeRedPacket = 2;
	public static final int Chat_kChatElemBizTypeRedPacketReceipt = 3;
	public static final int Chat_kChatElemBizTypeText = 0;

	/**
	 * EmojiRes call codes run 0 to 5 and, unlike most groups above, are declared in numeric order.
	 */
	public static final int EmojiRes_kCallFuncGetEmojiResList = 0;

	/**
	 * 获取单条表情数据
	 * {"id":myemo1}
	 */
	public static final int EmojiRes_kCallFuncGetOneEmojiRes = 1;

	/**
	 * 表情点击地上报
	 * {"id":myemo1}
	 */
	public static final int EmojiRes_kCallFuncReportClick = 2;

	/**
	 * 表情曝光率上报
	 * {"id":myemo1}
	 */
	public static final int EmojiRes_kCallFuncReportExplore = 3;

	/**
	 * 设置聊天面板入口类型
	 * {"type":1}
	 */
	public static final int EmojiRes_kCallFuncSetEntranceType = 4;

	/**
	 * GetEmojiResList (0) and this random variant (5) are distinct codes, and 5 is the highest
	 * EmojiRes call.
	 */
	public static final int EmojiRes_kCallFuncRandomGetEmojiResList = 5;

	/**
	 * The only EmojiRes event, at 0.
	 */
	public static final int EmojiRes_kEventEmojiResComplete = 0;

	/**
	 * PrivateChatMembersBiz call codes 0 to 5 come in pairs: Activate 0 and Deactivate 1,
	 * SearchMembers 2 and CancelSearch 3, CanLoadMore 4 and LoadMore 5.
	 */
	public static final int PrivateChatMembersBiz_kCallFuncActivate = 0;

	public static final int PrivateChatMembersBiz_kCallFuncDeactivate = 1;

	public static final int PrivateChatMembersBiz_kCallFuncSearchMembers = 2;

	public static final int PrivateChatMembersBiz_kCallFuncCancelSearch = 3;

	public static final int PrivateChatMembersBiz_kCallFuncCanLoadMore = 4;

	public static final int PrivateChatMembersBiz_kCallFuncLoadMore = 5;

	/**
	 * The group has two events: 0 for the full user list and 1 for the search user list.
	 */
	public static final int PrivateChatMembersBiz_kEventUpdateAllUserList = 0;

	public static final int PrivateChatMembersBiz_kEventUpdateAllSearchUserList = 1;

	// 获取私密聊天会话列表
	public static final int PrivateChatRecord_kCallFuncGetAttendeeHistoryList = 2;

	// 获取name
	public static final int PrivateChatRecord_kCallFuncGetIMUserName = 3;

	//设置私密聊天目标人
	public static final int PrivateChatRecord_kCallFuncSetPrivateChatUserInfo = 0;

	//获取私密聊天目标人
	public static final int PrivateChatRecord_kCallFuncGetPrivateChatUserInfo = 1;

	/**
	 * NeedIMUserInfo (4) and AppendIMUserInfo (5) complete PrivateChatRecord's call codes 0 to 5.
	 * The four declared above them appear in the order 2, 3, 0, 1.
	 */
	public static final int PrivateChatRecord_kCallFuncNeedIMUserInfo = 4;

	public static final int PrivateChatRecord_kCallFuncAppendIMUserInfo = 5;

	/**
	 * PrivateChatRecord events run 0 to 2.
	 */
	public static final int PrivateChatRecord_kEventPrivateChatUserChange = 0;

	public static final int PrivateChatRecord_kEventPrivateChatAttendeeListUpdate = 1;
	/**
	 * The highest PrivateChatRecord event, at 2. A new event would take 3 and also needs adding to
	 * wemeetPrivateChatRecordChatEvent for lint to accept it.
	 */
	public static final int PrivateChatRecord_kEventPrivateChatUserIMInfoUpdate = 2;
}
