/*
 * Gives the action ids and property ids for a breakout-room rename view model, plus the String
 * keys of the UI-data map's five fields; the class has no methods or state.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_change_name;

public class WRViewModel {
    // invoke methods map
    public static final int Action_BreakoutRoomChangeName_kSetInitParams = 608974;
    public static final int Action_BreakoutRoomChangeName_kCancel = 604620;
    /**
     * Unlike the other two actions, this id's name carries a kString marker, the same marker used
     * on the current-name property id.
     */
    public static final int Action_BreakoutRoomChangeName_kStringConfirmButtonClicked = 414248;

    // properties map
    public static final int Prop_BreakoutRoomChangeName_kMapUIData = 205955;
    /**
     * The max-length key is the only Integer-named field of the UI-data map; the other four are
     * String-named text keys.
     */
    public static final String Prop_BreakoutRoomChangeName_UIDataFields_kIntegerMaxLength = "BreakoutRoomChangeNameUIDataFields_kIntegerMaxLength"; //上限字符数
    public static final String Prop_BreakoutRoomChangeName_UIDataFields_kStringTitle = "BreakoutRoomChangeNameUIDataFields_kStringTitle"; //标题
    public static final String Prop_BreakoutRoomChangeName_UIDataFields_kStringPlaceHolder = "BreakoutRoomChangeNameUIDataFields_kStringPlaceHolder"; //占位提示内容
    public static final String Prop_BreakoutRoomChangeName_UIDataFields_kStringConfirmTitle = "BreakoutRoomChangeNameUIDataFields_kStringConfirmTitle"; //确认按钮文案
    public static final String Prop_BreakoutRoomChangeName_UIDataFields_kStringCancelTitle = "BreakoutRoomChangeNameUIDataFields_kStringCancelTitle"; //取消按钮文案

    /**
     * A standalone property id with no field keys, kept apart from the UI-data map.
     */
    public static final int Prop_BreakoutRoomChangeName_kStringCurrentName = 358131;
    }
