/*
 * Declares two int codes for a toolbar screen-share view model, one property and one action, with
 * no String field keys.
 */
package com.tencent.wemeet.module.screenshare.define.idl.toolbar_screen_share;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    public static final int Prop_ToolbarScreenShare_kMapPrepareShareScreen = 484636;
    public static final int Action_ToolbarScreenShare_kMapCancelShareInRooms = 412335;
}
