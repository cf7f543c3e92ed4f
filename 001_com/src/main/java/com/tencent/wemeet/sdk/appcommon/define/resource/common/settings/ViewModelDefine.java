/*
 * Holds the integer codes that settings screens and their view models pass around: menu item
 * indices, action ids, setting ids, state values and type selectors, grouped by a name prefix such
 * as AISettings_ or ProxySetting_. Each field is a static final int with a constant initializer,
 * so callers compile the number itself into their own code and see a changed value only after
 * recompiling. The nested annotations have no members and SOURCE retention, so nothing checks
 * which ints they mark. Groups reuse the same small numbers, so an int alone does not say which
 * group it comes from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries no state: reading any of its constants uses the inlined number and runs no
 * initialization of this class, and the nested annotations add nothing at run time.
 */
public class ViewModelDefine {
    /**
     * The meeting settings action codes run 0 through 5 with no gap, six in all, so a new one
     * takes 6; the compiler does not tie any of them to wemeetMeetingSettingAction, declared much
     * further down.
     */
    static public final int MeetingSetting_kClickMenuItem = 0;
    static public final int MeetingSetting_kActionUpdateSystemNotificationStates = 1; // update System Notification States
    static public final int MeetingSetting_kActionSelectNewMsgTipItem = 2; // select New Message Tip Item
    static public final int MeetingSetting_kActionCastLearnMoreLink = 3;
    static public final int MeetingSetting_kActionNotificationAlertPositiveClick = 4;
    static public final int MeetingSetting_kActionNotificationAlertNegativeClick = 5;

    /**
     * Start and End are bounds, not menu items: a valid index i satisfies Start < i < End, that is
     * -1 < i < 12, which admits the twelve indices 0 to 11. A loop from Start + 1 up to End - 1
     * therefore visits every item once.
     */
    static public final int Setting_kMenuItemStart = -1;
    static public final int Setting_kMenuItemIndexMeetingSetting = 0;
    static public final int Setting_kMenuItemIndexVideoSetting = 1;
    static public final int Setting_kMenuItemIndexAudioSetting = 2;
    static public final int Setting_kMenuItemIndexRecordSetting = 3;
    static public final int Setting_kMenuItemIndexLabSetting = 4;
    static public final int Setting_kMenuItemIndexVirtualBgSetting = 5;
    static public final int Setting_kMenuItemIndexAccount = 6;
    static public final int Setting_kMenuItemIndexNetworkDetect = 7;
    static public final int Setting_kMenuItemIndexQualityMonitor = 8;
    static public final int Setting_kMenuItemIndexProxySetting = 9;
    static public final int Setting_kMenuItemIndexAboutUsSetting = 10;
    static public final int Setting_kMenuItemIndexShareSetting = 11;
    /**
     * Because indices begin at 0, End also equals the item count, 12, and can size an array with
     * one slot per item; adding an item before it means raising End to keep that true.
     */
    static public final int Setting_kMenuItemEnd = 12;


    /**
     * Loading is 0 and OK is 1, so an int left at its default value reads as loading.
     */
    static public final int Setting_kClickMenuStateLoading = 0;
    static public final int Setting_kClickMenuStateOK = 1;
    /**
     * Report reuses the value 1 of kClickMenuStateOK, so the two can only be told apart by where
     * the value is used; both cannot be case labels of one switch, which rejects duplicate
     * constants.
     */
    static public final int Setting_kClickMenuReport = 1;

    /**
     * Marker only: with no members and RetentionPolicy.SOURCE it is dropped from the class file,
     * and any int is accepted where it appears, including values outside Start..End.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingMenuItemIndex {};

    /**
     * Mobile menu positions run from Start -1 to End 8, leaving eight slots 0 to 7; the Sep
     * entries at 0 and 4 split them into a first group at 1 to 3 and a second at 5 to 7, so
     * inserting an entry shifts every later index and End.
     */
    static public final int Setting_kMenuMobileItemStart = -1;
    static public final int Setting_kMenuMobileItemIndexSep1 = 0;
    static public final int Setting_kMenuMobileItemIndexMeetingSetting = 1;
    static public final int Setting_kMenuMobileItemIndexMeetingBetaLab = 2;
    static public final int Setting_kMenuMobileItemVbg = 3;
    static public final int Setting_kMenuMobileItemIndexSep2 = 4;
    static public final int Setting_kMenuMobileItemIndexMeetingUpdate = 5;
    static public final int Setting_kMenuMobileItemIndexMeetingIdea = 6;
    static public final int Setting_kMenuMobileItemIndexMeetingAboutUs = 7;
    static public final int Setting_kMenuMobileItemEnd = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingMenuItemIndexMobile {};

    /**
     * The settings screen's click action is code 0, the same number as kClickMenuStateLoading,
     * which belongs to a different group.
     */
    static public final int Setting_kClickMenuItem = 0;

