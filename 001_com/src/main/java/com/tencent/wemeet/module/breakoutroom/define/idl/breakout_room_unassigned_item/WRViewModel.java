/*
 * Holds the identifiers for one unassigned breakout-room member item. Each property or action has
 * an int id, and string keys name the fields inside the map that id carries. Callers pair an id
 * with these keys when they read or send a map.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_unassigned_item;

public class WRViewModel {
    //prop: kMapUserInfo
    public static final int Prop_BreakoutRoomUnassignedItem_kMapUserInfo = 632248;
    /**
     * These four keys live inside the user-info map. They hold whether the item is enabled, the
     * nickname, the tip text for a disabled item, and whether it is selected.
     */
    public static final String Prop_BreakoutRoomUnassignedItem_UserInfoFields_kBooleanEnable = "BreakoutRoomUnassignedItemUserInfoFields_kBooleanEnable";
    public static final String Prop_BreakoutRoomUnassignedItem_UserInfoFields_kStringNickName = "BreakoutRoomUnassignedItemUserInfoFields_kStringNickName";
    public static final String Prop_BreakoutRoomUnassignedItem_UserInfoFields_kStringDisableTips = "BreakoutRoomUnassignedItemUserInfoFields_kStringDisableTips";
    public static final String Prop_BreakoutRoomUnassignedItem_UserInfoFields_kBooleanSelected = "BreakoutRoomUnassignedItemUserInfoFields_kBooleanSelected";
    //action: kClickMember
    public static final int Action_BreakoutRoomUnassignedItem_kClickMember = 442343;
    //action: kMapSetUserInfo{setter: group(kIntegerRoomId, kIntegerUserIndex)}
    public static final int Action_BreakoutRoomUnassignedItem_kMapSetUserInfo = 1090534;
    /**
     * Both keys go into the same map that is sent with the set-user-info action id.
     */
    public static final String Action_BreakoutRoomUnassignedItem_SetUserInfoFields_kIntegerRoomId = "BreakoutRoomUnassignedItemSetUserInfoFields_kIntegerRoomId";
    public static final String Action_BreakoutRoomUnassignedItem_SetUserInfoFields_kIntegerUserIndex = "BreakoutRoomUnassignedItemSetUserInfoFields_kIntegerUserIndex";
}
