/*
 * Defines the remote-control layer identifiers: int constants for properties and actions, each
 * map-valued one followed by the String keys of its fields. Keys belong to their map by name. For
 * example, the eight RemoteControlViewInfoFields keys follow
 * Prop_RemoteControlLayer_kMapRemoteControlViewInfo, and the three KeyBoardEventFields keys follow
 * Prop_RemoteControlLayer_kMapKeyBoardEvent. All members are static final constants with constant
 * initializers, so Java copies their values into the code that uses them, and any changed value
 * takes effect there only after that code is recompiled. Each String value is the constant name
 * without its Prop_ or Action_ prefix and without the underscore after RemoteControlLayer.
 */
package com.tencent.wemeet.module.screenshare.define.idl.remote_control_layer;

public class WRViewModel {
    public static final int Prop_RemoteControlLayer_kMapRemoteControlViewInfo = 713212;

    /**
     * The eight Double-tagged keys from here down name the view's width, height, top and left
     * margins, display size and full size within the map above.
     */
    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleWidth = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleWidth";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleHeight = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleHeight";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleMarginTop = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleMarginTop";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleMarginLeft = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleMarginLeft";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleDisplayWidth = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleDisplayWidth";

    /**
     * Both the name and the value of this key read kDoubleDisplayHeght, and any lookup has to use
     * that exact string.
     */
    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleDisplayHeght = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleDisplayHeght";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleFullWidth = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleFullWidth";

    public static final String Prop_RemoteControlLayer_RemoteControlViewInfoFields_kDoubleFullHeight = "RemoteControlLayerRemoteControlViewInfoFields_kDoubleFullHeight";

    public static final int Prop_RemoteControlLayer_kMapKeyBoardEvent = 285063;

    /**
     * Key code, key type and key state fields of the keyboard-event map property.
     * Action_RemoteControlLayer_kMapKeyboardMessage below is a separate action whose keys are
     * type, flag and code.
     */
    public static final String Prop_RemoteControlLayer_KeyBoardEventFields_kIntegerKeyCode = "RemoteControlLayerKeyBoardEventFields_kIntegerKeyCode";

    public static final String Prop_RemoteControlLayer_KeyBoardEventFields_kIntegerKeyType = "RemoteControlLayerKeyBoardEventFields_kIntegerKeyType";

    public static final String Prop_RemoteControlLayer_KeyBoardEventFields_kIntegerKeyState = "RemoteControlLayerKeyBoardEventFields_kIntegerKeyState";

    /**
     * Boolean-tagged properties; unlike the map IDs, no field keys are declared for them.
     */
    public static final int Prop_RemoteControlLayer_kBooleanIsPaused = 166020;

    public static final int Prop_RemoteControlLayer_kBooleanIsControl = 122069;

    /**
     * Mouse-message action map with four keys: an Integer type, Double X and Y values, and an
     * Integer data value.
     */
    public static final int Action_RemoteControlLayer_kMapMouseMessage = 889189;

    public static final String Action_RemoteControlLayer_MouseMessageFields_kIntegerType = "RemoteControlLayerMouseMessageFields_kIntegerType";

    public static final String Action_RemoteControlLayer_MouseMessageFields_kDoubleX = "RemoteControlLayerMouseMessageFields_kDoubleX";

    public static final String Action_RemoteControlLayer_MouseMessageFields_kDoubleY = "RemoteControlLayerMouseMessageFields_kDoubleY";

    public static final String Action_RemoteControlLayer_MouseMessageFields_kIntegerData = "RemoteControlLayerMouseMessageFields_kIntegerData";

    /**
     * Keyboard-message action map with three Integer keys: type, flag and code.
     */
    public static final int Action_RemoteControlLayer_kMapKeyboardMessage = 445423;

    public static final String Action_RemoteControlLayer_KeyboardMessageFields_kIntegerType = "RemoteControlLayerKeyboardMessageFields_kIntegerType";

    public static final String Action_RemoteControlLayer_KeyboardMessageFields_kIntegerFlag = "RemoteControlLayerKeyboardMessageFields_kIntegerFlag";

    public static final String Action_RemoteControlLayer_KeyboardMessageFields_kIntegerCode = "RemoteControlLayerKeyboardMessageFields_kIntegerCode";

    public static final int Prop_RemoteControlLayer_kBooleanIsCooperationBoardOpend = 926102;

    /**
     * Frame-change action map with two Double keys, top and left.
     */
    public static final int Action_RemoteControlLayer_kMapRemoteControlLayerFrameChanged = 499508;

    public static final String Action_RemoteControlLayer_RemoteControlLayerFrameChangedFields_kDoubleTop = "RemoteControlLayerRemoteControlLayerFrameChangedFields_kDoubleTop";

    public static final String Action_RemoteControlLayer_RemoteControlLayerFrameChangedFields_kDoubleLeft = "RemoteControlLayerRemoteControlLayerFrameChangedFields_kDoubleLeft";

    public static final int Action_RemoteControlLayer_kBooleanOnFocusChanged = 461653;

    public static final int Action_RemoteControlLayer_kBooleanOnMouseEnter = 933900;

    /**
     * Map-tagged like the other map IDs, but unlike them it has no field keys declared in this
     * class.
     */
    public static final int Action_RemoteControlLayer_kMapOnWindowActive = 707077;
}
