package com.tencent.wemeet.sdk.appcommon.define.resource.idl.setting_tabs_share;

/**
 * Clicks send back a map built from the same UiDataFields keys that the backend uses for
 * Prop_SettingTabsShare_kMapUiData. Keeping both directions on one key set is what lets the
 * backend identify the tab that was clicked. The Selected flag appears twice, once as a standalone
 * Boolean prop and once as a field inside the UI data map, and these are separate channels with
 * different ids. Despite its name, RedDotPath is a Boolean flag, not a path.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 点击回调
    public static final int Action_SettingTabsShare_kMapClick = 956124; // MapString UiDataFields 点击事件（前端->后台）

    /*============= Prop - Common field=====================*/
    // 当前tab状态 UiDataFields 展示状态
    public static final int Prop_SettingTabsShare_kMapUiData = 781844; // MapString UiDataFields 当前tab状态
    // tab的卡片是否被选中 bool
    public static final int Prop_SettingTabsShare_kBooleanSelected = 1070748; // Boolean Selected 是否选中

    /*============= Prop - UiData field=====================*/
    //左侧列表 标题
    public static final String Prop_SettingTabsShare_UiDataFields_kStringTitle = "SettingTabsShareUiDataFields_kStringTitle"; // String Title title
    //左侧列表 内容是否被选中
    public static final String Prop_SettingTabsShare_UiDataFields_kBooleanSelected = "SettingTabsShareUiDataFields_kBooleanSelected"; // Boolean Selected 是否选中
    //左侧列表 标题旁边"(新)"显示
    public static final String Prop_SettingTabsShare_UiDataFields_kBooleanShowNewHint = "SettingTabsShareUiDataFields_kBooleanShowNewHint"; // Boolean ShowNewHint 新特性提示
    //右边是否有红点
    public static final String Prop_SettingTabsShare_UiDataFields_kBooleanRedDotPath = "SettingTabsShareUiDataFields_kBooleanRedDotPath"; // Boolean RedDotPath 未查看提示
    //左侧列表 标题旁边的Tips图标是否显示
    public static final String Prop_SettingTabsShare_UiDataFields_kBooleanTipsIconVisible = "SettingTabsShareUiDataFields_kBooleanTipsIconVisible"; // Boolean TipsIconVisible  规则提示
    //是否支持
    public static final String Prop_SettingTabsShare_UiDataFields_kBooleanIsSupport = "SettingTabsShareUiDataFields_kBooleanIsSupport"; // Boolean IsSupport 是否支持
}