    /**
     * Identifies which proxy input changed, in field order address 0, port 1, username 2, password
     * 3; these overlap the proxy type, status, scope, mode and action codes further down, which
     * also start at 0.
     */
    static public final int ProxySetting_kIPAddress = 0;
    static public final int ProxySetting_kPort = 1;
    static public final int ProxySetting_kUsername = 2;
    static public final int ProxySetting_kPassword = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingInputChangeFrom {};

    /**
     * Declares no constants next to it; like every annotation here it only labels ints in source
     * and is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingAction {};

    /**
     * Single-action groups such as this one and kClickItem for network detect below both use 0, so
     * the value is only meaningful alongside the group it belongs to.
     */
    static public final int SettingNetworkProxy_kClickItem = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingNetworkProxyAction {};

    static public final int SettingNetworkDetect_kClickItem = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingNetworkDetectAction {};

    /**
     * AI settings actions run 0 through 38 with no gap, 39 codes in all, so a new one takes 39;
     * kClickItem at 11 sits in the same range even though its name lacks kAction.
     */
    static public final int AISettings_kActionPreviewCamera = 0; // 预览摄像头
    static public final int AISettings_kActionBackgroundBlurSwitch = 1; // 开启/关闭背景虚化
    static public final int AISettings_kActionLowLightSwitch = 2; // 开启/关闭弱光增强
    static public final int AISettings_kActionVideoDenoiseSwitch = 3; // 视频降噪开关
    static public final int AISettings_kActionAudioDenoiseSwitch = 4; // 音频降噪开关
    static public final int AISettings_kActionAudioBWESwitch = 5; // 丢包恢复开关
    static public final int AISettings_kActionAudioSmartSwitch = 6; // 智能美声开关
    static public final int AISettings_kActionSetFaceBeauty = 7; // 设置美颜
    static public final int AISettings_kActionFaceBeautySwitch = 8; // 美颜开关
    static public final int AISettings_kActionFaceBeautySwitchSettings = 9; // 美颜相关开关setting behavior
    static public final int AISettings_kActionMusicModeSwitch = 10; // 音乐模式Switch开关
    static public final int AISettings_kClickItem = 11; // Item 相关的点击
    static public final int AISettings_kActionBackgroundBlurPreview = 12; // 更新背景虚化预览状态。
    static public final int AISettings_kActionPreviewCloudRecordSetting = 13; // 预览时跳转云录制设置页
    static public final int AISettings_kActionUpdateUI = 14; // 更新页面ui状态
    static public final int AISettings_kActionMirrorSwitch = 15; // 镜像的开关
    static public final int AISettings_kActionCenterStageSwitch = 16; // 镜头追踪的开关
    /**
     * kActionSetCameraCenterStageState is 17 here but 7 in the MeetingSettingForMobile group, so a
     * code from one group cannot stand in for the other.
     */
    static public final int AISettings_kActionSetCameraCenterStageState = 17; // 设置摄像头镜头追踪状态
    static public final int AISettings_kActionSetFilterType = 18; // 设置当前滤镜的类型
    static public final int AISettings_kActionSetFilterLevel = 19; // 设置滤镜程度
    static public final int AISettings_kActionSetBeautyItemType = 20; // 设置美颜子项类型
    static public final int AISettings_kActionSetBeautyItemLevel = 21; // 设置美颜等级
    static public final int AISettings_kActionSetPendantType = 22; // 设置饰品类型
    static public final int AISettings_kActionSwitchCamera = 23; // 切换摄像头
    static public final int AISettings_kActionBeautyFilterTotalSwitch = 24;//美颜、滤镜总开关
    static public final int AISettings_kActionBeautyFilterTotalSwitchJoinMeeting = 25;//加入会议美颜滤镜总开关
    static public final int AISettings_kActionBeautyReset = 26;//重置美颜、滤镜
    static public final int AISettings_kActionEnterBeautyFilterSettingPage = 27;//进入美颜页面
    static public final int AISettings_kActionReportBeautyLevelDidChanged = 28;//上报美颜档位变化
    static public final int AISettings_kActionReportFilterLevelDidChanged = 29;//上报滤镜档位变化
    static public final int AISettings_kActionReportJoinMeetingFaceBeauty = 30;//加入会议页面美颜/滤镜设置上报
    static public final int AISettings_kActionReportQuickMeetingFaceBeauty = 31;//快速会议页面美颜/滤镜设置上报
    static public final int AISettings_kActionBeautyPause = 32; //美颜暂停
    static public final int AISettings_kActionSpeakerEnhanceSwitch = 33; // 高清外放开关
    static public final int AISettings_kActionSkipToastNoCameraAccessInMultiWindow = 34; //多窗口模式下不提示无摄像头权限
    static public final int AISettings_kActionBeautyImmersive = 35; //美颜页面沉浸式
    static public final int AISettings_kActionReportPendantTabClick = 36; //饰品tab点击上报
    static public final int AISettings_kActionChangeBeautyTab = 37; //切换美颜页面tab
    /**
     * kActionDrivingModeSwitch at 38 is the highest AI action; SettingsId_kDrivingMode at 51
     * further down is a setting id, a separate number space.
     */
    static public final int AISettings_kActionDrivingModeSwitch = 38; // 开车模式开关

