/*
 * Defines the constants for the record status bar: int identifiers for two properties and four
 * actions, and String field names. Each field name is "RecordStatusBarUiDataFields_" followed by
 * the part of the constant's name after "UiDataFields_". Nothing here holds state or runs logic,
 * so the only contract is the values themselves, and code that stores or matches these ints or
 * strings depends on them staying the same. The main record button package declares a class with
 * this same simple name, so the package decides which set of constants is meant.
 */
package com.tencent.wemeet.module.record.define.idl.record_status_bar;

/**
 * Serves only as a holder of public static final constants. It declares no constructor, so Java
 * supplies a public default one, but an instance carries no data.
 */
public class WRViewModel {
    /**
     * The six int values in this class (two properties, four actions) are all different from one
     * another, so each one names exactly one property or action.
     */
    public static final int Prop_RecordStatusBar_kBooleanGalleryPositionTop = 239738;
    /**
     * The String constants below follow this map constant's "RecordStatusBar" prefix with
     * "UiDataFields_" added. Their kBoolean, kDouble, kInteger and kString name parts follow the
     * same pattern as the kBoolean and kMap parts of the int names.
     */
    public static final int Prop_RecordStatusBar_kMapUiData = 738389;

    /*
     * 概述：状态条偏好总开关：显示/隐藏
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kBooleanBarHidden = "RecordStatusBarUiDataFields_kBooleanBarHidden";
    /*
     * 概述：背景色clear
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kBooleanBgColorClear = "RecordStatusBarUiDataFields_kBooleanBgColorClear";
    /*
     * 概述：状态条圆角半径
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kDoubleBarCornerRadius = "RecordStatusBarUiDataFields_kDoubleBarCornerRadius";
    /*
     * 概述：背景颜色透明度
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kDoubleBgAlpha = "RecordStatusBarUiDataFields_kDoubleBgAlpha";
    /*
     * 概述：整套偏好控制透明度
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kDoubleWholeAlpha = "RecordStatusBarUiDataFields_kDoubleWholeAlpha";
    /*
     * 概述：当前type类型
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kIntegerBarType = "RecordStatusBarUiDataFields_kIntegerBarType";
    /*
     * 概述：第一个按钮的类型
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kIntegerFirstBtnType = "RecordStatusBarUiDataFields_kIntegerFirstBtnType";
    /*
     * 概述：中间录制图标类型
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kIntegerRecordIconType = "RecordStatusBarUiDataFields_kIntegerRecordIconType";
    /*
     * 概述：第二个按钮的类型
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kIntegerSecondBtnType = "RecordStatusBarUiDataFields_kIntegerSecondBtnType";
    /*
     * 概述：自定义背景色
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringBgColor = "RecordStatusBarUiDataFields_kStringBgColor";
    /*
     * 概述：按钮点击态颜色
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringBtnColorClick = "RecordStatusBarUiDataFields_kStringBtnColorClick";
    /*
     * 概述：按钮悬停态颜色
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringBtnColorHover = "RecordStatusBarUiDataFields_kStringBtnColorHover";
    /*
     * 概述：按钮默认态颜色
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringBtnColorNarmal = "RecordStatusBarUiDataFields_kStringBtnColorNarmal";
    /*
     * 概述：第一个按钮的tooltip文本
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringFirstBtnTooltips = "RecordStatusBarUiDataFields_kStringFirstBtnTooltips";
    /*
     * 概述：录制图标 tips 文本
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringIconTipsText = "RecordStatusBarUiDataFields_kStringIconTipsText";
    /*
     * 概述：第二个按钮的tooltip文本
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringSecondBtnTooltips = "RecordStatusBarUiDataFields_kStringSecondBtnTooltips";
    /*
     * 概述：录制类型文本
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringTitle = "RecordStatusBarUiDataFields_kStringTitle";
    /*
     * 概述：标题文字颜色
     */
    public static final String Prop_RecordStatusBar_UiDataFields_kStringTitleColor = "RecordStatusBarUiDataFields_kStringTitleColor";

    /*
     * 概述：设置 StatusBar 悬停状态
     */
    public static final int Action_RecordStatusBar_kBooleanSetHoverd = 406488;
    /*
     * 概述：StatusBar 第一个按钮点击
     */
    public static final int Action_RecordStatusBar_kClickFirstButton = 147791;
    /*
     * 概述：StatusBar 第二个按钮点击
     */
    public static final int Action_RecordStatusBar_kClickSecondButton = 1051707;
    /*
     * 概述：StatusBar type切换
     */
    public static final int Action_RecordStatusBar_kIntegerSetType = 632744;
}
