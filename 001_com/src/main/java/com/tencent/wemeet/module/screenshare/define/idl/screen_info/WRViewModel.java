/*
 * Holds int IDs for screen-info properties and the String keys of their map fields; the class
 * contains only constants.
 */
package com.tencent.wemeet.module.screenshare.define.idl.screen_info;

public class WRViewModel {
    public static final int Prop_ScreenInfo_kMapShowSmallToolbar = 247340;

    public static final String Prop_ScreenInfo_ShowSmallToolbarFields_kBooleanIsShow = "ScreenInfoShowSmallToolbarFields_kBooleanIsShow";

    /**
     * Unlike the map IDs before and after it, this one has no field keys declared here.
     */
    public static final int Prop_ScreenInfo_kMapSetSmallToolbarTipsInfo = 867424;

    public static final int Prop_ScreenInfo_kMapNetworkLevel = 875719;

    /**
     * Network-level map keys: the level itself and a display state, both Integer-tagged.
     */
    public static final String Prop_ScreenInfo_NetworkLevelFields_kIntegerNetworkLevel = "ScreenInfoNetworkLevelFields_kIntegerNetworkLevel";

    public static final String Prop_ScreenInfo_NetworkLevelFields_kIntegerNetworkDisplayState = "ScreenInfoNetworkLevelFields_kIntegerNetworkDisplayState";
}
