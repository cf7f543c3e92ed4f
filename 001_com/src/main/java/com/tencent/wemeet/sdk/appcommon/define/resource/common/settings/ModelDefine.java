package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wemeet Shared Resource Model
 *
 * Easy refactor with CTRL+SHIFT+R
 */
public class ModelDefine {
    // Call API
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingsMeetingSettingsCallFunc {}
    // 空
    public static final int MeetingSettings_kCallNone = 0;
    // 获取会议设置
    public static final int MeetingSettings_kCallGetCurSettings = 1;
    // 获取会议时长开关
    public static final int MeetingSettings_kCallGetElapsedTimeEnable = 11;
    // 获取气泡开关
    public static final int MeetingSettings_kCallGetNewMsgBulletEnable = 16;
    // 获取消息弹窗开关
    public static final int MeetingSettings_kCallGetNewMsgPopEnable = 18;
    // 获取显示气泡开关
    public static final int MeetingSettings_kCallGetShowBulletEnable = 14;
    // 获取始终显示工具栏开关
    public static final int MeetingSettings_kCallGetShowToolbarAlwaysSwitch = 21;
    // 判断始终显示工具栏开关是否显示
    public static final int MeetingSettings_kCallFuncGetShowToolbarSwitchVisible = 22;
    // 获取Xcast提示开关
    public static final int MeetingSettings_kCallFuncGetXcastTipsEnable = 8;
    // 获取VideoTile设置
    public static final int MeetingSettings_kCallFuncGetVideoTileSetting = 29;
    // 设置全员静音
    public static final int MeetingSettings_kCallSetAudioMuteAll = 2;
    // 设置新成员加入时静音
    public static final int MeetingSettings_kCallSetAudioMuteOnJoin = 3;
    // 设置超过指定人数入会时静音
    public static final int MeetingSettings_kCallSetAudioMuteOnUpperXManJoin = 4;
    // 设置是否允许成员自行解除静音
    public static final int MeetingSettings_kCallSetAudioAllowUnmuteBySelf = 5;
    // 设置全员静音并允许成员自行解除静音
    public static final int MeetingSettings_kCallSetAudioMuteAllAndAllowUnmuteBySelf = 7;
    // 设置是否允许设备锁定时会议不中断
    public static final int MeetingSettings_kCallSetLockScreenDontQuitEnable = 19;
    // 设置与会者出入会播放提示音
    public static final int MeetingSettings_kCallSetPlayMemberInOutTone = 6;
    // 设置是否锁定会议
    public static final int MeetingSettings_kCallFuncLockMeeting = 10;
    // 设置是否显示水印
    public static final int MeetingSettings_kCallSetWatermark = 9;
    // 设置会议时长开关
    public static final int MeetingSettings_kCallSetElapsedTimeEnable = 12;
    // 设置会议语言
    public static final int MeetingSettings_kCallSetLanguage = 23;
    // 设置始终显示工具栏
    public static final int MeetingSettings_kCallSetShowToolbarAlways = 20;
    // 设置气泡开关
    public static final int MeetingSettings_kCallSetShowBulletEnable = 13;
    // 设置消息气泡
    public static final int MeetingSettings_kCallSetNewMsgBulletEnable = 15;
    // 设置新消息弹窗开关
    public static final int MeetingSettings_kCallSetNewMsgPopEnable = 17;
    // 设置是否开启麦克风浮标
    public static final int MeetingSettings_kCallFuncSetFloatMicEnable = 30;
    // 设置谁能参加聊天
    public static final int MeetingSettings_kCallFuncSetAllowChatPolicy = 25;
    // 设置共享屏幕仅主持人
    public static final int MeetingSettings_kCallFuncShareScreenHostOnly = 27;
    // 设置是否允许与会者举手
    public static final int MeetingSettings_kCallFuncSetAllowAttendeeHandsUp = 59;
    // 设置发言时可开启视频
    public static final int MeetingSettings_kCallFuncSpeakerCanVideo = 58;
    // 判断投屏设置是否显示
    public static final int MeetingSettings_kCallFuncGetCastSettingVisible = 57;
    // 获取是否显示投屏标志
    public static final int MeetingSettings_kCallFuncGetCastIconShow = 56;
    // 设置是否显示投屏标志
    public static final int MeetingSettings_kCallFuncSetCastIconShow = 55;
    // 获取是否展示合作伙伴名称
    public static final int MeetingSettings_kCallFuncCallGetCooperationNameShow = 54;
    // 设置是否允许展示合作伙伴名称
    public static final int MeetingSettings_kCallFuncCallSetCooperationNameShow = 53;
    // 获取其他协作权限开关
    public static final int MeetingSettings_kCallFuncCallGetOtherCooperationAllow = 52;
    // 设置其他协作权限开关
    public static final int MeetingSettings_kCallFuncCallSetOtherCooperationAllow = 51;
    // 画廊视角位置
    public static final int MeetingSettings_kCallFuncGetGalleryPosition = 50;
    // 设置画廊视角位置
    public static final int MeetingSettings_kCallFuncSetGalleryPosition = 49;
    // 获取画廊视角格子最大数目
    public static final int MeetingSettings_kCallFuncGetGridMaxCount = 48;
    // 设置画廊视角格子最大数目
    public static final int MeetingSettings_kCallFuncSetGridMaxCount = 47;
    // 打开多画面功能
    public static final int MeetingSettings_kCallFuncSetMultiScreenEnable = 46;
    // 判断打开多画面功能开关是否显示
    public static final int MeetingSettings_kCallFuncGetMultiScreenSwitchVisible = 44;
    // 获取是否打开多画面
    public static final int MeetingSettings_kCallFuncGetMultiScreenEnable = 45;
    // 获取邀请人数上限
    public static final int MeetingSettings_kCallFuncCallGetInviteCountLimit = 43;
    // 清除邀请新提示
    public static final int MeetingSettings_kCallFuncCallClearInviteNewTipVisible = 42;
    // 判断邀请框显示
    public static final int MeetingSettings_kCallFuncCallGetInviteFrameVisible = 41;
    // 设置是否允许发送红包
    public static final int MeetingSettings_kCallFuncCallSetAllowSendRedPackets = 40;
    // 设置成员人数上限
    public static final int MeetingSettings_kCallFuncCallSetMembershipLimit = 39;
    // 查询是否可修改会议记录权限
    public static final int MeetingSettings_kCallFuncQueryMeetingRecordAutho = 38;
    // 修改会议录制状态
    public static final int MeetingSettings_kCallFuncModifyConfRecordStatus = 37;
    // 设置是否隐藏会议号密码
    public static final int MeetingSettings_kCallFuncCallSetHideMeetingCodePassword = 36;
    // 设置是否显示品牌标志
    public static final int MeetingSettings_kCallFuncSetBrandIconVisible = 35;
    // 判断品牌标志是否显示
    public static final int MeetingSettings_kCallFuncGetBrandIconVisible = 34;
    // 判断品牌标志开关是否显示
    public static final int MeetingSettings_kCallFuncGetBrandIconSwitchVisible = 33;
    // 判断麦克风浮标开关是否显示
    public static final int MeetingSettings_kCallFuncGetFloatMicSettingSwitchVisiable = 32;
    // 获取是否开启麦克风浮标
    public static final int MeetingSettings_kCallFuncGetFloatMicEnable = 31;
    // 自动将入会成员移入等候室
    public static final int MeetingSettings_kCallFuncAutoMoveMemberIntoWaitingRoom = 28;
    // 设置是否仅允许登录用户入会
    public static final int MeetingSettings_kCallFuncLoginUsersOnly = 24;
    // 设置与主持人聊天权限
    public static final int MeetingSettings_kCallFuncSetAllowChatHostPolicy = 26;
    // 通知实践中心完成了任务
    public static final int MeetingSettings_kCallFuncNotifyPracticeCenterTaskCompleted = 63;
    // 云录制设置返回
    public static final int MeetingSettings_kCallFuncRecordSettingBack = 61;
    // 云录制设置关闭
    public static final int MeetingSettings_kCallFuncRecordSettingClose = 62;
    // 是否允许表情
    public static final int MeetingSettings_kCallFuncAllowEmoji = 60;
    // 设置聊天开关
    public static final int MeetingSettings_kCallFuncSettingChatEnable = 64;
    // 设置聊天开关锁定
    public static final int MeetingSettings_kCallFuncSettingChatSwitchLockEnable = 65;
    // 保存会上设置静音参数
    public static final int MeetingSettings_kCallFuncSaveMuteOnJoinData = 66;
    // 获取会上设置静音参数
    public static final int MeetingSettings_kCallFuncGetMuteOnJoinData = 67;
    // 设置是否允许与会者点赞
    public static final int MeetingSettings_kCallFuncSetAllowAttendeeGiveLike = 68;
    // 设置是否允许共享OpenApp应用
    public static final int MeetingSettings_kCallFuncSetAllowShareOpenApp = 69;
    // 获取主持人密钥开关
    public static final int MeetingSettings_kCallFuncGetHostKeyEnable = 70;
    // 隐藏与会者信息开关
    public static final int MeetingSettings_kCallFuncGetHideAttendeeUserInfoEnable = 71;
    // 是否显示导入日历组件
    public static final int MeetingSettings_kCallFuncGetSyncCalendarSettingVisible = 72;
    // 会议界面设置更新
    public static final int MeetingSettings_kCallFuncUpdateMeetingSettings = 73;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingsMeetingSettingsEvent {}
    // 通知设置项更新
    public static final int MeetingSettings_kEventSettingsUpdate = 0;
    // 通知被主持人解除静音
    public static final int MeetingSettings_kEventUnmuteByHost = 1;
    // 通知会议时间开关更新
    public static final int MeetingSettings_kEventElapsedTimeEnableChanged = 2;
    // 通知会议设置完成
    public static final int MeetingSettings_kEventSetMeetingSettingsComplete = 3;
    // 麦克风浮标开关更新
    public static final int MeetingSettings_kEventFloatMicEnableUpdate = 4;
    // 判断是否显示麦克风浮标开关更新
    public static final int MeetingSettings_kEventFloatMicSettingSwitchVisiableChanged = 5;
    // 判断是否显示品牌logo状态更新
    public static final int MeetingSettings_kEventBrandIconVisible = 6;
    // 云录制按钮状态变更
    public static final int MeetingSettings_kEventConfRecordStatusChanged = 7;
    // 展示气泡开关变化
    public static final int MeetingSettings_kEventShowBulletEnableChanged = 8;
    // 新消息气泡开关变化
    public static final int MeetingSettings_kEventNewMsgBulletEnableChanged = 9;
    // 弹窗推送开关变化
    public static final int MeetingSettings_kEventNewMsgPopEnableChanged = 10;
    // 云录制结果推送
    public static final int MeetingSettings_kEventRecordPushReceived = 11;
    // 多画面开关状态更新
    public static final int MeetingSettings_kEventMultiScreenEnable = 12;
    // 设置画廊视角格子大小变化
    public static final int MeetingSettings_kEventVideoGridMaxNumChanged = 13;
    // 设置画廊视角位置变化
    public static final int MeetingSettings_kEventGalleryPositionTypeChanged = 14;
    // 设置始终显示工具栏
    public static final int MeetingSettings_kEventSetShowToolbarAlways = 15;
    // 投屏标志显示状态变化
    public static final int MeetingSettings_kEventCastIconVisibilityChanged = 16;
    // 投屏设置显示状态变化
    public static final int MeetingSettings_kEventCastSettingVisibilityChanged = 17;
    // 云录制设置返回
    public static final int MeetingSettings_kEventRecordSettingBack = 19;
    // 云录制设置关闭
    public static final int MeetingSettings_kEventRecordSettingClose = 20;
    // 设置共享屏幕仅主持人
    public static final int MeetingSettings_kEventShareScreenHostOnly = 18;
    // 任务完成
    public static final int MeetingSettings_kEventPracticeCenterTaskCompleted = 21;

