package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screenshare_info_bar;

/**
 * Hover events are sent as a map keyed by the NetworkLevelHoverFields strings, where FromIcon is
 * true for the status list and false for the network detail icon, and HoverFlag is true on enter
 * and false on leave. The ElapsedTime, NetworkLevel, NetworkInfo and UiDataLiveState props each
 * arrive as a map whose keys are the matching Fields strings below; reading a key from the wrong
 * Fields group finds nothing. NetworkLevel is an integer signal level, with 0 to 3 given as the
 * example range, sent alongside a display state. The Visibility keys exist in both the ElapsedTime
 * and NetworkInfo groups, but their text differs, so each must be read from its own map. All
 * NetworkInfo values are preformatted display strings, not numbers, so the UI shows them as given
 * without parsing them.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 网络检测点击事件 void
    public static final int Action_ScreenshareInfoBar_kNetworkCheckClick = 830094; // void 开启网络检测（前端->后台）
    // 悬浮时传递到后台的数据  MapString NetworkLevelHoverFields
    public static final int Action_ScreenshareInfoBar_kMapNetworkLevelHover = 647655; // MapString NetworkLevelHoverFields 把悬浮图标的坐标、图标类型传递到网络检测浮层（前端->后台）
    // 悬浮图标传递的数据类型 Boolean
    public static final String Action_ScreenshareInfoBar_NetworkLevelHoverFields_kBooleanFromIcon = "ScreenshareInfoBarNetworkLevelHoverFields_kBooleanFromIcon"; // Boolean FromIcon 图标类型（true为状态列表，false为网络详情图标） (前端->后台)
    // 悬浮类型  Boolean
    public static final String Action_ScreenshareInfoBar_NetworkLevelHoverFields_kBooleanHoverFlag = "ScreenshareInfoBarNetworkLevelHoverFields_kBooleanHoverFlag"; // Boolean HoverFlag 悬浮的类型（移入true，移出false） (前端->后台)

    /*============= Prop - Common field=====================*/

    // 共享的时间
    public static final int Prop_ScreenshareInfoBar_kMapElapsedTime = 696747; // MapString ElapsedTimeFields 共享的时间
    // 网络信号等级  数据类型 int 共享讲解状态  int
    public static final int Prop_ScreenshareInfoBar_kMapNetworkLevel = 273825; // MapString NetworkLevelFields 共享的networkLevel和是否共享讲解状态isLiveOpen（后台->前台）
    // 网络信息  MapString NetworkInfoFields
    public static final int Prop_ScreenshareInfoBar_kMapNetworkInfo = 751260; // MapString NetworkInfoFields （后台->前台）
    // 网络检测命中状态  检测到收拢状态  bool
    public static final int Prop_ScreenshareInfoBar_kBooleanClickCheckNetwork = 618919; // Boolean Click 是否命中（后台->前台)
    // 记录屏幕共享时点击了那个共享窗口 String
    public static final int Prop_ScreenshareInfoBar_kStringMeetingTitleUpdate = 900902; // String Title （后台->前台）
    // 小程序悬浮到网络图标的开关  bool
    public static final int Prop_ScreenshareInfoBar_kBooleanHoverNetworkInfoStatus = 713416; // Boolean Status 多端开关（前端->后台） 共享网络悬浮标志用（考虑到前端收拢状态）
    // 多端同步当前小程序的状态  MapString
    public static final int Prop_ScreenshareInfoBar_kMapUiDataLiveState = 352306; // MapString UiDataLiveStateFields  多端同步共享主持人的状态（后台->前台）
    // 经过的时间提示 String
    public static final int Prop_ScreenshareInfoBar_kStringElapsedTimeHint = 1041104; // String Hint 经过的时间提示,只有上课模式使用（后台->前台）
    // 经过的时间显示 String
    public static final String Prop_ScreenshareInfoBar_ElapsedTimeFields_kStringTime = "ScreenshareInfoBarElapsedTimeFields_kStringTime"; // String Time 经过的小时和分钟
    // 网络信息 Integer
    public static final String Prop_ScreenshareInfoBar_NetworkLevelFields_kIntegerNetworkLevel = "ScreenshareInfoBarNetworkLevelFields_kIntegerNetworkLevel"; // Integer NetworkLevel 网络信号等级 比如0 - 3个格织式传递
    // 网络展示状态 Integer
    public static final String Prop_ScreenshareInfoBar_NetworkLevelFields_kIntegerNetworkDisplayState = "ScreenshareInfoBarNetworkLevelFields_kIntegerNetworkDisplayState"; // Integer networkDisplayState 网络展示状态
    // 耗时visible
    public static final String Prop_ScreenshareInfoBar_ElapsedTimeFields_kBooleanVisibility = "ScreenshareInfoBarElapsedTimeFields_kBooleanVisibility"; // Boolean visibility 耗时控件是否展示
    // 网络信息visible
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kBooleanVisibility = "ScreenshareInfoBarNetworkInfoFields_kBooleanVisibility"; // Boolean visibility 网络信息浮层控件是否展示
    // 网络状态文本   String
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringStateValueText = "ScreenshareInfoBarNetworkInfoFields_kStringStateValueText"; // String StateValueText 网络信息浮层：网络状态
    // 丢包率标题文本
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringLossRateTitleText = "ScreenshareInfoBarNetworkInfoFields_kStringLossRateTitleText"; // String LossRateTitleText 网络信息浮层：丢包率标题
    // 上行丢包率
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringLossRateUpValueText = "ScreenshareInfoBarNetworkInfoFields_kStringLossRateUpValueText"; // String LossRateUpValueText 网络信息浮层：上行丢包率
    // 下行丢包率
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringLossRateDownValueText = "ScreenshareInfoBarNetworkInfoFields_kStringLossRateDownValueText"; // String LossRateDownValueText 网络信息浮层：下行丢包率
    // 网络状态检测标题
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringNetworkCheckTitleText = "ScreenshareInfoBarNetworkInfoFields_kStringNetworkCheckTitleText"; // String NetworkCheckTitleText 网络信息浮层：网络状态检测
    // 往返时延标题
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringRttTitleText = "ScreenshareInfoBarNetworkInfoFields_kStringRttTitleText"; // String RttTitleText 网络信息浮层：往返时延标题
    // 往返时延信息
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringRttValueText = "ScreenshareInfoBarNetworkInfoFields_kStringRttValueText"; // String RttValueText 网络信息浮层：往返时延值
    // ping值标题
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringPingTitleText = "ScreenshareInfoBarNetworkInfoFields_kStringPingTitleText"; // String PingTitleText 网络信息浮层：ping值标题
    // ping值
    public static final String Prop_ScreenshareInfoBar_NetworkInfoFields_kStringPingValueText = "ScreenshareInfoBarNetworkInfoFields_kStringPingValueText"; // String PingValueText 网络信息浮层：ping值
    // 共享讲解按钮图标是否显示 Boolean
    public static final String Prop_ScreenshareInfoBar_UiDataLiveStateFields_kBooleanIconVisible = "ScreenshareInfoBarUiDataLiveStateFields_kBooleanIconVisible"; // Boolean IconVisible 按钮动画显示
    // 直播按钮文本 String
    public static final String Prop_ScreenshareInfoBar_UiDataLiveStateFields_kStringLiveText = "ScreenshareInfoBarUiDataLiveStateFields_kStringLiveText"; // String LiveText 直播按钮文本
    // 讲解按钮提示文本 String
    public static final String Prop_ScreenshareInfoBar_UiDataLiveStateFields_kStringLiveTooltips = "ScreenshareInfoBarUiDataLiveStateFields_kStringLiveTooltips"; // String LiveTooltips 讲解按钮提示文本
}