    //beautyItemType
    static public final int AISettings_kBeautyItemTypeNone = 0; //美颜类型为“None”
    /**
     * Beauty item types use 0 for None and 1 to 22 for real items; End 23 is a bound, so a valid
     * item t satisfies None < t < End, which gives 22 types, and End is also the length of an
     * array indexed by type with slot 0 left for None.
     */
    static public final int AISettings_kBeautyItemTypeBeautyNature = 1; //美颜自然
    static public final int AISettings_kBeautyItemTypeWhiteness = 2;//美白
    static public final int AISettings_kBeautyItemTypeRuddy = 3; //红润
    static public final int AISettings_kBeautyItemTypeEyeScale = 4; //大眼
    static public final int AISettings_kBeautyItemTypeFaceSlim = 5; //瘦脸
    static public final int AISettings_kBeautyItemTypeFaceBeauty = 6; //美型
    static public final int AISettings_kBeautyItemTypeFaceV = 7; //V脸
    static public final int AISettings_kBeautyItemTypeChin = 8; //下巴
    static public final int AISettings_kBeautyItemTypeFaceShort = 9; //脸短
    static public final int AISettings_kBeautyItemTypeNoseSlim = 10; //小鼻
    static public final int AISettings_kBeautyItemTypeEyeLighten = 11; //亮眼
    static public final int AISettings_kBeautyItemTypeToothWhiten = 12; //白齿
    static public final int AISettings_kBeautyItemTypeWrinkleRemove = 13; //去皱
    static public final int AISettings_kBeautyItemTypePounchRemove = 14; //去眼袋
    static public final int AISettings_kBeautyItemTypeSmileLinesRemove = 15; //笑肌法令纹
    static public final int AISettings_kBeautyItemTypeForehead = 16; //额头
    static public final int AISettings_kBeautyItemTypeEyeDistance = 17; //眼距
    static public final int AISettings_kBeautyItemTypeEyeAngle = 18; //眼角
    static public final int AISettings_kBeautyItemTypeMouthShape = 19; //嘴型
    static public final int AISettings_kBeautyItemTypeNoseWing = 20; //鼻翼
    static public final int AISettings_kBeautyItemTypeNosePosition = 21; //鼻子位置
    static public final int AISettings_kBeautyItemTypeLipsThickness = 22; //嘴唇厚度
    /**
     * Adding a beauty item means giving it 23 and moving End to 24; code that loops up to End or
     * sizes arrays from it picks up the change once recompiled, because the value is inlined at
     * compile time.
     */
    static public final int AISettings_kBeautyItemTypeEnd = 23; //项目结束

    /**
     * These type numbers overlap the AI settings action codes above, so 7 means
     * kActionSetFaceBeauty as an action but kBeautyItemTypeFaceV as an item type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsBeautyItemType {};

    // AI 相关设置页面的ViewModel 的事件
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsAction {};

    //******************************************同步日历*********************************************
    static public final int MeetingSettingSyncCalendar_kUpdateSwitchStatusByUser = 0; //update switch status by user
    /**
     * Calendar sync actions run 0 (kUpdateSwitchStatusByUser, above) through 4 with no gap.
     */
    static public final int MeetingSettingSyncCalendar_kUpdateSwitchStatusByCheckPermission = 1; //update switch status by check permission
    static public final int MeetingSettingSyncCalendar_kConfirmFunctionUpdate = 2; //update confirm function
    static public final int MeetingSettingSyncCalendar_kUpdateWriteCalendarSelected = 3; //update WriteCalendar selected
    static public final int MeetingSettingSyncCalendar_kUpdateReadCalendarSelected = 4; //update ReadCalendar selected

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingSyncCalendarAction {};



    //******************************************网络检测*********************************************
    static public final int NetworkDisplay_kStateHide = 0; // 显示的状态，隐藏
    /**
     * Display states are ordered from hidden 0 through green 1, yellow 2 and red 3 to disconnected
     * 4, so a test such as state >= kStateBad matches both 3 and 4, and an int left at 0 reads as
     * hidden.
     */
    static public final int NetworkDisplay_kStateGreat = 1; // 显示的状态，绿色
    static public final int NetworkDisplay_kStateNormal = 2; // 显示的状态，黄色
    static public final int NetworkDisplay_kStateBad = 3; // 显示的状态，红色
    static public final int NetworkDisplay_kStateDisconnected = 4; // 显示的状态，已断开

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDisplayDisplayState {};

    //******************************************会议设置*********************************************
    static public final int WebinarMeetingSetting_kSettingFromMembers = 0;
    /**
     * Tells where the webinar meeting setting was opened from: 0 for the members entry, 1 for the
     * more entry.
     */
    static public final int WebinarMeetingSetting_kSettingFromMore = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebinarMeetingSettingSettingFrom {};

    //******************************************网络检测*********************************************
    static public final int NetworkDetector_kActionDetectNetwork = 0; // 触发网络检测

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDetectorAction {};


