/*
 * Defines the integer ids for the desktop tips view model's two map-valued props and its actions,
 * together with the string keys read from or written into those maps. Keys under Prop_ belong to
 * the UI data and window position maps, and keys under Action_ belong to the window size map. Each
 * key's text drops the "Prop_" or "Action_" prefix and the underscore after "DesktopTips" from the
 * constant name. Both sides must use the same text, because the maps are looked up by string.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.desktop_tips;

public class WRViewModel {

    ///////// Props

    // 更新tips UI数据
    public static final int Prop_DesktopTips_kMapUIData = 539106;
    
    // 更新tips 位置数据
    public static final int Prop_DesktopTips_kMapWindowPosition = 825405;
    
    

    ///////// Actions

    // 鼠标范围事件
    public static final int Action_DesktopTips_kBooleanMouseInside = 292504;
    
    // 关闭提示气泡
    public static final int Action_DesktopTips_kRemoveTips = 174063;
    
    // 更新界面
    public static final int Action_DesktopTips_kUpdateUI = 110852;
    
    // 复选框状态改变
    public static final int Action_DesktopTips_kBooleanCheckStateChanged = 599355;
    
    // 点击下一页
    public static final int Action_DesktopTips_kNextPage = 212784;
    
    // 点击上一页
    public static final int Action_DesktopTips_kPrevPage = 437608;
    
    // 关闭
    public static final int Action_DesktopTips_kClose = 783003;
    
    // webview scheme 事件
    public static final int Action_DesktopTips_kWebViewScheme = 497927;
    
    // 窗口尺寸信息
    public static final int Action_DesktopTips_kMapWindowSize = 890517;
    
    
    /**
     * These keys describe the window position map. The window's edges are given as left, top,
     * right and bottom values rather than as an origin plus a size.
     */
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionLeft = "DesktopTipsWindowPositionFields_kIntegerWindowPositionLeft";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionTop = "DesktopTipsWindowPositionFields_kIntegerWindowPositionTop";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionRight = "DesktopTipsWindowPositionFields_kIntegerWindowPositionRight";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionBottom = "DesktopTipsWindowPositionFields_kIntegerWindowPositionBottom";
    
    
    /**
     * These are the first keys of the UI data map. They hold an integer type, a top title, and the
     * page bar's visibility and page text.
     */
    public static final String Prop_DesktopTips_UIDataFields_kIntegerUIDataType = "DesktopTipsUIDataFields_kIntegerUIDataType";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTopTitle = "DesktopTipsUIDataFields_kStringUIDataTopTitle";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataPagebarVisible = "DesktopTipsUIDataFields_kBooleanUIDataPagebarVisible";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataPageText = "DesktopTipsUIDataFields_kStringUIDataPageText";
    
    /**
     * These flags control whether the previous and next page controls are enabled. They go with
     * the kPrevPage and kNextPage actions above.
     */
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataPrePageEnable = "DesktopTipsUIDataFields_kBooleanUIDataPrePageEnable";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataNextPageEnable = "DesktopTipsUIDataFields_kBooleanUIDataNextPageEnable";
    
    
    /**
     * These keys hold the image path for the tip, the checkbox's visibility, and a boolean
     * original-size flag.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataImagePath = "DesktopTipsUIDataFields_kStringUIDataImagePath";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataCheckboxVisible = "DesktopTipsUIDataFields_kBooleanUIDataCheckboxVisible";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataOriginalSize = "DesktopTipsUIDataFields_kBooleanUIDataOriginalSize";
    
    
    /**
     * This is a string title, kept separate from the top title key above.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTitle = "DesktopTipsUIDataFields_kStringUIDataTitle";
    
    /**
     * The summary text and the button label are both strings.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummary = "DesktopTipsUIDataFields_kStringUIDataSummary";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataButtonText = "DesktopTipsUIDataFields_kStringUIDataButtonText";
    
    
    /**
     * The work area is sent as two corner points, so its width is Right minus Left. For example,
     * Left 0 and Right 1920 give a width of 1920. The cursor position is sent as a separate X and
     * Y pair.
     */
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeTipsWidth = "DesktopTipsWindowSizeFields_kIntegerWindowSizeTipsWidth"; // tipWeb宽
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeTipsHeight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeTipsHeight"; // tipWeb高
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaLeft = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaLeft"; // 工作区域左上角x
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaTop = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaTop"; // 工作区域左上角y
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaRight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaRight"; // 工作区域右下角x
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaBottom = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaBottom"; // 工作区域右下角y
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeCursorX = "DesktopTipsWindowSizeFields_kIntegerWindowSizeCursorX"; // 鼠标光标x
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeCursorY = "DesktopTipsWindowSizeFields_kIntegerWindowSizeCursorY"; // 鼠标光标y
    /**
     * This is the only key in this group for the screen resolution, and it carries just the
     * height.
     */
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeScreenResolutionHeight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeScreenResolutionHeight";
}
