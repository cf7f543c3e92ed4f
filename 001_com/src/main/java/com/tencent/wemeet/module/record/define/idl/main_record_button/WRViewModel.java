/*
 * Holds int identifiers for the main record button's properties and click action, plus String
 * field names. Each String value is "MainRecordButtonUiDataFields_" followed by the part of the
 * constant's name after "UiDataFields_". There is no state or logic here, only fixed values.
 */
package com.tencent.wemeet.module.record.define.idl.main_record_button;

/**
 * 录制主面板 MainRecordBtnWidget - 录制开始按钮
 */
public class WRViewModel {
    /**
     * The four int values in this class are all different, so each one picks out a single property
     * or action.
     */
    public static final int Prop_MainRecordButton_kBooleanShowNewIcon = 712038;
    public static final int Prop_MainRecordButton_kMapUiData = 1083469;

    /*
     * 概述：主按钮状态控制
     */
    public static final String Prop_MainRecordButton_UiDataFields_kIntegerMainBtnType = "MainRecordButtonUiDataFields_kIntegerMainBtnType";
    /*
     * 概述：主按钮文本
     */
    public static final String Prop_MainRecordButton_UiDataFields_kStringMainBtnText = "MainRecordButtonUiDataFields_kStringMainBtnText";
    /*
     * 概述：菜单文本
     */
    public static final String Prop_MainRecordButton_UiDataFields_kStringMenuItemText = "MainRecordButtonUiDataFields_kStringMenuItemText";
    public static final int Prop_MainRecordButton_kBooleanShowSwitchMenu = 835949;

    /*
     * 概述：主按钮点击事件
     */
    public static final int Action_MainRecordButton_kBooleanButtonClicked = 222871;
}
