/*
 * Holds remote-control view-model identifiers as compile-time constants with no behavior: int IDs
 * whose names mark them as properties (Prop_) or actions (Action_), and String keys for fields of
 * the map-valued properties. Each String value is its constant's name without the leading Prop_
 * and without the underscore after RemoteControl. For example,
 * Prop_RemoteControl_ShowRemoteControlStatusBarFields_kBooleanIsShow becomes
 * RemoteControlShowRemoteControlStatusBarFields_kBooleanIsShow.
 */
package com.tencent.wemeet.module.screenshare.define.idl.remote_control;

public class WRViewModel {
    public static final int Action_RemoteControl_kStartRemoteControl = 196477;

    public static final int Action_RemoteControl_kStopRemoteControl = 318033;

    public static final int Prop_RemoteControl_kMapShowRemoteControlStatusBar = 566554;

    /**
     * Key of the one field of the status-bar map property declared just above; the
     * ShowRemoteControlStatusBarFields part of its name ties it to that map.
     */
    public static final String Prop_RemoteControl_ShowRemoteControlStatusBarFields_kBooleanIsShow = "RemoteControlShowRemoteControlStatusBarFields_kBooleanIsShow";

    public static final int Prop_RemoteControl_kIntegerRemoteControlStatusBarClose = 286960;

    public static final int Prop_RemoteControl_kIntegerUpdateStatusBarPosition = 629911;

    public static final int Prop_RemoteControl_kMapRemoteControlUidata = 147478;

    /**
     * The four String keys from here down to the bar-text key belong to the map property
     * Prop_RemoteControl_kMapRemoteControlUidata.
     */
    public static final String Prop_RemoteControl_RemoteControlUidataFields_kStringTips = "RemoteControlRemoteControlUidataFields_kStringTips";

    public static final String Prop_RemoteControl_RemoteControlUidataFields_kStringTipsColor = "RemoteControlRemoteControlUidataFields_kStringTipsColor";

    public static final String Prop_RemoteControl_RemoteControlUidataFields_kStringStopText = "RemoteControlRemoteControlUidataFields_kStringStopText";

    public static final String Prop_RemoteControl_RemoteControlUidataFields_kStringRemoteControlBarText = "RemoteControlRemoteControlUidataFields_kStringRemoteControlBarText";

    public static final int Action_RemoteControl_kRequestEnterImmersiveMode = 454955;

    public static final int Prop_RemoteControl_kBooleanImmersiveMode = 947429;
}