    /**
     * The ints this annotation names, the MeetingSetting_kAction codes and kClickMenuItem, are
     * declared at the top of the class; the distance does not matter to the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingAction {};

    //******************************************会议设置(for mobile)*********************************************
    static public final int MeetingSettingForMobile_kActionClickItem = 0;
    /**
     * The mobile meeting settings actions run 0 (kActionClickItem, above) to 7;
     * kActionSelectNewMsgTipItem is 5 here but 2 in the MeetingSetting group, so same-named codes
     * in different groups are not interchangeable.
     */
    static public final int MeetingSettingForMobile_kActionUpdateUI = 1;
    static public final int MeetingSettingForMobile_kActionHandleJumpFaceBeauty = 2;
    static public final int MeetingSettingForMobile_kActionSelectRecordAuthorityItem = 3;
    static public final int MeetingSettingForMobile_kActionSelectMembershipItem = 4;
    static public final int MeetingSettingForMobile_kActionSelectNewMsgTipItem = 5;
    static public final int MeetingSettingForMobile_kActionUpdateFrom = 6;
    static public final int MeetingSettingForMobile_kActionSetCameraCenterStageState = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingForMobileAction {};

    //******************************************代理设置*********************************************

    static public final int ProxySetting_kNOProxy = 0 ; //无代理
    /**
     * Proxy types run 0 (kNOProxy, above) to 2; kNOProxy and kProxyModeNone are separate zeros in
     * separate groups, one a type and the other a mode.
     */
    static public final int ProxySetting_kSOCKS5 = 1 ; //SOCKS5
    static public final int ProxySetting_kHttp = 2; //HTTP

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyType {};

    /**
     * Status codes rise in step with opening: 0 not opened, 1 opening, 2 opened, so status <
     * kOpened covers both states in which the proxy is not yet open.
     */
    static public final int ProxySetting_kNotOpened = 0; // 未打开
    static public final int ProxySetting_kOpening = 1; // 正在打开
    static public final int ProxySetting_kOpened = 2; // 已打开

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyStatus {};

    /**
     * Scope 0 applies to all, 1 to media and 2 to non-media, per the comments; these are plain
     * values, not bits, so 1 | 2 gives 3, which is not a scope.
     */
    static public final int ProxySetting_kProxyScopeAll = 0; //所有应用
    static public final int ProxySetting_kProxyScopeMedia = 1; //媒体应用
    static public final int ProxySetting_kProxyScopeNonMedia = 2; //非媒体应用

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyScope {};

    static public final int ProxySetting_kProxyModeNone = 0; //不使用代理
    static public final int ProxySetting_kProxyModeAuto = 1; //使用自动配置代理
    static public final int ProxySetting_kProxyModeManual = 2; //使用手动配置代理

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyMode {};

    /**
     * Proxy setting actions run 0 to 6 with no gap, seven codes, so a new one takes 7; the
     * input-field codes kIPAddress to kPassword near the top are a separate group that also starts
     * at 0.
     */
    static public final int ProxySetting_kActionInit = 0 ; //初始化
    static public final int ProxySetting_kActionProxyTypeChange = 1 ; //代理类型变化
    static public final int ProxySetting_kActionInputChange = 2; //输入变化
    static public final int ProxySetting_kActionOpenProxy = 3; // 开启代理
    static public final int ProxySetting_kActionModeChange = 4; // 代理模式变化
    static public final int ProxySetting_kActionScopeChange = 5; // 代理范围变化
    static public final int ProxySetting_kActionReset = 6; // 重置代理服务器

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingAction {};

    //******************************************质量状态页 UI********************************************
    static public final int SettingQualityTab_kTabGeneral = 0; // 常规
    /**
     * Quality page tabs: 0 general, 1 audio and video.
     */
    static public final int SettingQualityTab_kTabAudioVideo = 1; // 音视频

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingQualityTabTab {};

    //******************************************会中设置项********************************************
    static public final int InMeetingSettingItem_kChatSettingType = 0; // 聊天设置页面跳转
    /**
     * In-meeting items 0 to 2 open other pages, per their comments, while 3 is the join-mute
     * option itself; these ids are separate from SettingsId_kChatSetting 37 and
     * SettingsId_kRecordAuthority 29.
     */
    static public final int InMeetingSettingItem_kMembershipMenuType = 1; // 成员权限页面跳转
    static public final int InMeetingSettingItem_kRecordSettingType = 2; // 录制设置页面跳转
    static public final int InMeetingSettingItem_kMuteOnJoinType = 3; // 仅限我加入时自动静音

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingSettingItemInMeetingSettingItemType {};

    //******************************************个人信息设置********************************************
    // 选取成员的mode
    static public final int PersonalMeetingSetting_kSelectMemberModeInternal = 0; // 内部成员
    /**
     * Member selection modes: 0 (kSelectMemberModeInternal, above) for internal members, 1 and 2
     * for external ones, chosen through another app or by this app.
     */
    static public final int PersonalMeetingSetting_kSelectMemberModeExternalOtherApp = 1; // 外部成员,通过其他app选择
    static public final int PersonalMeetingSetting_kSelectMemberModeExternalOwnApp = 2; // 外部成员,app自行选择

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingSettingSelectMemberMode {};

