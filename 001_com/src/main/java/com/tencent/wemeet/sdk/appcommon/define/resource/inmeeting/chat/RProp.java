/*
 * Assigns integer property codes to chat screen view models, one block per owner prefix, each
 * block starting at a multiple of 100 above 180000. The blocks run from image preview at 180000,
 * the chat view at 180100, the toolbar at 180200 and the top bar at 180300 through to 180900.
 * Within a block the codes count up by one, so the last two digits give the position in the block;
 * for example, ChattingVm_kScrollToEnd = 180124 is entry 24 of the 180100 block. The nested
 * annotations are kept in source only and carry no members, so nothing here checks that a code
 * belongs to the block of the view model using it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    /**
     * action for WRPropChattingImgPreview
     */
    public static final int ChattingImgPreview_kDownloadProgressCallbackInfo = 180000;
    /**
     * Image preview uses only the first two codes of its block, 180000 and 180001.
     */
    public static final int ChattingImgPreview_kImgPreviewRevokeMsg = 180001;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChattingImgPreviewChattingImgPreview {
    }

    /**
     * action for WRPropChattingVm
     */
    public static final int ChattingVm_kMsgSendShortcut = 180100;
    /**
     * ChattingVm codes run without gaps from 180100 to 180133, and the block has to end before the
     * toolbar base of 180200, so it can hold at most 100 codes.
     */
    public static final int ChattingVm_kInputHeight = 180101;
    public static final int ChattingVm_kInputText = 180102;
    public static final int ChattingVm_kMsgList = 180103;
    public static final int ChattingVm_kPrivateChatUserInfo = 180104;
    public static final int ChattingVm_kChatKeyReady = 180105;
    public static final int ChattingVm_kGetChatKeyTipsState = 180106;
    public static final int ChattingVm_kSingleRedPacketStatusUpdate = 180107;
    public static final int ChattingVm_kUiData = 180108;
    public static final int ChattingVm_kChattingRoomMode = 180109;
    public static final int ChattingVm_kHideInputView = 180110;
    public static final int ChattingVm_kChattingRoomTitle = 180111;
    public static final int ChattingVm_kChattingUnreadMsgShow = 180112;
    public static final int ChattingVm_kUpdatePlusBtnConfig = 180113;
    public static final int ChattingVm_kUpdateChatExtension = 180114;
    public static final int ChattingVm_kShowCameraPreview = 180115;
    public static final int ChattingVm_kUploadProgressCallbackInfo = 180116;
    public static final int ChattingVm_kDownloadProgressCallbackInfo = 180117;
    public static final int ChattingVm_kShowMediaNotAccessible = 180118;
    public static final int ChattingVm_kDisableChatInfoChanged = 180119;
    public static final int ChattingVm_kSecurityTipsUiUpdate = 180120;
    public static final int ChattingVm_kAllowSendImage = 180121;
    public static final int ChattingVm_kFilterMsgList = 180122;
    public static final int ChattingVm_kScrollToMessage = 180123;
    public static final int ChattingVm_kScrollToEnd = 180124;
    public static final int ChattingVm_kWebinarShowSettingsIconTips = 180125;
    public static final int ChattingVm_kFileUIData = 180126;
    public static final int ChattingVm_kFileProgressInfo = 180127;
    public static final int ChattingVm_kFileOperationBtnInfo = 180128;
    public static final int ChattingVm_kUpdateSupportedFileTypesToSend = 180129;
    public static final int ChattingVm_kFilePreviewNavigation = 180130;
    public static final int ChattingVm_kIpadOpenChatScene = 180131;
    public static final int ChattingVm_kShowTopNoticeBtn = 180132;
    /**
     * This is the last ChattingVm code, so the next free one is 180133 + 1 = 180134.
     */
    public static final int ChattingVm_kShowNoticeIconTips = 180133;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChattingVmChattingVm {
    }

    /**
     * action for WRPropChatToolbarVm
     */
    public static final int ChatToolbarVm_kSendImageBtnVisible = 180200;
    public static final int ChatToolbarVm_kImageSavePath = 180201;
    public static final int ChatToolbarVm_kPrivateChatAuthorityInfo = 180202;
    public static final int ChatToolbarVm_kIsDocked = 180203;
    public static final int ChatToolbarVm_kCanDock = 180204;
    public static final int ChatToolbarVm_kDockBtnText = 180205;
    public static final int ChatToolbarVm_kPrivateChatHintVisible = 180206;
    public static final int ChatToolbarVm_kChatReceiverMemberName = 180207;
    public static final int ChatToolbarVm_kCanSendImageStatus = 180208;
    public static final int ChatToolbarVm_kAllowSendImage = 180209;
    public static final int ChatToolbarVm_kPrivateChatHintText = 180210;
    public static final int ChatToolbarVm_kCanShowMeetingNotice = 180211;
    public static final int ChatToolbarVm_kShowRedDotInMore = 180212;
    public static final int ChatToolbarVm_kShowIMSettingTips = 180213;
    public static final int ChatToolbarVm_kSendFileAndImageEntranceInfo = 180214;
    public static final int ChatToolbarVm_kAllowSendFile = 180215;
    /**
     * Suffixes repeat across owners with different codes: ChatToolbarVm_kShowNoticeIconTips is
     * 180216 but ChattingVm_kShowNoticeIconTips is 180133, and kAllowSendImage is 180209 here but
     * 180121 in ChattingVm, so the prefix matters as much as the suffix.
     */
    public static final int ChatToolbarVm_kShowNoticeIconTips = 180216;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatToolbarVmChatToolbarVm {
    }

    /**
     * action for WRPropChatTopbarVm
     */
    public static final int ChatTopbarVm_kTitleText = 180300;
    /**
     * IsDocked is 180301 for the top bar and 180203 for the toolbar, another shared suffix with
     * separate codes.
     */
    public static final int ChatTopbarVm_kIsDocked = 180301;
    public static final int ChatTopbarVm_kDropDownBtnVisible = 180302;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatTopbarVmChatTopbarVm {
    }

    /**
     * action for WRPropChatRecordVm
     */
    public static final int ChatRecordVm_kMsgList = 180400;
    /**
     * Record codes run from 180400 to 180404, and ChatRecordVm_kMsgList at 180400 is distinct from
     * ChattingVm_kMsgList at 180103.
     */
    public static final int ChatRecordVm_kClearMsgList = 180401;
    public static final int ChatRecordVm_kUiData = 180402;
    public static final int ChatRecordVm_kFilePreviewNavigation = 180403;
    public static final int ChatRecordVm_kMsgUpdateFileInfo = 180404;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatRecordVmChatRecordVm {
    }

    /**
     * action for WRPropEmojiChatVm
     */
    public static final int EmojiChatVm_kShowOrHideBulletMsg = 180506;
    /**
     * EmojiChatVm_kShowOrHideBulletMsg = 180506 is declared above this line, out of numeric order.
     * With it, the EmojiChatVm block covers 180500 to 180519 with each value used once, since
     * declaration order does not affect the values.
     */
    public static final int EmojiChatVm_kMsgItem = 180500;
    public static final int EmojiChatVm_kUiData = 180501;
    public static final int EmojiChatVm_kUnfoldState = 180502;
    public static final int EmojiChatVm_kUiVisible = 180503;
    public static final int EmojiChatVm_kWindowVisible = 180504;
    public static final int EmojiChatVm_kUnfoldBreathe = 180505;
    public static final int EmojiChatVm_kChatPanelState = 180507;
    /**
     * EmojiChatVm_kInputText at 180508 and ChattingVm_kInputText at 180102 are separate codes for
     * the same suffix.
     */
    public static final int EmojiChatVm_kInputText = 180508;
    public static final int EmojiChatVm_kPrivateChatAuthorityInfo = 180509;
    public static final int EmojiChatVm_kEnterOrLeaveWaitingRoom = 180510;
    public static final int EmojiChatVm_kPicInPicShow = 180511;
    public static final int EmojiChatVm_kPicInPicUidata = 180512;
    public static final int EmojiChatVm_kPicInPicTips = 180513;
    public static final int EmojiChatVm_kShowQuickReplyEmoji = 180514;
    public static final int EmojiChatVm_kShowTimerIcon = 180515;
    public static final int EmojiChatVm_kUpdateTimerIconTips = 180516;
    public static final int EmojiChatVm_kToolBoxVisible = 180517;
    public static final int EmojiChatVm_kTimerCardVisible = 180518;
    public static final int EmojiChatVm_kShowScreenShareEmoji = 180519;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmojiChatVmEmojiChatVm {
    }

    /**
     * action for WRPropEmojiListVm
     */
    public static final int EmojiListVm_kEmojiList = 180600;


    /**
     * EmojiListVm has a single code, the base of its block, 180600.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmojiListVmEmojiListVm {
    }

    /**
     * action for WRPropPrivateChatMembersVm
     */
    public static final int PrivateChatMembersVm_kUserIndexList = 180700;
    /**
     * Member list codes run from 180700 to 180704, and kPrivateChatUserInfo here is 180701, not
     * ChattingVm's 180104.
     */
    public static final int PrivateChatMembersVm_kPrivateChatUserInfo = 180701;
    public static final int PrivateChatMembersVm_kAuthorityHintText = 180702;
    public static final int PrivateChatMembersVm_kShowWaitingMembers = 180703;
    public static final int PrivateChatMembersVm_kDisableChat = 180704;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatMembersVmPrivateChatMembersVm {
    }

    /**
     * action for WRPropPrivateChatMemberItemVm
     */
    public static final int PrivateChatMemberItemVm_kUserInfo = 180800;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatMemberItemVmPrivateChatMemberItemVm {
    }

    /**
     * action for WRPropPrivateChatAuthorityVm
     */
    public static final int PrivateChatAuthorityVm_kAllowChatList = 180900;
    /**
     * Authority codes start at 180900, the block after the member item block at 180800.
     */
    public static final int PrivateChatAuthorityVm_kHideMenu = 180901;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatAuthorityVmPrivateChatAuthorityVm {
    }

    /**
     * action for WRPropFilePreviewVm
     */
    public static final int FilePreviewVm_kFilePreviewUIData = 180900;


    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropFilePreviewVmFilePreviewVm {
    }

}
