/*
 * Holds the integer ids the chat module's views pass around: which view model to build, which
 * property or action to use on it, and which screen orientation or sender state applies. Each
 * group sits under a source-retention @IntDef. Android lint can reject an int from the wrong group
 * where a parameter or field carries that annotation. After compiling, the annotations are gone
 * and every id is a plain int with no check. Groups reuse numbers, so an id has meaning only
 * together with its group.
 */
package com.tencent.wemeet.module.chat.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ViewModel of chat module
 */
public class ChatViewModelDefine {

    /**
     * Lists all 22 view model type ids, which run without gaps from 1 to 22. Zero is not among
     * them, so a zero type fails the lint check. A new type needs both a constant and an entry
     * here, or lint rejects the new value at annotated call sites. The values 1 to 22 do not meet
     * the property and action groups, which start at 1000. They do clash with the orientation and
     * sender state groups, where 1 and 2 mean portrait and landscape, or visible and permission
     * allowed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({kViewModelChatIcon,
            kViewModelChatTabForSidebar,
            kViewModelChatBroadcastIcon,
            kViewModelChatSendBroadcast,
            kViewModelChattingImagePreview,
            kViewModelChattingMenu,
            kViewModelChattingRecord,
            kViewModelChattingToolbar,
            kViewModelEmojiList,
            kViewModelInMeetingBullet,
            kViewModelPrivateChatMembers,
            kViewModelPrivateChatMemberItem,
            kViewModelChatting,
            kViewModelChattingManualCheckEntrance,
            kViewModelPrivateChatAuthority,
            kViewModelEmojiIcon,
            kViewModelWatchLiveChatReceiver,
            kViewModelWatchLiveChatSender,
            kViewModelMeetingNotice,
            kViewModelChatInLive,
            kViewModelChatFile,
            kViewModelFilePreview
    })
    public @interface ChatViewModelType {
    }

    /**
     * viewModel:聊天图标
     */
    public static final int kViewModelChatIcon = 1;

    /**
     * viewModel:聊天TabLayout
     */
    public static final int kViewModelChatTabForSidebar = 2;

    /**
     * viewModel:广播图标
     */
    public static final int kViewModelChatBroadcastIcon = 3;

    /**
     * 发送广播
     */
    public static final int kViewModelChatSendBroadcast = 4;

    /**
     * 聊天图片预览
     */
    public static final int kViewModelChattingImagePreview = 5;

    /**
     * 聊天菜单
     */
    public static final int kViewModelChattingMenu = 6;

    /**
     * record
     */
    public static final int kViewModelChattingRecord = 7;

    /**
     * 聊天工具条
     */
    public static final int kViewModelChattingToolbar = 8;

    /**
     * 表情列表
     */
    public static final int kViewModelEmojiList = 9;

    /**
     * 发送飘屏表情
     */
    public static final int kViewModelInMeetingBullet = 10;

    /**
     * 私聊与我聊天的成员列表
     */
    public static final int kViewModelPrivateChatMembers = 11;

    /**
     * 私聊成员列表Item
     */
    public static final int kViewModelPrivateChatMemberItem = 12;

    /**
     * 聊天
     */
    public static final int kViewModelChatting = 13;

    /**
     * 私聊以及横屏时聊天页手动选择身份入口
     */
    public static final int kViewModelChattingManualCheckEntrance = 14;

    /**
     * 私聊权限
     */
    public static final int kViewModelPrivateChatAuthority = 15;

    /**
     * 表情按钮
     */
    public static final int kViewModelEmojiIcon = 16;

    /**
     * 观看直播的聊天（接收）
     */
    public static final int kViewModelWatchLiveChatReceiver = 17;

    /**
     * 观看直播的聊天（发送）
     */
    public static final int kViewModelWatchLiveChatSender = 18;


    /**
     * 会议通知
     */
    public static final int kViewModelMeetingNotice = 19;

