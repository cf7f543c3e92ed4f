/*
 * Defines int codes for video-related view model actions, menu items, layout types and states,
 * with each group preceded by a source-retained marker annotation. Unlike the property ids in the
 * video RProp class, these numbers restart in every group at 0 or 1, so the same value recurs
 * across groups. For example, Swap is 0 for SmallVideo and VideoTwoMembers but 1 for Video. A code
 * therefore has meaning only together with its group, and nothing in the int type records which
 * group an int came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFloatingListViewAction {}
    /**
     * Floating list actions run from 0 to 4. They share only the VideoFloatingListView prefix with
     * the floating list property ids, which sit at 370700 and above.
     */
    public static final int VideoFloatingListView_kActionEnableImmersiveTimer = 0;
    public static final int VideoFloatingListView_kActionLeaveImmersiveMode = 1;
    public static final int VideoFloatingListView_kActionShowHideMoreVideos = 2;
    public static final int VideoFloatingListView_kActionShowHideOnlySpeaker = 3;
    public static final int VideoFloatingListView_kActionPullVisibleVideos = 4;

    /**
     * Hide-no-video actions run from 0 to 3 without gaps, and source retention keeps this marker
     * out of the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideNoVideoMeetingUserAction {}
    /**
     * 点击无视频成员更多按钮
     */
    public static final int HideNoVideoMeetingUser_kActionHideNoVideoMeetingUserMoreClick = 0;

    /**
     * 点击只看无视频成员按钮
     */
    public static final int HideNoVideoMeetingUser_kActionShowNoVideoMembersClick = 1;
    /**
     * 点击只看所有成员按钮
     */
    public static final int HideNoVideoMeetingUser_kActionShowAllMembersCilck = 2;
    /**
     * 请求进入沉浸页
     */
    public static final int HideNoVideoMeetingUser_kActionRequestEnterImmersiveMode = 3;
    /**
     * The loading group has a single action code, 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoLoadingAction {}
    /**
     * 设置本端信息
     */
    public static final int VideoLoading_kActionSetSelfInfo = 0;
    /**
     * SmallVideo and VideoTwoMembers both use 0 for swap, while Video_kActionSwap is 1, so swap
     * codes cannot be exchanged across groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSmallVideoAction {}
    /**
     * 当前小视窗视频和主视频交换
     */
    public static final int SmallVideo_kActionSwap = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoTwoMembersAction {}
    /**
     * 交换双大画面视频
     */
    public static final int VideoTwoMembers_kActionSwap = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoConnectMenuTitleType {}
    /**
     * Title types run from 0 to 2, with 0 as the none value.
     */
    public static final int VideoConnectMenu_kNone = 0;
    public static final int VideoConnectMenu_kSelectCamera = 1;
    public static final int VideoConnectMenu_kVbkCfg = 2;
    /**
     * The fixed menu items take 0 to 2, and the custom start value is one more than the highest of
     * them. Any value from 3 upward therefore stays clear of the click, video and virtual
     * background entries.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoConnectMenuMenuItem {}
    /**
     * 菜单项点击事件
     */
    public static final int VideoConnectMenu_kMenuItemClick = 0;
    /**
     * 视频配置
     */
    public static final int VideoConnectMenu_kMenuItemVideoCfg = 1;
    /**
     * 虚拟背景
     */
    public static final int VideoConnectMenu_kMenuItemVbkCfg = 2;
    /**
     * 自定义条目起始值
     */
    public static final int VideoConnectMenu_kMenuItemCustomStart = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoConnectMenuAction {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemSmallVideoBorderType {}
    /**
     * Border types run from 0 to 2 in their own range. The item types that follow also start at 0,
     * so a float border type of 1 and a tile item type of 1 are the same int.
     */
    public static final int VideoItem_kVideoBorderTypeNormal = 0;
    public static final int VideoItem_kVideoBorderTypeFloat = 1;
    public static final int VideoItem_kVideoBorderTypeFloatVoiceActivate = 2;
    /**
     * Item types run from 0 to 3 without gaps.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemVideoItemType {}
    /**
     * 普通视频模式
     */
    public static final int VideoItem_kVideoItemTypeNormal = 0;
    /**
     * 平铺视频模式
     */
    public static final int VideoItem_kVideoItemTypeTile = 1;
    /**
     * 大视频模式
     */
    public static final int VideoItem_kVideoItemTypeBigView = 2;
    /**
     * 语音激励模式
     */
    public static final int VideoItem_kVideoItemTypeVoiceActivated = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemState {}
    /**
     * States start at 1, with 1 as none, so an int of 0 matches none of the listed states.
     */
    public static final int VideoItem_kStateNone = 1;
    public static final int VideoItem_kStateInMeeting = 2;
    public static final int VideoItem_kStateLeaveMeeting = 3;
    /**
     * Item actions run from 1 to 6, starting at 1 rather than 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemAction {}
    /**
     * 设置用户实体信息
     */
    public static final int VideoItem_kActionSetUserInfo = 1;
    /**
     * 设置VideoView类型
     */
    public static final int VideoItem_kActionSetVideoItemType = 2;
    /**
     * 刷新数据源信息
     */
    public static final int VideoItem_kActionUpdateVideoInfo = 3;
    /**
     * 刷新水印尺寸
     */
    public static final int VideoItem_kActionUpdateWatermarkSize = 4;
    /**
     * 打印 iPad 小视频视图高度日志
     */
    public static final int VideoItem_kActionLogIpadSmallVideoViewHeight = 5;
    /**
     * 设置RootView的ID
     */
    public static final int VideoItem_kActionSetVideoItemRootViewID = 6;
    /**
     * The render group has a single action, 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderAction {}
    /**
     * 设置流ID
     */
    public static final int Render_kActionSetStreamId = 1;
    /**
     * Second page types run from 0 to 2, with 0 as hidden.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoMobileSecondPageType {}
    /**
     * 隐藏
     */
    public static final int Video_kMobileSecondPageHidden = 0;
    /**
     * 大小画面
     */
    public static final int Video_kMobileSecondPageBigSmallView = 1;
    /**
     * 宫格视图
     */
    public static final int Video_kMobileSecondPageTile = 2;
    /**
     * Frame types start at 1, so 0 is not one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFrameType {}
    /**
     * 视频帧
     */
    public static final int Video_kFrameTypeVideoFrame = 1;
    /**
     * 视频层
     */
    public static final int Video_kFrameTypeVideolayer = 2;
    /**
     * User levels run from 0 to 2 in the order audio, video, screen.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoUserLevel {}
    /**
     * User级别：音频
     */
    public static final int Video_kUserLevelAudio = 0;
    /**
     * User级别：视频
     */
    public static final int Video_kUserLevelVideo = 1;
    /**
     * User级别：共享
     */
    public static final int Video_kUserLevelScreen = 2;
    /**
     * Video actions run from 1 to 17 without gaps, so a zero code matches no action in this group.
     * The right and top gallery pull buttons take the neighbouring values 11 and 12.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoAction {}
    /**
     * 交换大小视图
     */
    public static final int Video_kActionSwap = 1;
    /**
     * 更新可见视频信息
     */
    public static final int Video_kActionUpdateVisibleVideo = 2;
    /**
     * 切换视频布局模式
     */
    public static final int Video_kActionSwitchVideoMode = 3;
    /**
     * 请求进入沉浸模式
     */
    public static final int Video_kActionRequestEnterImmersiveMode = 4;
    /**
     * 请求离开沉浸模式
     */
    public static final int Video_kActionRequestLeaveImmersiveMode = 5;
    /**
     * 截屏
     */
    public static final int Video_kActionTakeScreenshot = 6;
    /**
     * 点击切屏
     */
    public static final int Video_kActionClickToggleLandscape = 7;
    /**
     * 切屏
     */
    public static final int Video_kActionToggleLandscape = 8;
    /**
     * 重力变化
     */
    public static final int Video_kActionUpdateDeviceOrientation = 9;
    /**
     * 点击大画面锁定按钮
     */
    public static final int Video_kActionClickBigViewLockButton = 10;
    /**
     * 点击边缘画廊右侧展开按钮
     */
    public static final int Video_kActionClickPullButtonInRightGallery = 11;
    /**
     * 点击边缘画廊顶部展开按钮
     */
    public static final int Video_kActionClickPullButtonInTopGallery = 12;
    /**
     * 设置纵向列表宽度
     */
    public static final int Video_kActionSetVerticalListViewWidth = 13;
    /**
     * 设置演讲者布局宽度
     */
    public static final int Video_kActionSetPresenterViewSize = 14;
    /**
     * 设置 Pad 布局模式
     */
    public static final int Video_kActionSetPadVideoLayoutMode = 15;
    /**
     * 设置宫格布局最大展示数量
     */
    public static final int Video_kActionSetGridMaxCount = 16;
    /**
     * 设置线性模式可见成员信息
     */
    public static final int Video_kActionSetLineVisibleUserinfo = 17;
}