    // 选取成员的type
    static public final int PersonalMeetingSetting_kSelectMemberTypeHost = 1; // 主持人
    /**
     * Member types start at 1, with no 0, so an int left at its default matches neither host nor
     * normal member.
     */
    static public final int PersonalMeetingSetting_kSelectMemberTypeNormal = 2; // 普通成员

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingSettingSelectMemberType {};

    // 开关id
    static public final int PersonalMeetingSetting_kSwitchIdWaitingRoom = 0; // 等候室开关

    /**
     * Only one switch id is defined, waiting room at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingSettingSwitchId {};

    //******************************************个人信息设置********************************************
    static public final int PersonalMeetingSetting_kActionModify = 1; // 修改
    /**
     * Personal meeting actions run from 1 (kActionModify, above) to 17 with no gap and no code 0,
     * seventeen in all, so a new one takes 18 and an int left at 0 matches none of them.
     */
    static public final int PersonalMeetingSetting_kActionNotifySwitchStateUpdated = 2; // 开关状态更新
    static public final int PersonalMeetingSetting_kActionGetMembershipMenuList = 3; // 获取成员权限菜单列表
    static public final int PersonalMeetingSetting_kActionCopyPersonalMeetingId = 4; // 复制个人会议号
    static public final int PersonalMeetingSetting_kActionRouterToSelectMember = 5; // 跳转选取成员
    static public final int PersonalMeetingSetting_kActionSelectMemberBegin = 6; // 开始选取成员
    static public final int PersonalMeetingSetting_kActionSelectMemberComplete = 7; // 选取成员完成
    static public final int PersonalMeetingSetting_kActionChangePersonalMeetingId = 8; // 修改个人会议号
    static public final int PersonalMeetingSetting_kActionReportMuteByUpperXMan = 9; // 上报主持人/管理员修改的静音设置
    static public final int PersonalMeetingSetting_kActionEditInviteWeworkUser = 10; // 编辑邀请的wework成员
    static public final int PersonalMeetingSetting_kActionUpdateWeworkHostList = 11; // 更新已邀请的wework成员列表
    static public final int PersonalMeetingSetting_kActionWeworkInitSDKError = 12; // wework SDK 初始化失败
    static public final int PersonalMeetingSetting_kActionRouterWatermarkSetting = 13; // 路由到水印设置页面
    static public final int PersonalMeetingSetting_kActionClickWatermarkCheckbox = 14; // 点击了水印选择框
    static public final int PersonalMeetingSetting_kActionOpenMuteOnJoinSelect = 15; // 打开仅限我加入时自动静音
    static public final int PersonalMeetingSetting_kActionMuteOnJoinClick = 16; // 仅限我加入时自动静音点击
    static public final int PersonalMeetingSetting_kActionClickQrCode = 17; // 点击二维码

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingSettingAction {};

    //******************************************预约日历设置模块********************************************
    static public final int SyncCalendarSettingsId_kNone = -1; //SyncCalendarSettingsId_kNone

    /**
     * kNone is -1 so the one real calendar setting id can take 0; a value of -1 marks no setting.
     */
    static public final int SyncCalendarSettingsId_kSyncMeetingFromCalendar = 0; //是否同步日历会议

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSyncCalendarSettingsIdSettingsId {};

    //******************************************日历设置引导模块********************************************
    static public final int CalendarSettingGuide_kClickGrantButton = 0;

    /**
     * Guide actions run 0 to 2: grant button click, close click, and a permission-granted change.
     */
    static public final int CalendarSettingGuide_kClickClose = 1;

    static public final int CalendarSettingGuide_kOnPermissionGrantedChanged = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarSettingGuideAction {};

    //******************************************视频设置********************************************
    static public final int VideoSettingsId_kNone = -1; //VideoSettingsId_kNone
    /**
     * Video setting ids keep -1 for kNone (above) so real ids start at 0 and run to 6, seven in
     * all.
     */
    static public final int VideoSettingsId_kBeautyLevel = 0;
    static public final int VideoSettingsId_kMirrorHoriz = 1; //镜像翻转
    static public final int VideoSettingsId_kVideoHD = 2; //高分辨率视频
    static public final int VideoSettingsId_kLowLight = 3; //弱光增强
    static public final int VideoSettingsId_kVideoDenoise = 4; //降噪
    static public final int VideoSettingsId_kGazeCorrection = 5; //视线矫正
    static public final int VideoSettingsId_kVideoSR = 6; //视频超分

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsIdSettingsId {};

