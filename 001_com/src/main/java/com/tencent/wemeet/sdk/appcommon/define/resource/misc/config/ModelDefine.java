/*
 * Holds the int codes that the event bus, post-login config, configuration and router layers
 * exchange: event-bus priorities, call-function ids, event ids and router action ids. Each group
 * of constants is paired with an @IntDef annotation that has SOURCE retention. The allowed values
 * are therefore checked only by lint and the IDE at build time, and nothing of the annotation is
 * kept at runtime. The values are plain ints, so codes in different groups, and several codes
 * inside the event group, share the same number. Only the annotation on a parameter or field says
 * which group a value is meant to come from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static final ints with constant initializers, plus nested annotation types. Java
 * treats such fields as compile-time constants and inlines their values into the code that reads
 * them. Changing a number here takes effect elsewhere only once that code is recompiled.
 */
public class ModelDefine {

    /** event bus priorities */
    public static final int EventBus_kEventBusPriorityEventXXX = 1;
    /**
     * This is the base priority value, 99. The High, Medium and Low levels below are each built by
     * adding kEventBusPriorityEventXXX (1) to the level before them.
     */
    public static final int EventBus_kEventDefaultPriority = 99;
    /**
     * Derived as 1 + 99 = 100. Each level is built from the previous one, so changing
     * kEventBusPriorityEventXXX or the default shifts all three derived levels at once.
     */
    public static final int EventBus_kEventDefaultHighPriority = EventBus_kEventBusPriorityEventXXX + EventBus_kEventDefaultPriority;
    /**
     * Derived as 1 + 100 = 101.
     */
    public static final int EventBus_kEventDefaultMediumPriority = EventBus_kEventBusPriorityEventXXX + EventBus_kEventDefaultHighPriority;
    /**
     * Derived as 1 + 101 = 102. The numbers rise from Default (99) through High (100) and Medium
     * (101) to Low (102).
     */
    public static final int EventBus_kEventDefaultLowPriority = EventBus_kEventBusPriorityEventXXX + EventBus_kEventDefaultMediumPriority;
    /**
     * Allowed priority values are 99, 100, 101 and 102. kEventBusPriorityEventXXX (1) is only the
     * step between levels and is not in this list; it has its own annotation below.
     */
    @IntDef({EventBus_kEventDefaultPriority,
            EventBus_kEventDefaultHighPriority,
            EventBus_kEventDefaultMediumPriority,
            EventBus_kEventDefaultLowPriority})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventPriority {}

