/*
 * Holds three int IDs for the remote-control menu: two actions and one array property, with no
 * field keys.
 */
package com.tencent.wemeet.module.screenshare.define.idl.remote_control_menu;

public class WRViewModel {
    public static final int Action_RemoteControlMenuVm_kItemClick = 687807;

    public static final int Action_RemoteControlMenuVm_kShowTitleMenu = 123453;

    public static final int Prop_RemoteControlMenuVm_kArrayList = 139908;
}
