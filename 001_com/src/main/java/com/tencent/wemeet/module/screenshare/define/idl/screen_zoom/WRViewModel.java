/*
 * Holds the screen-zoom view-model identifiers: int IDs for properties and actions, plus String
 * keys for the fields of the map and array properties. Each key value is its constant name without
 * the leading Prop_ and without the underscore after ScreenZoom. Three maps cover audio status,
 * the status-bar message and the status-bar tips. The menu list at the end is an array whose items
 * use the seven MenuListFields keys. The remaining Boolean and Integer IDs stand alone, with no
 * field keys.
 */
package com.tencent.wemeet.module.screenshare.define.idl.screen_zoom;

public class WRViewModel {
    // @brief 音频状态
    public static final int Prop_ScreenZoom_kMapAudioStatus = 568748;

    /**
     * Four keys of the audio-status map: two Booleans, a String tooltip for the reload button and
     * an Integer share type.
     */
    public static final String Prop_ScreenZoom_AudioStatusFields_kBooleanAudioInfoIsOnlyAudio = "ScreenZoomAudioStatusFields_kBooleanAudioInfoIsOnlyAudio";

    public static final String Prop_ScreenZoom_AudioStatusFields_kBooleanAudioInfoAudioShareState = "ScreenZoomAudioStatusFields_kBooleanAudioInfoAudioShareState";

    public static final String Prop_ScreenZoom_AudioStatusFields_kStringAudioInfoReloadButtonTooltip = "ScreenZoomAudioStatusFields_kStringAudioInfoReloadButtonTooltip";

    public static final String Prop_ScreenZoom_AudioStatusFields_kIntegerAudioInfoShareType = "ScreenZoomAudioStatusFields_kIntegerAudioInfoShareType";

    // @brief 状态栏
    public static final int Prop_ScreenZoom_kMapZoomStatusBarMessage = 154831;

    /**
     * Status-bar message keys: a String title and title tips, an Integer color type and a Boolean
     * ellipsis flag.
     */
    public static final String Prop_ScreenZoom_ZoomStatusBarMessageFields_kStringTitle = "ScreenZoomZoomStatusBarMessageFields_kStringTitle";

    public static final String Prop_ScreenZoom_ZoomStatusBarMessageFields_kStringTitleTips = "ScreenZoomZoomStatusBarMessageFields_kStringTitleTips";

    public static final String Prop_ScreenZoom_ZoomStatusBarMessageFields_kIntegerColorType = "ScreenZoomZoomStatusBarMessageFields_kIntegerColorType";

    public static final String Prop_ScreenZoom_ZoomStatusBarMessageFields_kBooleanIsEllipses = "ScreenZoomZoomStatusBarMessageFields_kBooleanIsEllipses";

    // @brief 提示语
    public static final int Prop_ScreenZoom_kMapZoomStatusBarTips = 453463;

    /**
     * The tips map has two keys: a Boolean show flag and the String text.
     */
    public static final String Prop_ScreenZoom_ZoomStatusBarTipsFields_kBooleanShow = "ScreenZoomZoomStatusBarTipsFields_kBooleanShow";

    public static final String Prop_ScreenZoom_ZoomStatusBarTipsFields_kStringText = "ScreenZoomZoomStatusBarTipsFields_kStringText";

    /**
     * Standalone Boolean properties; no field keys follow them.
     */
    public static final int Prop_ScreenZoom_kBooleanZoomImmersiveStatus = 185976;

    public static final int Prop_ScreenZoom_kBooleanZoomMenuSwitch = 636110;

    public static final int Prop_ScreenZoom_kBooleanCloseMenu = 741384;

    // 显示状态栏提示
    public static final int Prop_ScreenZoom_kBooleanZoomStatusBarShow = 1009942;

    /**
     * Integer-tagged action IDs, which continue down to the set-window-type action; unlike the map
     * IDs, none has field keys declared.
     */
    public static final int Action_ScreenZoom_kIntegerRequestEnterImmersiveMode = 470105;

    public static final int Action_ScreenZoom_kIntegerRequestLeaveImmersiveMode = 629975;

    // 刷新共享网页按钮
    public static final int Action_ScreenZoom_kIntegerRefreshWebDoc = 533132;

    /**
     * The three option-menu actions are item click, menu close and menu click.
     */
    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuItemClick = 887740;

    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuClose = 1023639;

    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuClick = 323898;

    public static final int Action_ScreenZoom_kIntegerSetWindowType = 602578;

    // @brief 菜单列表
    public static final int Prop_ScreenZoom_kArrayMenuList = 976705;

    /**
     * Keys for each entry of the menu-list array: an Integer ID and cell type, a String title and
     * tips, and Boolean selected, visible and enabled flags.
     */
    public static final String Prop_ScreenZoom_MenuListFields_kIntegerListItemId = "ScreenZoomMenuListFields_kIntegerListItemId";

    public static final String Prop_ScreenZoom_MenuListFields_kStringListItemTitle = "ScreenZoomMenuListFields_kStringListItemTitle";

    public static final String Prop_ScreenZoom_MenuListFields_kStringListItemTips = "ScreenZoomMenuListFields_kStringListItemTips";

    public static final String Prop_ScreenZoom_MenuListFields_kIntegerListItemCellType = "ScreenZoomMenuListFields_kIntegerListItemCellType";

    public static final String Prop_ScreenZoom_MenuListFields_kBooleanListItemIsSelect = "ScreenZoomMenuListFields_kBooleanListItemIsSelect";

    public static final String Prop_ScreenZoom_MenuListFields_kBooleanListItemVisible = "ScreenZoomMenuListFields_kBooleanListItemVisible";

    public static final String Prop_ScreenZoom_MenuListFields_kBooleanListItemEnable = "ScreenZoomMenuListFields_kBooleanListItemEnable";
}