    /**
     * 直播页聊天
     */
    public static final int kViewModelChatInLive = 20;

    /**
     * 聊天文件
     */
    public static final int kViewModelChatFile = 21;

    /**
     * 预览文件
     */
    public static final int kViewModelFilePreview = 22;


    // region 观看直播的聊天ViewModel-发送

    /**
     * 屏幕方向
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WatchLiveChatSender_kUndefined, WatchLiveChatSender_kPortrait, WatchLiveChatSender_kLandScape})
    public @interface WatchLiveChatSenderOrientation {
    }

    /**
     * 未知屏幕方向
     */
    public static final int WatchLiveChatSender_kUndefined = 0;

    /**
     * 竖屏
     */
    public static final int WatchLiveChatSender_kPortrait = 1;

    /**
     * 横屏
     */
    public static final int WatchLiveChatSender_kLandScape = 2;

    /**
     * 发送框UI状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WatchLiveChatSender_kStateUIHidden, WatchLiveChatSender_kStateUIVisible, WatchLiveChatSender_kStateIMPermissionAllow, WatchLiveChatSender_kStateIMPermissionDeny})
    public @interface WatchLiveChatSenderState {
    }

    /**
     * 发送框状态——隐藏
     */
    public static final int WatchLiveChatSender_kStateUIHidden = 0;

    /**
     * 发送框状态——可见
     */
    public static final int WatchLiveChatSender_kStateUIVisible = 1;

    /**
     * 发送框状态——聊天权限打开
     */
    public static final int WatchLiveChatSender_kStateIMPermissionAllow = 2;

    /**
     * 发送框状态——聊天权限关闭
     */
    public static final int WatchLiveChatSender_kStateIMPermissionDeny = 3;

    // endregion


    /**
     * region 聊天图标ViewModel
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Prop_ChatIconVm_kResultRouteChat, Prop_ChatIconVm_kMsgUnreadCount, Prop_ChatIconVm_kIconEnable, Prop_ChatIconVm_kShowBalloonTips, Prop_ChatIconVm_kMapShowTrailPopover, Prop_ChatIconVm_kToolbarMoreMenuState})
    public @interface PropChatIconVmChatIconVm {
    }

    /**
     * 路由聊天结果
     */
    public static final int Prop_ChatIconVm_kResultRouteChat = 1000;

    /**
     * 消息未读数量
     */
    public static final int Prop_ChatIconVm_kMsgUnreadCount = 1001;

    /**
     * 按钮是否可用
     */
    public static final int Prop_ChatIconVm_kIconEnable = 1002;

    /**
     * 展示气泡弹窗
     */
    public static final int Prop_ChatIconVm_kShowBalloonTips = 1003;

    /**
     * 是否需要展示足迹提示气泡
     */
    public static final int Prop_ChatIconVm_kMapShowTrailPopover = 1004;

    /**
     * 更多菜单状态
     */
    public static final int Prop_ChatIconVm_kToolbarMoreMenuState = 1005;
    // endregion


    /**
     * region 表情图标ViewModel
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(
            {
                    // The emoji icon property ids are not in declaration order: the title is 1001
                    // and the enable flag is 1000, so code must use the names and not assume a
                    // sequence. All four values, 1000 to 1003, also appear in the chat icon
                    // property group above with other meanings. For example, 1000 is the route
                    // chat result there and the enable flag here. Lint tells them apart only where
                    // a parameter or field is annotated with PropEmojiIconVmEmojiIconVm; at
                    // runtime both are the same int.
                    Prop_EmojiIconVm_kEmojiItemTitle,
                    Prop_EmojiIconVm_kIconEnable,
                    Prop_EmojiIconVm_kShowBalloonTips,
                    Prop_EmojiIconVm_kShowEmojiSelectBullet
            }
    )
    public @interface PropEmojiIconVmEmojiIconVm {
    }

    /**
     * 表情标题
     */
    public static final int Prop_EmojiIconVm_kEmojiItemTitle = 1001;

