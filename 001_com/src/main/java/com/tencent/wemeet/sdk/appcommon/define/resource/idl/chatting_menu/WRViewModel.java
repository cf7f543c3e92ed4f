/*
 * Lists chatting-menu ids: eight property ints, two action ints and one String key for the map of
 * the click-menu-item action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chatting_menu;

public class WRViewModel {

    // View接收到的属性，接收来自NativeLogic的数据
    public static final int Prop_ChattingMenu_kIntegerCopy = 835026;
    public static final int Prop_ChattingMenu_kIntegerImageCopy = 455828;
    public static final int Prop_ChattingMenu_kIntegerFileCopy = 574636;
    public static final int Prop_ChattingMenu_kIntegerOpenDir = 719743;
    public static final int Prop_ChattingMenu_kIntegerSaveAs = 663674;
    public static final int Prop_ChattingMenu_kIntegerOpenFile = 627870;
    public static final int Prop_ChattingMenu_kMapUIData = 365187;
    public static final int Prop_ChattingMenu_kIntegerFileSaveAs = 737857;

    // View发出的事件，会触发NativeLogic改变数据
    public static final int Action_ChattingMenu_kLongPressMessage = 455619;
    /**
     * The ItemType key below shares the ClickMenuItem segment with this action's name. Nothing in
     * this class ties an item type value to any of the property ids above.
     */
    public static final int Action_ChattingMenu_kMapClickMenuItem = 276857;

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_ChattingMenu_ClickMenuItemFields_kIntegerItemType = "ChattingMenuClickMenuItemFields_kIntegerItemType";

}
