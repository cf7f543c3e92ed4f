package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_room_list;

/**
 * 接口描述：房间列表
 * <p>
 * NOTE: This file was automatically generated, DO NOT EDIT IT!
 */
public class WRViewModel {
    /**
     * 字段描述：UI数据
     */
    public static final int Prop_BreakoutRoomRoomList_kMapUIData = 677219;

    /**
     * UI数据字段描述：空态文案
     */
    public static final String Prop_BreakoutRoomRoomList_UIDataFields_kStringEmptyTip = "BreakoutRoomRoomListUIDataFields_kStringEmptyTip";

    /**
     * UI数据字段描述：人数单位文案
     */
    public static final String Prop_BreakoutRoomRoomList_UIDataFields_kStringMemberUnit = "BreakoutRoomRoomListUIDataFields_kStringMemberUnit";

    /**
     * 字段描述：房间列表
     */
    public static final int Prop_BreakoutRoomRoomList_kArrayRooms = 1034326;

    /**
     * 房间列表字段描述：房间id
     */
    public static final String Prop_BreakoutRoomRoomList_RoomsFields_kIntegerRoomId = "BreakoutRoomRoomListRoomsFields_kIntegerRoomId";

    /**
     * 房间列表字段描述：房间成员
     */
    public static final String Prop_BreakoutRoomRoomList_RoomsFields_kStringRoomCountTitle = "BreakoutRoomRoomListRoomsFields_kStringRoomCountTitle";

    /**
     * 房间列表字段描述：房间名字
     */
    public static final String Prop_BreakoutRoomRoomList_RoomsFields_kStringRoomName = "BreakoutRoomRoomListRoomsFields_kStringRoomName";

    /**
     * 动作描述：点击房间
     */
    public static final int Action_BreakoutRoomRoomList_kMapClickRoom = 244089;

    /**
     * 点击房间字段描述：房间ID
     */
    public static final String Action_BreakoutRoomRoomList_ClickRoomFields_kIntegerRoomId = "BreakoutRoomRoomListClickRoomFields_kIntegerRoomId";

    /**
     * 动作描述：传入用户原本分组id
     */
    public static final int Action_BreakoutRoomRoomList_kSetInitParams = 747229;

}