    /**
     * Admits only the single value 1.
     */
    @IntDef({EventBus_kEventBusPriorityEventXXX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusPriorityEvent {}

    /**
     * The annotation names two constants that are declared just below it. Java allows this because
     * annotation values must be compile-time constants, and those are resolved at compile time
     * regardless of declaration order.
     */
    @IntDef({EventBus_kCallFuncPublishEvent,
            EventBus_kCallFuncPublishPriorityEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusCallFunc {}
    /**
     * The two call-function ids are 1 and 2, distinct from each other. They are checked against
     * their own annotation, not the event list.
     */
    public static final int EventBus_kCallFuncPublishEvent = 1;
    public static final int EventBus_kCallFuncPublishPriorityEvent = 2;

    /**
     * Allowed event ids. Besides the event constants, the list also names
     * kEventBusPriorityEventXXX and the four priority levels. Their values 1, 99, 100, 101 and 102
     * equal those of kEventBusEventRecoverMeetingState, kEventRequestCameraAccess,
     * kOpenMemberListView, kEventPushToMiniProgram and kEventSetFloatVisableUserList, so lint
     * accepts either name for the same int. The Did and Request immersive ids and the full-screen
     * ids are not named in this list.
     */
    @IntDef({EventBus_kEventBusPriorityEventXXX,
            EventBus_kEventBusEventRecoverMeetingState,
            EventBus_kEventBusEventMeetingWillEnterImmersiveMode,
            EventBus_kEventBusEventMeetingWillLeaveImmersiveMode,
            EventBus_kEventBusEventAccountConflict,
            EventBus_kEventRequestCloseCameraPreview,
            EventBus_kEventRequestOpenCameraPreview,
            EventBus_kEventNotifyParseScheme,
            EventBus_kEventReplaykitStartQuickConf,
            EventBus_kEventReplaykitStartScreenShare,
            EventBus_kEventStopReplaykit,
            EventBus_kEventRestartScreenShare,
            EventBus_kEventVideoRenderMirrorChanged,
            EventBus_kEventReplaykitBlock,
            EventBus_kEventMeetingVideoStopPullVideo,
            EventBus_kEventMeetingVideoRequsetSetBigView,
            EventBus_kEventMeetingInquiryVideoViewExist,
            EventBus_kEventAuthorizeConflict,
            EventBus_kEventStopMemberShare,
            EventBus_kEventAnnotationClose,
            EventBus_kEventWhiteboardReset,
            EventBus_kEventUpdateCooperationToolbar,
            EventBus_kEventWhiteboardRestart,
            EventBus_kEventWhiteboardShowChanged,
            EventBus_kEventAnnotationShowChanged,
            EventBus_kEventCooperationShowChanged,
            EventBus_kEventVideoInfoChanged,
            EventBus_kEventCloseRedPacketGallery,
            EventBus_kEventCloseRedPacketGalleryWithOutIcon,
            EventBus_kEventNotInMeetingAfterPayRedPacket,
            EventBus_kEventStopRecord,
            EventBus_kEventPauseRecord,
            EventBus_kEventWxBindingResult,
            EventBus_kEventRedPacketTicketExpired,
            EventBus_kEventMeetingHostChanged,
            EventBus_kEventHostOnlyClicked,
            EventBus_kEventMeetingRecordAuthoChanged,
            EventBus_kEventScreenShareMenuShareAudioClicked,
            EventBus_kEventSetAudioPluginInstallingAndSharing,
            EventBus_kEventEnableAudioShare,
            EventBus_kEventRequestCloseCamera,
            EventBus_kEventNetworkBreakNotify,
            EventBus_kEventNetworkRefreshNotify,
            EventBus_kEventAllowCooperate,
            EventBus_kEventShowCooperatorName,
            EventBus_kEventShowAudioAppRebootAlert,
            EventBus_kEventRemotePushPermission,
            EventBus_kEventWhiteboardTextStyleChanged,
            EventBus_kEventWhiteboardToolBarChanged,
            EventBus_kEventMeetingDidExitMeetingView,
            EventBus_kEventVideoChromaKeyChanged,
            EventBus_kEventChatRecordDeleteMsg,
            EventBus_kEventRequestDissolveMeeting,
            EventBus_kEventRequestLeaveMeeting,
            EventBus_kEventLiveRecordDeleteRecord,
            EventBus_kEventOpenWechat,
            EventBus_kEventLoginWechat,
            EventBus_kEventWechatBindingComplete,
            EventBus_kEventWechatOpenComplete,
            EventBus_kEventSetEmailResult,
            EventBus_kEventAfterChangePMICode,
            EventBus_kEventCooperationSave,
            EventBus_kEventCooperationPermissionChanged,
            EventBus_kEventCooperationImmersiveModeChanged,
            EventBus_kEventJoinWatchLiveGroup,
            EventBus_kEventLeaveWatchLiveGroup,
            EventBus_kEventWatchLiveDeviceConflict,
            EventBus_kEventLaunchIconRedDotCount,
            EventBus_kEventNotifyParseSchemeUrl,
            EventBus_kEventLeaveBreakoutRoom,
            EventBus_kEventAnnotationWndCreateFailed,
            EventBus_kEventCooperationEntranceShow,
            EventBus_kEventSetScreenZoomScale,
            EventBus_kEventMessageCenterSigInit,
            EventBus_kEventBandWidthPoorCloseCamera,
            EventBus_kEventMeetingDetailUpdataUI,
            EventBus_kEventMeetingSwitchView,
            EventBus_kEventAnnotationToobarItemClick,
            EventBus_kEventHomeNavigationMeetingAction,
            EventBus_kEventCouponShareScheme,
            EventBus_kEventSelectComplete,
            EventBus_kEventBreakoutCountDown,
            EventBus_kEventBreakoutRoomStateUpdated,
            EventBus_kEventCallBreakoutRoomFunction,
            EventBus_kEventDismissMeetingView,
            EventBus_kEventIMBroadcastGroupIDChanged,
            EventBus_kEventDefaultPriority,
            EventBus_kEventCallingTipsClick,
            EventBus_kEventDefaultHighPriority,
            EventBus_kEventDefaultMediumPriority,
            EventBus_kEventDefaultLowPriority,
            EventBus_kOpenMemberListView,
            EventBus_kEventPushToMiniProgram,
            EventBus_kEventSetFloatVisableUserList,
            EventBus_kEventSetFloatSpeakingMode,
            EventBus_kEventSetPresenterVisableUserList,
            EventBus_kEventSetGridLayoutChannelCount,
            EventBus_kEventVideoTwoMemberModeBigViewChanged,
            EventBus_kEventShowInviteMraView,
            EventBus_kEventOnDocsListBack,
            EventBus_kEventOnPageTurnerButtonPressed,
            EventBus_kEventAuthorizeResetPassword,
            EventBus_kEventRequestShowRoomsStopShareAlert,
            EventBus_kEventCancelShareInRooms,
            EventBus_kEventShowScreenShareMenu,
            EventBus_kEventWindowShareViewDetached,
            EventBus_kEventRequestCameraAccess})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusEvent {
    }

    /**
     * Event ids leave 2 through 9 unused; the next id after 1 is 10.
     */
    public static final int EventBus_kEventBusEventRecoverMeetingState = 1; ///< 用于会中状态恢复
    public static final int EventBus_kEventBusEventMeetingWillEnterImmersiveMode = 10; ///< 会议开始进入沉浸模式，内部通知
    public static final int EventBus_kEventBusEventMeetingWillLeaveImmersiveMode = 11; ///< 会议开始退出沉浸模式，内部通知
    /**
     * Has the same value, 10, as kEventBusEventMeetingWillEnterImmersiveMode, and the next line
     * shares 11 with kEventBusEventMeetingWillLeaveImmersiveMode. Any comparison on the int treats
     * each will/did pair as the same event.
     */
    public static final int EventBus_kEventMeetingDidEnterImmersiveMode = 10; ///< 会议已进入沉浸模式
    public static final int EventBus_kEventMeetingDidLeaveImmersiveMode = 11; ///< 会议已退出沉浸模式
    /**
     * The values 12 to 15 are used only by these four immersive and full-screen constants. None of
     * the four appears in the event annotation above.
     */
    public static final int EventBus_kEventMeetingRequestEnterImmersiveMode = 12; ///< 请求进入沉浸模式
    public static final int EventBus_kEventMeetingRequestLeaveImmersiveMode = 13; ///< 请求退出沉浸模式
    public static final int EventBus_kEventMeetingDidEnterFullScreenMode = 14; ///< 会议已进入全屏模式
    public static final int EventBus_kEventMeetingDidLeaveFullScreenMode = 15; ///< 会议已退出全屏模式
    /**
     * From here the ids run consecutively from 16 to 98, with no gaps or repeats across the groups
     * that follow.
     */
    public static final int EventBus_kEventBusEventAccountConflict = 16; ///< 用户在别的设备登录
    public static final int EventBus_kEventRequestCloseCameraPreview = 17; ///< 收到关闭摄像头Preview
    public static final int EventBus_kEventRequestOpenCameraPreview = 18; ///< 收到打开摄像头Preview
    public static final int EventBus_kEventNotifyParseScheme = 19; ///< 通知加入会议的scheme
    public static final int EventBus_kEventReplaykitStartQuickConf = 20; ///< 快速会议开始
    public static final int EventBus_kEventReplaykitStartScreenShare = 21; ///< 开始屏幕共享
    public static final int EventBus_kEventStopReplaykit = 22; ///< 退出屏幕共享
    public static final int EventBus_kEventRestartScreenShare = 23; ///< 重新开始屏幕共享
    public static final int EventBus_kEventVideoRenderMirrorChanged = 24; ///< 通知画面镜像变化
    public static final int EventBus_kEventReplaykitBlock = 25; ///< ReplayKit 被阻止
    public static final int EventBus_kEventMeetingVideoStopPullVideo = 26; ///< 主动关闭或者被关闭视频发送app停止该视频view拉流
    public static final int EventBus_kEventMeetingVideoRequsetSetBigView = 27; ///< 请求把该视频view设置为大图
    public static final int EventBus_kEventMeetingInquiryVideoViewExist = 28; ///< 询问是否存在视频页面
    public static final int EventBus_kEventAuthorizeConflict = 29; ///< 多端授权冲突


    /// 文档分享
    public static final int EventBus_kEventStopMemberShare = 30; ///< 停止他人分享内容
    public static final int EventBus_kEventAnnotationClose = 31;  ///< 停止展示 annotation 页面
    public static final int EventBus_kEventWhiteboardReset = 32;  ///< 白板重置
    public static final int EventBus_kEventUpdateCooperationToolbar = 33;  ///< cooperation view 更新toolbar
    public static final int EventBus_kEventWhiteboardRestart = 34;  ///< 恢复白板相关状态
    public static final int EventBus_kEventWhiteboardShowChanged = 35;  ///< 展示 whiteboard 通知
    public static final int EventBus_kEventAnnotationShowChanged = 36;  ///< annotation 显隐
    public static final int EventBus_kEventCooperationShowChanged = 37;  ///< docouments 显隐
    public static final int EventBus_kEventVideoInfoChanged = 38;  ///< 视频信息变化
    public static final int EventBus_kEventCloseRedPacketGallery = 39;  ///< 关闭红包幸运榜
    public static final int EventBus_kEventCloseRedPacketGalleryWithOutIcon = 40;  ///< 关闭红包幸运榜（不带图标）

    /**
     * 41 to 44 continue directly after the gallery ids, covering red-packet payment, recording and
     * binding results.
     */
    public static final int EventBus_kEventNotInMeetingAfterPayRedPacket = 41; ///< 不在会中时支付了红包
    public static final int EventBus_kEventStopRecord = 42; ///< 停止录制
    public static final int EventBus_kEventPauseRecord = 43; ///< 暂停录制
    public static final int EventBus_kEventWxBindingResult = 44; ///< 微信绑定结果

    public static final int EventBus_kEventRedPacketTicketExpired = 45; ///< 微信红包 ticket 过期
    public static final int EventBus_kEventMeetingHostChanged = 46; ///< 会议的Host发生改变
    public static final int EventBus_kEventHostOnlyClicked = 47; ///< 点击了仅主持人

    public static final int EventBus_kEventMeetingRecordAuthoChanged = 48; ///< 云录制授权变化
    public static final int EventBus_kEventScreenShareMenuShareAudioClicked = 49; ///< 屏幕共享菜单点击了共享声音
    public static final int EventBus_kEventSetAudioPluginInstallingAndSharing = 50; ///< 设置音频插件安装中及共享状态
    public static final int EventBus_kEventEnableAudioShare = 51; ///< 启用共享声音
    public static final int EventBus_kEventRequestCloseCamera = 52; ///< 请求关闭摄像头

    /**
     * 53 to 58 cover network notices, cooperation permissions and alerts, and follow 52 without a
     * gap.
     */
    public static final int EventBus_kEventNetworkBreakNotify = 53;  ///< 弹出网络中断弹窗
    public static final int EventBus_kEventNetworkRefreshNotify = 54;  ///< 网络刷新通知
    public static final int EventBus_kEventAllowCooperate = 55;  ///< 允许协作
    public static final int EventBus_kEventShowCooperatorName = 56;  ///< 展示协作者姓名
    public static final int EventBus_kEventShowAudioAppRebootAlert = 57;  ///< 展示音频APP重启提示
    public static final int EventBus_kEventRemotePushPermission = 58;  ///< 远程推送权限

    public static final int EventBus_kEventWhiteboardTextStyleChanged = 59;  ///< 文本编辑样式发生变化
    public static final int EventBus_kEventWhiteboardToolBarChanged = 60;  ///< 白板工具栏变化

    public static final int EventBus_kEventMeetingDidExitMeetingView = 61; ///< 退出会议界面
    ///< 消息
    public static final int EventBus_kEventChatRecordDeleteMsg = 62; ///< 删除单条消息
    public static final int EventBus_kEventVideoChromaKeyChanged = 63;  ///< 虚拟背景发生变化

    ///< 云录制
    public static final int EventBus_kEventLiveRecordDeleteRecord = 64; ///< 删除直播录制记录
    ///< 请求解散会议
    public static final int EventBus_kEventRequestDissolveMeeting = 65;
    ///< 请求离开会议
    public static final int EventBus_kEventRequestLeaveMeeting = 66;

    /**
     * 67 to 72 are consecutive. Several of these lines carry no description, so the meaning of
     * each id rests only on its name.
     */
    public static final int EventBus_kEventOpenWechat = 67;
    public static final int EventBus_kEventLoginWechat = 68;

    public static final int EventBus_kEventWechatBindingComplete = 69;
    public static final int EventBus_kEventWechatOpenComplete = 70;
    public static final int EventBus_kEventSetEmailResult = 71;
    public static final int EventBus_kEventAfterChangePMICode = 72;   ///修改pmi之后
    public static final int EventBus_kEventCooperationSave = 73; ///协作保存
    public static final int EventBus_kEventCooperationPermissionChanged = 74; ///cooperation permission
    public static final int EventBus_kEventCooperationImmersiveModeChanged = 75;     ///是否为沉浸模式 进入或退出
    public static final int EventBus_kEventJoinWatchLiveGroup = 76;     ///加入观看直播群组
    public static final int EventBus_kEventLeaveWatchLiveGroup = 77;     ///退出观看直播群组
    public static final int EventBus_kEventWatchLiveDeviceConflict = 78;     ///多端登录
    public static final int EventBus_kEventLaunchIconRedDotCount = 79;     ///启动图标红点数

    /**
     * 80 to 89 continue the sequence, covering scheme parsing, breakout rooms, annotation, zoom
     * and view switching.
     */
    public static final int EventBus_kEventNotifyParseSchemeUrl = 80;   ///解析scheme链接
    public static final int EventBus_kEventLeaveBreakoutRoom = 81;   ///要求离开小会议室
    public static final int EventBus_kEventAnnotationWndCreateFailed = 82;   ///批注窗口创建失败
    public static final int EventBus_kEventCooperationEntranceShow = 83;         ///协作入口展示
    public static final int EventBus_kEventSetScreenZoomScale = 84;         ///设置屏幕zoomscale
    public static final int EventBus_kEventMessageCenterSigInit = 85;         ///消息中心初始化
    public static final int EventBus_kEventBandWidthPoorCloseCamera = 86;   ///带宽不足关闭摄像头
    public static final int EventBus_kEventMeetingDetailUpdataUI = 87; ///< 更新会议详情界面
    public static final int EventBus_kEventMeetingSwitchView = 88;   ///切换会议视图
    public static final int EventBus_kEventAnnotationToobarItemClick = 89;   ///批注工具栏按钮点击

    /**
     * 90 to 98 close the consecutive run. After 98 the declaration order stops following numeric
     * order.
     */
    public static final int EventBus_kEventHomeNavigationMeetingAction = 90; ///首页进入的meeting状态响应事件
    public static final int EventBus_kEventCouponShareScheme = 91; ///优惠券分享链接
    public static final int EventBus_kEventSelectComplete = 92; ///选择完成
    public static final int EventBus_kEventBreakoutCountDown = 93; ///小会议室倒计时
    public static final int EventBus_kEventBreakoutRoomStateUpdated = 94; ///小会议室状态
    public static final int EventBus_kEventCallBreakoutRoomFunction = 95; ///调用小会议室功能
    public static final int EventBus_kEventDismissMeetingView = 96; ///会议界面消失
    public static final int EventBus_kEventIMBroadcastGroupIDChanged = 97; ///群组ID改变
    public static final int EventBus_kEventCallingTipsClick = 98; ///点击呼叫提示

    /**
     * 100 and 101 are also the values of kEventDefaultHighPriority and
     * kEventDefaultMediumPriority, and both pairs are listed in the event annotation.
     */
    public static final int EventBus_kOpenMemberListView = 100; ///< 打开参会人列表
    public static final int EventBus_kEventPushToMiniProgram = 101; ///< 推送到微信小程序

    /**
     * This id is declared after 100 and 101 although its value is 99. That value equals
     * kEventDefaultPriority.
     */
    public static final int EventBus_kEventRequestCameraAccess = 99; ///< 请求访问摄像头
    /**
     * 102 equals kEventDefaultLowPriority. From here the ids run 102 to 107 without gaps.
     */
    public static final int EventBus_kEventSetFloatVisableUserList = 102; ///< 设置需要在视频渲染的用户（批量）
    public static final int EventBus_kEventSetFloatSpeakingMode = 103; ///< 设置为speaking模式
    public static final int EventBus_kEventSetPresenterVisableUserList = 104; ///< 设置presenter的用户（批量）
    public static final int EventBus_kEventSetGridLayoutChannelCount = 105; ///< 设置宫格模式下的通道数
    public static final int EventBus_kEventVideoTwoMemberModeBigViewChanged = 106; ///< 两人模式大画面变化
    public static final int EventBus_kEventShowInviteMraView = 107; ///< 展示邀请 MRA 页面

    /**
     * 108 to 110 follow on directly from 107.
     */
    public static final int EventBus_kEventOnDocsListBack = 108; ///< 文档列表返回
    public static final int EventBus_kEventOnPageTurnerButtonPressed = 109; ///< 点击了翻页按钮
    public static final int EventBus_kEventAuthorizeResetPassword = 110; ///授权重置密码

    public static final int EventBus_kEventRequestShowRoomsStopShareAlert = 111; ///小会议室弹出停止共享弹窗
    public static final int EventBus_kEventCancelShareInRooms = 112; ///小会议室取消共享

    public static final int EventBus_kEventShowScreenShareMenu = 113; ///show screen share menu

    /**
     * 114 is the highest event id in the class. A new event needs a value not already taken by an
     * event or a priority constant.
     */
    public static final int EventBus_kEventWindowShareViewDetached = 114; ///窗口共享视图游离

    /** post login config */
    public static final int PostLoginConfig_kEventQueryMainUIStyleCompleted = 1;
    /**
     * Post-login config has one event id and one call-function id, both 1. The two are kept apart
     * only by their separate annotations.
     */
    @IntDef({PostLoginConfig_kEventQueryMainUIStyleCompleted})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPostLoginConfigEvent {
    }

    public static final int PostLoginConfig_kCallFuncQueryMainUIStyle = 1;
    @IntDef({PostLoginConfig_kCallFuncQueryMainUIStyle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPostLoginConfigAction {
    }

    /** configuration */
    public static final int Configuration_kCallFuncGetCommonConfiguration = 1;
    /**
     * The configuration call-function ids run from 1 to 5. The first is declared above this
     * annotation and the other four after it.
     */
    @IntDef({Configuration_kCallFuncGetCommonConfiguration,
            Configuration_kCallFuncUpdateCommonConfiguration,
            Configuration_kCallFuncGetUserConfiguration,
            Configuration_kCallFuncUpdateUserConfiguration,
            Configuration_kCallFuncUpdateAuthorizeInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetConfigurationaction {
    }
    public static final int Configuration_kCallFuncUpdateCommonConfiguration = 2;
    public static final int Configuration_kCallFuncGetUserConfiguration = 3;
    public static final int Configuration_kCallFuncUpdateUserConfiguration = 4;
    public static final int Configuration_kCallFuncUpdateAuthorizeInfo = 5;

    /** router */
    @IntDef({Router_kActionShowDeviceConflictAlert, Router_kActionShowBeakupAlert, Router_kActionJoinMeeting,
            Router_kActionShowSecurityTipsAlert, Router_kActionShowUserPaswordChangeAlert, Router_kActionUserListSlideTop,
            Router_kActionShowScheduleShareView, Router_kActionShowUserViolationLogoutAlert, Router_kActionShowUserDeleted})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRouterAction {}
    /**
     * The router action ids start at 0, unlike the other groups in this class, which start at 1.
     * They run to 8 without gaps.
     */
    public static final int Router_kActionShowDeviceConflictAlert = 0;
    public static final int Router_kActionShowBeakupAlert = 1;
    public static final int Router_kActionJoinMeeting = 2;
    public static final int Router_kActionShowSecurityTipsAlert = 3;
    public static final int Router_kActionShowUserPaswordChangeAlert = 4;
    public static final int Router_kActionUserListSlideTop = 5;
    public static final int Router_kActionShowScheduleShareView = 6;
    public static final int Router_kActionShowUserViolationLogoutAlert = 7;
    public static final int Router_kActionShowUserDeleted = 8;
}