    // MobileMultiWindow Call Function
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMobileMultiWindowCallFunc {}
        // 获取当前布局类型
    public static final int MobileMultiWindow_kCallFuncGetLayoutType = 0;
        // 设置当前布局信息
    public static final int MobileMultiWindow_kCallFuncSetLayoutInfo = 1;
        // 获取当前App是否是横屏
    public static final int MobileMultiWindow_kCallFuncGetIsLandscape = 2;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMobileMultiWindowEvent {}
        // 布局类型改变
    public static final int MobileMultiWindow_kEventLayoutTypeChanged = 0;

    // Language Setting Call Function
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSettingCallFunc {}
        // 应用切换语言
    public static final int LanguageSetting_kCallFuncSetLanguage = 0;
        // 获取当前应用语言
    public static final int LanguageSetting_kCallFuncGetCurrentLanguage = 1;
        // 获取当前语言的描述
    public static final int LanguageSetting_kCallFuncGetCurrentLanguageDesc = 2;
        // 获取指定项目语言的描述
    public static final int LanguageSetting_kCallFuncGetLanguageDesc = 3;
        // 获取当前支持的项目语言
    public static final int LanguageSetting_kCallFuncGetLanguageList = 4;
        // 设置Xmpp头部语言
    public static final int LanguageSetting_kCallFuncSetXmppHeaderLanguage = 5;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSettingEvent {}
        // 应用刚切换语言
    public static final int LanguageSetting_kEventLanguageChanged = 0;

