/*
 * Holds four int action IDs for the screen tab bar: mouse enter, mouse leave, and the two
 * immersive-mode requests.
 */
package com.tencent.wemeet.module.screenshare.define.idl.screen_tabbar;

public class WRViewModel {
    public static final int Action_ScreenTabbar_kMapMouseEnter = 391199;

    public static final int Action_ScreenTabbar_kMapMouseLeave = 903286;

    // Tabbar申请进出沉浸式模式
    public static final int Action_ScreenTabbar_kMapRequestEnterImmersiveMode = 342671;

    public static final int Action_ScreenTabbar_kMapRequestLeaveImmersiveMode = 695031;
}
