package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_setting;

/**
 * Int constants are Action or Prop ids, while String constants are field keys inside a map or
 * array item rather than ids, so they must match the key text the backend writes. Renaming a key
 * string breaks lookups silently, and a missing key reads as absent, not as an error. The
 * ClickMenuItemFields id key travels inside the map sent with
 * Action_ScreenShareSetting_kMapClickMenuItem, and the UIDataFields keys describe each entry of
 * Prop_ScreenShareSetting_kArrayUIData. The four Select actions carry an int whose meaning comes
 * from the enum named in the trailing comment (ShareQualityMode, ShareResolutionMode,
 * ShareFpsLimit, ShareCaptureMode), so the sent value must be one of that enum's values. The
 * Boolean actions send the new on or off state of the setting rather than a toggle request.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 点击高级配置项 int
    public static final String Action_ScreenShareSetting_ClickMenuItemFields_kIntegerId = "ScreenShareSettingClickMenuItemFields_kIntegerId"; // Id ID（前后台）
    // 选择共享视频体验模式 int
    public static final int Action_ScreenShareSetting_kIntegerSelectShareQualityMode = 926938; // ShareQualityMode All 流畅优先 or 视频模式（前端->后台）
    // 选择共享视频画质等级 int
    public static final int Action_ScreenShareSetting_kIntegerSelectShareResolutionMode = 167501; // ShareResolutionMode All 分享-视频质量（前端->后台）
    // 选择共享数据帧率 int
    public static final int Action_ScreenShareSetting_kIntegerSelectShareFpsLimit = 969775; // ShareFpsLimit All 分享-视频帧率（前端->后台）
    // 选择共享的数据抓取模式 int
    public static final int Action_ScreenShareSetting_kIntegerSelectShareCaptureMode = 767084; // ShareCaptureMode All 分享-数据采样方式（前端->后台）
    // 启用窗口过滤器 bool
    public static final int Action_ScreenShareSetting_kBooleanEnableWindowFilter = 429000; // Boolean 分享-窗口过滤（前端->后台）
    // 开启硬件分享能力 bool
    public static final int Action_ScreenShareSetting_kBooleanEnableShareHardwareAbility = 351600; // Boolean 启用分享硬件能力（前端->后台）
    // 共享屏幕开启超声波推流 bool
    public static final int Action_ScreenShareSetting_kBooleanEnableUltrasonicCast = 607344; // Boolean 共享窗口时开启超声波推流（前端->后台）
    // 分享-远程控制 bool
    public static final int Action_ScreenShareSetting_kBooleanEnableRemoteControl = 102956; // Boolean 远程控制开关（前端->后台）
    // 高级配置项点击回调 ( MapString )
    public static final int Action_ScreenShareSetting_kMapClickMenuItem = 705998; // MapString ClickMenuItemFields 回调到主页

    /*============= Prop - Common field=====================*/
    // 配置项列表 ( ArrayList UIDataFields )
    public static final int Prop_ScreenShareSetting_kArrayUIData = 674449; // ArrayList UIDataFields 配置项列表


    /* ============= Prop - UIData field =====================*/
    // 分项配置项ID int
    public static final String Prop_ScreenShareSetting_UIDataFields_kIntegerUIDataStructId = "ScreenShareSettingUIDataFields_kIntegerUIDataStructId"; // Id ID（后台->前台）
    // 配置项名称 String
    public static final String Prop_ScreenShareSetting_UIDataFields_kStringUIDataStructName = "ScreenShareSettingUIDataFields_kStringUIDataStructName"; // String Name 配置项名称（后台->前台）
    // 配置项提示icon  String
    public static final String Prop_ScreenShareSetting_UIDataFields_kStringUIDataStructTips = "ScreenShareSettingUIDataFields_kStringUIDataStructTips"; // String Tips 配置项提示说明（后台->前台）
    // 配置项提示说明  String
    public static final String Prop_ScreenShareSetting_UIDataFields_kStringUIDataStructInfo = "ScreenShareSettingUIDataFields_kStringUIDataStructInfo"; // String Info 配置提示说明（后台->前台）
    // 配置项是否选中 bool
    public static final String Prop_ScreenShareSetting_UIDataFields_kBooleanUIDataStructChecked = "ScreenShareSettingUIDataFields_kBooleanUIDataStructChecked"; // Boolean Checked 是否选中（后台->前台）
    // 配置项是否带提示按钮 bool
    public static final String Prop_ScreenShareSetting_UIDataFields_kBooleanUIDataStructNeedTips = "ScreenShareSettingUIDataFields_kBooleanUIDataStructNeedTips"; // Boolean NeedTips 是否有配置项提示（后台->前台）
    // 要配合其他值显示提示说明的项
    public static final String Prop_ScreenShareSetting_UIDataFields_kStringUIDataStructItemInfo = "ScreenShareSettingUIDataFields_kStringUIDataStructItemInfo"; // String ItemInfo （后台->前台）对应配置项的目标值
    // 控件按钮是否激活 bool
    public static final String Prop_ScreenShareSetting_UIDataFields_kBooleanUIDataStructEnable = "ScreenShareSettingUIDataFields_kBooleanUIDataStructEnable"; // Boolean Enable 控件是否激活（后台->前台）
    // 控件是否隐藏
    public static final String Prop_ScreenShareSetting_UIDataFields_kBooleanUIDataStructIsHide = "ScreenShareSettingUIDataFields_kBooleanUIDataStructIsHide"; // Boolean Hide 是否隐藏该项（后台->前台）
    // 控件类型
    public static final String Prop_ScreenShareSetting_UIDataFields_kIntegerUIDataStructShareItemType = "ScreenShareSettingUIDataFields_kIntegerUIDataStructShareItemType"; // ShareItemType Type 控件类型（后台->前台）
    // 要选择的值
    public static final String Prop_ScreenShareSetting_UIDataFields_kIntegerUIDataStructSelectedItem = "ScreenShareSettingUIDataFields_kIntegerUIDataStructSelectedItem"; // int SelectedItem 缺省选中值（后台->前台）
}