    // Network Quality State
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQualityMonitorNetworkQualityState {}
        // 不佳
    public static final int QualityMonitor_kNetworkQualityStateBad = 1;
        // 波动
    public static final int QualityMonitor_kNetworkQualityStateFluctuating = 2;
        // 良好
    public static final int QualityMonitor_kNetworkQualityStateGood = 3;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQualityMonitorQualityMonitorEvent {}
        // 更新网络质量信息
    public static final int QualityMonitor_kEventQualityDataUpdate = 0;
        // 网络检测结果
    public static final int QualityMonitor_kEventXcastNetworkDetectResult = 1;
        // 网络质量状态变化
    public static final int QualityMonitor_kEventNetworkQualityStateChanged = 2;

    // Quality Monitor Call Function
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQualityMonitorQualityMonitorCallFunc {}
        // 获取网络质量信息
    public static final int QualityMonitor_kCallFuncGetQualityData = 0;
        // 获取历史网络质量信息
    public static final int QualityMonitor_kCallFuncGetHistoryQualityData = 1;
        // 开始Xcast网络探测
    public static final int QualityMonitor_kCallFuncStartXcastNetworkDetect = 2;
        // 停止Xcast网络探测
    public static final int QualityMonitor_kCallFuncStopXcastNetworkDetect = 3;
        // Log Performance Data
    public static final int QualityMonitor_kCallFuncLogPerformanceData = 4;
        // 设置是否需要网络质量监控
    public static final int QualityMonitor_kCallFuncSetNetworkQualityStateMonitorEnabled = 5;
        // 获取最新的网络质量
    public static final int QualityMonitor_kCallFuncGetNetworkQualityState = 6;