    /**
     * 当前按钮是否可用
     */
    public static final int Prop_EmojiIconVm_kIconEnable = 1000;

    /**
     * 显示气泡弹窗
     */
    public static final int Prop_EmojiIconVm_kShowBalloonTips = 1002;

    /**
     * 显示表情选择气泡弹窗
     */
    public static final int Prop_EmojiIconVm_kShowEmojiSelectBullet = 1003;
    // endregion


    /**
     * region 表情列表Action
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Emoji_kActionClickEmoji, Emoji_kActionHideTips, Emoji_kActionHideAllItemTips})
    public @interface EmojiAction {
    }


    /**
     * 点击表情
     */
    public static final int Emoji_kActionClickEmoji = 1000;

    /**
     * 隐藏提示
     */
    public static final int Emoji_kActionHideTips = 1001;

    /**
     * 隐藏所有item所关联的提示
     */
    public static final int Emoji_kActionHideAllItemTips = 1002;
    // endregion


    /**
     * region 聊天Action
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Chat_kActionRouteChat, Chat_kActionHideTips, Chat_kActionHideAllItemTips, Chat_kActionShowMeetingNotice, Chat_kActionHideTrailPopover, Chat_kActionShowToolbarMoreMenu})
    public @interface ChatAction {
    }


    /**
     * 点击聊天路由
     */
    public static final int Chat_kActionRouteChat = 1000;

    /**
     * 隐藏提示
     */
    public static final int Chat_kActionHideTips = 1001;

    /**
     * 隐藏所有所关联的提示和气泡
     */
    public static final int Chat_kActionHideAllItemTips = 1002;

    /**
     * 显示会议通知
     */
    public static final int Chat_kActionShowMeetingNotice = 1003;
    /**
     * 隐藏足迹提示气泡
     */
    public static final int Chat_kActionHideTrailPopover = 1004;

    /**
     * 显示更多菜单
     */
    public static final int Chat_kActionShowToolbarMoreMenu = 1005;
    // endregion


    /**
     * region 聊天文件ViewModel
     */

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // File operation ids run from 1000 for upload to 1006 for delete, with no gaps, and
            // the trailing comma after the last entry is legal in a Java annotation array. The
            // range 1000 to 1005 also means chat actions, emoji actions and icon properties
            // elsewhere in this class. So 1004 is revoke file here but hide trail popover among
            // the chat actions, and the receiving code must know which group it was given. Adding
            // an operation means adding a constant and listing it in this annotation.
            ChatFile_kOperationTypeUploadFile,
            ChatFile_kOperationTypeStopUploadFile,
            ChatFile_kOperationTypeCancelDownloadFile,
            ChatFile_kOperationTypeDownloadFileToPath,
            ChatFile_kOperationTypeRevokeFile,
            ChatFile_kOperationTypePreviewFile,
            ChatFile_kOperationTypeDeleteFile,
    })
    public @interface ChatFileOperationBtnType {
    }

    /**
     * 操作类型：上传文件
     */
    public static final int ChatFile_kOperationTypeUploadFile = 1000;


    /**
     * 操作类型：停止上传文件
     */
    public static final int ChatFile_kOperationTypeStopUploadFile = 1001;


    /**
     * 操作类型：取消下载文件
     */
    public static final int ChatFile_kOperationTypeCancelDownloadFile = 1002;


    /**
     * 操作类型：下载文件到目标路径
     */
    public static final int ChatFile_kOperationTypeDownloadFileToPath = 1003;


    /**
     * 操作类型：撤回文件
     */
    public static final int ChatFile_kOperationTypeRevokeFile = 1004;


    /**
     * 操作类型：预览文件
     */
    public static final int ChatFile_kOperationTypePreviewFile = 1005;


    /**
     * 操作类型：删除文件
     */
    public static final int ChatFile_kOperationTypeDeleteFile = 1006;
    // endregion

}