    //******************************************音频设置********************************************
    static public final int AudioSettingsId_kNone = -1; //AudioSettingsId_kNone
    /**
     * Audio setting ids follow the same scheme, kNone -1 above and real ids 0 to 9, ten in all.
     */
    static public final int AudioSettingsId_kLine = 0;
    static public final int AudioSettingsId_kAutoMicVolume = 1; //自动调节麦克风音量
    static public final int AudioSettingsId_kAudioDenoise = 2; //降噪
    static public final int AudioSettingsId_kMusicMode = 3; //音乐模式
    static public final int AudioSettingsId_kMicShortcut = 4; //麦克风音量快捷设置
    static public final int AudioSettingsId_kProfessionalMusicMode = 5; //专业音乐模式
    static public final int AudioSettingsId_kStereoMode = 6; //是否启用立体声
    static public final int AudioSettingsId_kHighFidelityMode = 7; //是否启用高保真模式
    static public final int AudioSettingsId_kEchoCancellationMode = 8; //是否启用回音消除模式
    static public final int AudioSettingsId_kAudioSystemEffect = 9; //是否启用系统音效


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSettingsIdSettingsId {};

    //******************************************视频设置（Mobile）********************************************

    static public final int VideoSettings_kSelectDefaultCamera = 0; // 设置默认摄像头
    /**
     * Mobile video settings actions run 0 (kSelectDefaultCamera, above) to 7; they share numbers
     * with the tile and gallery position types below, which each use only 0 and 1.
     */
    static public final int VideoSettings_kPreviewCamera = 1; // 摄像头的预览
    static public final int VideoSettings_kActionMirrorHorizSwitch = 2; // 翻转摄像头
    static public final int VideoSettings_kActionClickVideoTileSetting = 3; // 视频窗口排序
    static public final int VideoSettings_kActionSetVideoHD = 4; // 设置高清视频
    static public final int VideoSettings_kActionClickGalleryPositionSetting = 5; // 点击展开宫格设置
    static public final int VideoSettings_kActionSetFaceBeauty = 6; // 设置美颜
    static public final int VideoSettings_kActionClickSwitchItem = 7; // 点击开关项目

    static public final int VideoSettings_kVideoTileSettingTypeNormal = 0; // 普通视频窗口排序
    static public final int VideoSettings_kVideoTileSettingTypeHigh = 1; // 高清视频窗口排序


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsVideoTileSettingType {};

    static public final int VideoSettings_kVideoGalleyPositionSettingTypeRight = 0; //来自于右侧的settings
    static public final int VideoSettings_kVideoGalleyPositionSettingTypeTop = 1; //来自于上方的settings

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsVideoGalleyPositionSettingType {};


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsAction {};


    //******************************************虚拟背景********************************************

    static public final int VirtualBgSettings_kBackgroundTypeNull = 0; //虚拟背景类型 null
    /**
     * Background types 0 to 9: 0 for none, 1 for blur only, 2 to 7 for image and video sources,
     * preset, own or network, and 8 and 9 for add and deleted entries.
     */
    static public final int VirtualBgSettings_kBackgroundTypeBlur = 1; //只是虚化
    static public final int VirtualBgSettings_kBackgroundTypeImagePreset = 2; //预置图像
    static public final int VirtualBgSettings_kBackgroundTypeVideoPreset = 3; //预置视频
    static public final int VirtualBgSettings_kBackgroundTypeImage = 4; //背景图片
    static public final int VirtualBgSettings_kBackgroundTypeVideo = 5; //背景视频

    static public final int VirtualBgSettings_kBackgroundTypeImageNetPreset = 6; //背景网络图片
    static public final int VirtualBgSettings_kBackgroundTypeVideoNetPreset = 7; //背景网络视频
    static public final int VirtualBgSettings_kBackgroundTypeAdd = 8; //背景添加
    static public final int VirtualBgSettings_kBackgroundTypeDeleted = 9; //背景删除

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualBgSettingsBackgoundType {};

    //虚拟背景的事件id:

    static public final int VirtualBgSettings_kActionSetBkg = 1; //点击设置背景

    static public final int VirtualBgSettings_kActionRemoveBg = 2; //点击设置不要背景

    static public final int VirtualBgSettings_kActionUploadBg =
            3; //上传背景

    /**
     * Action codes in this block are declared out of numeric order; sorted they are 0 AddNewBkg, 1
     * SetBkg, 2 RemoveBg, 3 UploadBg, 4 MirrorHorizSwitch, 5 ExposureReport, 6 ChromaKeyInfoHover,
     * 7 ChromaKeySwitch, 8 ChromaKeySelectColor, 9 ChromaKeySelectColorStart, 10 ChromaKeyReset,
     * 11 OpenVirtualBackgroundMaterialLibrary and 12 SelectPanel, each used once, so a new code
     * takes 13 and must be checked against the whole block, not the line above it.
     */
    static public final int VirtualBgSettings_kActionSelectPanel = 12; // 选择面板
    static public final int VirtualBgSettings_kActionMirrorHorizSwitch =
            4; //翻转视频
    static public final int VirtualBgSettings_kActionExposureReport = 5; //曝光上报

    /**
     * Add-new-background is code 0, below kActionSetBkg 1 declared first; the background type
     * kBackgroundTypeAdd is 8, a different number space.
     */
    static public final int VirtualBgSettings_kActionAddNewBkg = 0;  //添加新背景

    static public final int VirtualBgSettings_kActionChromaKeySwitch =
            7; // 切换绿幕开关

