/*
 * Holds the MultiScreenLock ids: one array property, two actions that take map payloads and two
 * actions with no recorded payload. It also holds String keys for the fields of the LockMenu,
 * SelectMenuItem and UpdateUserInfo payloads. All are constants that Java copies into readers, and
 * the five int ids are distinct.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.multi_screen_lock;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is ArrayLockMenu
    public final static int Prop_MultiScreenLock_kArrayLockMenu = 0x000f9c48;

    // payload is SelectMenuItem
    public final static int Action_MultiScreenLock_kMapSelectMenuItem = 0x0005c2da;

    // payload is UpdateUserInfo
    public final static int Action_MultiScreenLock_kMapUpdateUserInfo = 0x000c3144;

    /**
     * The two action ids below have no payload comment and no value-type tag in their names.
     */
    public final static int Action_MultiScreenLock_kClickLockButton = 0x0006de11;

    public final static int Action_MultiScreenLock_kRightClickItem = 0x000ee546;

    // LockMenu field name
    public final static String Prop_MultiScreenLock_LockMenuFields_kStringLockMenuItemTitle = "MultiScreenLockLockMenuFields_kStringLockMenuItemTitle";
    public final static String Prop_MultiScreenLock_LockMenuFields_kStringLockMenuItemFrom = "MultiScreenLockLockMenuFields_kStringLockMenuItemFrom";
    public final static String Prop_MultiScreenLock_LockMenuFields_kIntegerLockMenuItemIndex = "MultiScreenLockLockMenuFields_kIntegerLockMenuItemIndex";
    public final static String Prop_MultiScreenLock_LockMenuFields_kBooleanLockMenuItemEnable = "MultiScreenLockLockMenuFields_kBooleanLockMenuItemEnable";
    public final static String Prop_MultiScreenLock_LockMenuFields_kBooleanLockMenuItemLock = "MultiScreenLockLockMenuFields_kBooleanLockMenuItemLock";

    // SelectMenuItem field name
    public final static String Action_MultiScreenLock_SelectMenuItemFields_kStringLockMenuItemFrom = "MultiScreenLockSelectMenuItemFields_kStringLockMenuItemFrom";
    /**
     * SelectMenuItem repeats the five LockMenu fields (From, Index, Title, Lock, Enable), but each
     * key string starts with MultiScreenLockSelectMenuItemFields instead of
     * MultiScreenLockLockMenuFields. A map keyed with the LockMenu strings therefore holds none of
     * these keys.
     */
    public final static String Action_MultiScreenLock_SelectMenuItemFields_kIntegerLockMenuItemIndex = "MultiScreenLockSelectMenuItemFields_kIntegerLockMenuItemIndex";
    public final static String Action_MultiScreenLock_SelectMenuItemFields_kStringLockMenuItemTitle = "MultiScreenLockSelectMenuItemFields_kStringLockMenuItemTitle";
    public final static String Action_MultiScreenLock_SelectMenuItemFields_kBooleanLockMenuItemLock = "MultiScreenLockSelectMenuItemFields_kBooleanLockMenuItemLock";
    public final static String Action_MultiScreenLock_SelectMenuItemFields_kBooleanLockMenuItemEnable = "MultiScreenLockSelectMenuItemFields_kBooleanLockMenuItemEnable";

    // UpdateUserInfo field name
    public final static String Action_MultiScreenLock_UpdateUserInfoFields_kStringUserInfoUserId = "MultiScreenLockUpdateUserInfoFields_kStringUserInfoUserId";
    /**
     * These keys follow the same form, for example MultiScreenLock + UpdateUserInfoFields +
     * _kStringUserInfoStreamId, and both fields are tagged as strings.
     */
    public final static String Action_MultiScreenLock_UpdateUserInfoFields_kStringUserInfoStreamId = "MultiScreenLockUpdateUserInfoFields_kStringUserInfoStreamId";


}
