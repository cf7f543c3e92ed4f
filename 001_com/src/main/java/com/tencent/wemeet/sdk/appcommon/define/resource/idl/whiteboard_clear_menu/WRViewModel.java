/*
 * Integer action and property identifiers for the whiteboard clear menu, plus the string key that
 * names the field carried by the clear-item click action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.whiteboard_clear_menu;

public class WRViewModel {
    public static final int Action_WhiteboardClearMenu_kMapShowMenu = 0xcd8a1;
    public static final int Action_WhiteboardClearMenu_kMapClearItemClick = 0x7a774;
    public static final String Action_WhiteboardClearMenu_ClearItemClickFields_kIntegerCleckIndex =
            "WhiteboardClearMenuClearItemClickFields_kIntegerCleckIndex";
    public static final int Prop_WhiteboardClearMenu_kArrayClearArrayList = 0xf7825;

}