    static public final int VirtualBgSettings_kActionChromaKeyInfoHover = 6; // chromakey相关信息悬停
    /**
     * The start of a color pick has code 9, one above the color selection itself at 8 declared
     * just after it, so numeric order and declaration order differ here.
     */
    static public final int VirtualBgSettings_kActionChromaKeySelectColorStart = 9; // 选择颜色操作开始
    static public final int VirtualBgSettings_kActionChromaKeySelectColor = 8; // 选择颜色

    static public final int VirtualBgSettings_kActionOpenVirtualBackgroundMaterialLibrary = 11;  // 打开素材库页面

    static public final int VirtualBgSettings_kActionChromaKeyReset = 10; //恢复默认设置

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualBgSettingsAction {};

    //******************************************设置的通用类型********************************************

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingState {};

    //******************************************语言设置********************************************

    //语言选项的点击
    static public final int LanguageSelect_kLanguageItemClick = 0;

    /**
     * Language selection has one action, item click at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSelectAction {};

    //******************************************水印********************************************
    static public final int Watermark_kWatermarkTypeSingleRow = 0; // 单行
    /**
     * Watermark layout: 0 single row, 1 multiple rows; the window types below also use 0 and 1.
     */
    static public final int Watermark_kWatermarkTypeMultipleRows = 1; // 多行

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkType {};

    static public final int Watermark_kWatermarkWndTypeInmeeting = 0; // 水印窗口类型-会议内
    static public final int Watermark_kWatermarkWndTypeFloatSpeaking = 1; // 水印窗口类型-演讲悬浮窗

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkFloatViewType {};

    //******************************************更新开关状态********************************************
    static public final int SettingsId_kMuteWhenJoin = 0; //入会静音
    /**
     * Meeting setting ids run from 0 (kMuteWhenJoin, above) to 51 but skip 4, 5 and 8, giving 49
     * ids; a range check such as 0 <= id <= 51 admits those three unassigned numbers.
     */
    static public final int SettingsId_kAllowUnmuteBySelf = 1; //解除静音
    static public final int SettingsId_kMemberInOutTone = 2; //与会者进出提示音
    static public final int SettingsId_kLockMeeting = 3; //锁定会议
    static public final int SettingsId_kLoginUsersOnly = 6; //只允许已登录用户加入
    static public final int SettingsId_kShareScreenHostOnly = 7; //只允许主持人共享
    static public final int SettingsId_kOpenWaterMark = 9; //开启水印
    static public final int SettingsId_kOpenElapsedTime = 10; //显示经过时间
    static public final int SettingsId_kVoiceActivated = 11; //声音激励
    static public final int SettingsId_kAudioNoiseReduction = 12; //音频降噪
    static public final int SettingsId_kVideoNoiseReduction = 13; //视频降噪
    static public final int SettingsId_kMusicMode = 14; //音乐模式
    static public final int SettingsId_kAudioBWE = 15; //丢包保护
    static public final int SettingsId_kAudioSmart = 16; //智能美声
    static public final int SettingsId_kVideoMirror = 17; //视频镜像
    static public final int SettingsId_kVideoCenterStage = 18; //视频Center Stage（镜头追踪)
    static public final int SettingsId_kLowLight = 19; //弱光增强
    static public final int SettingsId_kPayInfo = 20; //支付信息

    /**
     * From kPayInfo 20 the ids are consecutive up to 51, so the gaps at 4, 5 and 8 are the only
     * holes.
     */
    static public final int SettingsId_kNetworkDetect = 21; //网络检测

    static public final int SettingsId_kFeedback = 22; //意见反馈

    static public final int SettingsId_kFaceBeauty = 23; //美颜

    static public final int SettingsId_kChatAuthority = 24; //聊天

    static public final int SettingsId_kDocUploadOnlyHost = 25; //只允许主持人上传文档

    static public final int SettingsId_kAutoMoveMemberIntoWaitingRoom = 26; //自动将成员转入等候室

    static public final int SettingsId_kFloatMicEnable = 27; //悬浮麦克风开关

    static public final int SettingsId_kHideMeetingCodeAndPassword = 28; //隐藏会议号和密码

    static public final int SettingsId_kRecordAuthority = 29; //录制权限

    static public final int SettingsId_kMembershipLimit = 30; //成员权限

    static public final int SettingsId_kShowBullet = 31;    //显示实时反馈

    static public final int SettingsId_kNewMsgTipType = 32;     //聊天新消息提醒

    static public final int SettingsId_kAudioMode = 33; //音频模式

    static public final int SettingsId_kBandWidthSaving = 34; //带宽节省

    static public final int SettingsId_kExportMembers = 35; //导出与会者

    static public final int SettingsId_kAllowRedPacket = 36; //红包

    static public final int SettingsId_kChatSetting = 37; // 聊天设置

    static public final int SettingsId_kAllowGuestShareScreen = 38; // 是否允许来宾共享

    static public final int SettingsId_kAllowAudienceHandsUp = 39; // 是否允许观众举手

    static public final int SettingsId_kAllowAudienceEmoji = 40; // 是否允许观众表情