    // Meeting Traffic Scene Call Function
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingTrafficSceneCallFunc {}
        // 设置是否开启流量节省
    public static final int MeetingTrafficScene_kCallFuncEnableBandWidthSaving = 0;
        // 获取是否开启流量节省
    public static final int MeetingTrafficScene_kCallFuncGetBandWidthSaving = 1;

    // 代理类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyProxyConfigType {}
        // 当前代理
    public static final int Proxy_kProxyCurrent = 0;
        // user 用户代理
    public static final int Proxy_kProxyUser = 1;
        // global 全局代理
    public static final int Proxy_kProxyGlobal = 2;

    // 画廊视角位置
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingsGalleryPositionType {}
        // 右侧显示
    public static final int MeetingSettings_kGalleryPositionTypeRight = 0;
        // 上方显示
    public static final int MeetingSettings_kGalleryPositionTypeTop = 1;

    // Personal Meeting Message Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageEvent {}
        // 查询 PMI 信息
    public static final int PersonalMeetingMessage_kEventQueryPmiInfo = 0;
        // PMI 信息更新
    public static final int PersonalMeetingMessage_kEventPmiInfoUpdate = 1;

    // Call Function
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageCallFunc {}
        // 查询 PMI 信息
    public static final int PersonalMeetingMessage_kCallFuncQueryPmiInfo = 0;
        // PMI 信息更新
    public static final int PersonalMeetingMessage_kCallFuncPmiInfoUpdate = 1;

}