    static public final int SettingsId_kAllowAudienceVideo = 41; // 是否允许观众视频

    static public final int  SettingsId_kCloudRecordSetting = 42; // 云录制设置

    static public final int SettingsId_kSpeakerEnhance = 43; // 扬声器高清

    /**
     * kOpenCamera 44, kOpenMic 45 and kSpeaker 46 have counterparts in UserSettingsId below at 0,
     * 1 and 8, so converting between the two groups takes an explicit mapping rather than reusing
     * the number.
     */
    static public final int SettingsId_kOpenCamera = 44; //开启本地摄像头

    static public final int SettingsId_kOpenMic = 45; //开启本地麦克风

    static public final int SettingsId_kSpeaker = 46; //扬声器

    static public final int SettingsId_kShowCaption = 47; //显示字幕

    static public final int SettingsId_kOpenBusinessCard = 48; // 电子名片

    static public final int SettingsId_kAllowAudienceLike = 49; // 是否允许观众点赞

    static public final int  SettingsId_kShareOpenApp = 50; // 允许共享者打开应用

    static public final int  SettingsId_kDrivingMode = 51; // 开车模式

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingsIdAllSettings {};

    //******************************************更新开关状态********************************************
    static public final int UserSettingsId_kNone = -1; // none
    /**
     * User setting ids keep -1 for kNone (above) and run 0 to 35 with no gap, 36 ids, so a new one
     * takes 36.
     */
    static public final int UserSettingsId_kOpenCamera = 0; //开启本地摄像头
    static public final int UserSettingsId_kOpenMic = 1; //开启本地麦克风
    static public final int UserSettingsId_kAutoConnectLoacal = 2; //自动连接
    static public final int UserSettingsId_kAudioMode = 3; // 音频模式
    static public final int UserSettingsId_kOpenWaterMark = 4; //开启水印
    static public final int UserSettingsId_kOpenElapsedTime = 5; //显示经过时间
    static public final int UserSettingsId_kLanguageSelect = 6; //触发语言选择
    static public final int UserSettingsId_kVoiceActivated = 7; //声音激励
    static public final int UserSettingsId_kSpeaker = 8;  //扬声器
    static public final int UserSettingsId_kFloatMicEnable = 9;  //悬浮麦克风
    static public final int UserSettingsId_kBrandIcon = 10; // 是否使用品牌化图标
    static public final int UserSettingsId_kLockScreenDontQuit = 11;
    static public final int UserSettingsId_kShowBullet = 12; //显示实时反馈
    static public final int UserSettingsId_kNewMsgTipType = 13; //新消息提示
    static public final int UserSettingsId_kRecordDirPath = 14; //录制文件路径
    static public final int UserSettingsId_kPush = 15; //推送设置
    static public final int UserSettingsId_kHideNoVideoMeetingUser = 16; //只显示有视频与会者
    static public final int UserSettingsId_kCloudStorageSpace = 17; // 云录制空间
    static public final int UserSettingsId_kBandWidthSaving = 18; // 带宽节省
    static public final int UserSettingsId_kReceiveRightCornerNotification = 19; //接收右下角通知
    static public final int UserSettingsId_kMultiScreen = 20; //扩展到多屏幕
    static public final int UserSettingsId_kLanguageSelectFromBox = 21; // 机顶盒使用的语言切换
    static public final int UserSettingsId_kShowToolbarAlways = 22; // 始终显示工具条
    static public final int UserSettingsId_kSyncCalendar = 23; // 是否同步日历
    static public final int UserSettingsId_kEnableCast = 24; // 是否开启投屏
    static public final int UserSettingsId_kUltrasonicCast = 25; // 超声波投屏
    static public final int UserSettingsId_kRecordLookAngle = 26; // 录制视角
    static public final int UserSettingsId_kEnableVoiceActivatedWnd = 27; // 是否开启声音激励窗口
    static public final int UserSettingsId_kEnableWindowFilter = 28; // 是否开启窗口过滤
    static public final int UserSettingsId_kEnableRemoteControll = 29; // 是否允许被远程控制
    static public final int UserSettingsId_kEnableUltrasonicCast = 30; // 是否开启超声波投屏
    static public final int UserSettingsId_kShareCaptureMode = 31; // 共享捕获的方式
    static public final int UserSettingsId_kShareQualityMode = 32; // 共享质量的方式
    static public final int UserSettingsId_kShareResolutionMode = 33; // 共享分辨率
    static public final int UserSettingsId_kShareFpsLimit = 34; // 共享帧率

    /**
     * Hardware codec sharing, 35, is the highest user setting id.
     */
    static public final int UserSettingsId_kEnableShareHardwareAbility = 35; // 共享硬件编解码能力

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetUserSettingsIdSettingsId {};

    //******************************************************活动汇*****************************************************
    static public final int SettingAnalytics_kOpeAllow = 1;
    static public final int SettingAnalytics_kOpeNotAllow = 2;

    /**
     * Like the others, this annotation is kept only in source and does not restrict the ints it
     * marks to 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingAnalyticsAllowAudienceHandsUp {};
}
