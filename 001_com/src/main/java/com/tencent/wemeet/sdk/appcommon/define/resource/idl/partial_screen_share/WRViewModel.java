package com.tencent.wemeet.sdk.appcommon.define.resource.idl.partial_screen_share;

/**
 * Integer ids for the actions and properties of the partial screen share view model, plus string
 * keys for the fields carried in their map payloads. Ids within the class are distinct, and each
 * string key embeds its view model and field-group name so keys from different groups never
 * collide.
 */
public class WRViewModel {
    public static final int Action_PartialScreenShare_kCancelShare = 977525;//Action_PartialScreenShare_kCancelShare CancelShare
    /**
     * The "kMap" ids carry a map payload whose entries are keyed by the InitStateFields strings
     * below; ids without "kMap", such as kCancelShare and kStartShare, carry no listed fields.
     */
    public static final int Action_PartialScreenShare_kMapInitState = 559720;//Action_PartialScreenShare_InitStateFields with fields in Action_PartialScreenShare_InitStateFields
    public static final int Action_PartialScreenShare_kMapOnMouseDown = 472443;//Action_PartialScreenShare_OnMouseDownFields with fields in Action_PartialScreenShare_OnMouseDownFields
    public static final int Action_PartialScreenShare_kMapOnMouseHover = 700649;//Action_PartialScreenShare_OnMouseHoverFields with fields in Action_PartialScreenShare_OnMouseHoverFields
    public static final int Action_PartialScreenShare_kMapOnMouseMove = 660326;//Action_PartialScreenShare_OnMouseMoveFields with fields in Action_PartialScreenShare_OnMouseMoveFields
    public static final int Action_PartialScreenShare_kMapOnMouseUp = 186538;//Action_PartialScreenShare_OnMouseUpFields with fields in Action_PartialScreenShare_OnMouseUpFields
    public static final int Action_PartialScreenShare_kStartShare = 769452;//Action_PartialScreenShare_kStartShare StartShare
    /**
     * Property ids, unlike action ids, are drawn from the same integer space here; no Prop value
     * equals any Action value in this class, so a single lookup can tell them apart.
     */
    public static final int Prop_PartialScreenShare_kCloseView = 157793;//Prop_PartialScreenShare_kCloseView CloseView
    public static final int Prop_PartialScreenShare_kMapInitUI = 924180;//Prop_PartialScreenShare_InitUIFields with fields in Prop_PartialScreenShare_InitUIFields
    public static final int Prop_PartialScreenShare_kMapUpdateMask = 996688;//Prop_PartialScreenShare_UpdateMaskFields with fields in Prop_PartialScreenShare_UpdateMaskFields
    public static final int Prop_PartialScreenShare_kMapUpdateSubviews = 428006;//Prop_PartialScreenShare_UpdateSubviewsFields with fields in Prop_PartialScreenShare_UpdateSubviewsFields
    /**
     * The type word after "k" in each key name (Double, Integer, Boolean, String, Ptr) is the type
     * the value in the map must have; reading it as another type would misread the payload.
     */
    public static final String Action_PartialScreenShare_InitStateFields_kDoubleDpiFactor = "PartialScreenShareInitStateFields_kDoubleDpiFactor";// double  dpiFactor    property in Action_PartialScreenShare_kMapInitState
    /**
     * The cursor coordinates and the mask window id travel together in the one init-state map, so
     * a sender should fill all four InitState keys in a single action.
     */
    public static final String Action_PartialScreenShare_InitStateFields_kIntegerCursorX = "PartialScreenShareInitStateFields_kIntegerCursorX";// int  cursorX    property in Action_PartialScreenShare_kMapInitState
    public static final String Action_PartialScreenShare_InitStateFields_kIntegerCursorY = "PartialScreenShareInitStateFields_kIntegerCursorY";// int  cursorY    property in Action_PartialScreenShare_kMapInitState
    public static final String Action_PartialScreenShare_InitStateFields_kIntegerMaskWindowId = "PartialScreenShareInitStateFields_kIntegerMaskWindowId";// int  maskWindowId    property in Action_PartialScreenShare_kMapInitState
    /**
     * Mouse down alone carries a target besides x and y; move and up carry only coordinates, so
     * code handling them must not expect a target key.
     */
    public static final String Action_PartialScreenShare_OnMouseDownFields_kIntegerTarget = "PartialScreenShareOnMouseDownFields_kIntegerTarget";// int  target    in property in Action_PartialScreenShare_OnMouseDownFields_kIntegerTarget
    public static final String Action_PartialScreenShare_OnMouseDownFields_kIntegerX = "PartialScreenShareOnMouseDownFields_kIntegerX";// int  x    in property in Action_PartialScreenShare_OnMouseDownFields_kIntegerX
    public static final String Action_PartialScreenShare_OnMouseDownFields_kIntegerY = "PartialScreenShareOnMouseDownFields_kIntegerY";// int  y    in property in Action_PartialScreenShare_OnMouseDownFields_kIntegerY
    /**
     * Hover sends a single flag, true on enter and false on leave, rather than a position.
     */
    public static final String Action_PartialScreenShare_OnMouseHoverFields_kBooleanIsEnter = "PartialScreenShareOnMouseHoverFields_kBooleanIsEnter";//  bool isEnter in property in Action_PartialScreenShare_OnMouseHoverFields with  fields
    public static final String Action_PartialScreenShare_OnMouseMoveFields_kIntegerX = "PartialScreenShareOnMouseMoveFields_kIntegerX";// int  x    in property in Action_PartialScreenShare_OnMouseMoveFields_kIntegerX
    public static final String Action_PartialScreenShare_OnMouseMoveFields_kIntegerY = "PartialScreenShareOnMouseMoveFields_kIntegerY";// int  y    in property in Action_PartialScreenShare_OnMouseMoveFields_kIntegerY
    public static final String Action_PartialScreenShare_OnMouseUpFields_kIntegerX = "PartialScreenShareOnMouseUpFields_kIntegerX";// int  x    in property in Action_PartialScreenShare_OnMouseUpFields_kIntegerX
    public static final String Action_PartialScreenShare_OnMouseUpFields_kIntegerY = "PartialScreenShareOnMouseUpFields_kIntegerY";// int  y    in property in Action_PartialScreenShare_OnMouseUpFields_kIntegerY
    public static final String Prop_PartialScreenShare_InitUIFields_kStringCancelWording = "PartialScreenShareInitUIFields_kStringCancelWording";// String  cancelWording    in property in Prop_PartialScreenShare_InitUIFields_kStringCancelWording
    public static final String Prop_PartialScreenShare_InitUIFields_kStringCursor = "PartialScreenShareInitUIFields_kStringCursor";// String  cursor    in property in Prop_PartialScreenShare_InitUIFields_kStringCursor
    public static final String Prop_PartialScreenShare_InitUIFields_kStringMonitorInfo = "PartialScreenShareInitUIFields_kStringMonitorInfo";// String  monitorInfo    in property in Prop_PartialScreenShare_InitUIFields_kStringMonitorInfo
    public static final String Prop_PartialScreenShare_InitUIFields_kStringShareWording = "PartialScreenShareInitUIFields_kStringShareWording";// String  shareWording    in property in Prop_PartialScreenShare_InitUIFields_kStringShareWording
    /**
     * Both flags say how to redraw the mask; the mask edges and the monitor edges below are
     * separate rectangles, each given as left, top, right and bottom integers.
     */
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kBooleanUpdateTrackers = "PartialScreenShareUpdateMaskFields_kBooleanUpdateTrackers";// bool updateTrackers in property in Prop_PartialScreenShare_UpdateMaskFields with  fields
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kBooleanUseInnerBorder = "PartialScreenShareUpdateMaskFields_kBooleanUseInnerBorder";// bool useInnerBorder in property in Prop_PartialScreenShare_UpdateMaskFields with  fields
    /**
     * For a sensible mask, left stays at or below right and top at or below bottom; the shown
     * constants do not enforce this.
     */
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskBottom = "PartialScreenShareUpdateMaskFields_kIntegerMaskBottom";// int  maskBottom    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskBottom
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskLeft = "PartialScreenShareUpdateMaskFields_kIntegerMaskLeft";// int  maskLeft    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskLeft
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskRight = "PartialScreenShareUpdateMaskFields_kIntegerMaskRight";// int  maskRight    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskRight
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskTop = "PartialScreenShareUpdateMaskFields_kIntegerMaskTop";// int  maskTop    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMaskTop
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorBottom = "PartialScreenShareUpdateMaskFields_kIntegerMonitorBottom";// int  monitorBottom    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorBottom
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorLeft = "PartialScreenShareUpdateMaskFields_kIntegerMonitorLeft";// int  monitorLeft    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorLeft
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorRight = "PartialScreenShareUpdateMaskFields_kIntegerMonitorRight";// int  monitorRight    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorRight
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorTop = "PartialScreenShareUpdateMaskFields_kIntegerMonitorTop";// int  monitorTop    in property in Prop_PartialScreenShare_UpdateMaskFields_kIntegerMonitorTop
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kStringBorderColor = "PartialScreenShareUpdateMaskFields_kStringBorderColor";// String  borderColor    in property in Prop_PartialScreenShare_UpdateMaskFields_kStringBorderColor
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kStringLocation = "PartialScreenShareUpdateMaskFields_kStringLocation";// String  location    in property in Prop_PartialScreenShare_UpdateMaskFields_kStringLocation
    public static final String Prop_PartialScreenShare_UpdateMaskFields_kStringSizeTip = "PartialScreenShareUpdateMaskFields_kStringSizeTip";// String  sizeTip    in property in Prop_PartialScreenShare_UpdateMaskFields_kStringSizeTip
    /**
     * Each UpdateSubviews flag switches one overlay, the magnifier, the size label, the start
     * panel or the trackers, so a map may turn several on or off at once.
     */
    public static final String Prop_PartialScreenShare_UpdateSubviewsFields_kBooleanMagnifier = "PartialScreenShareUpdateSubviewsFields_kBooleanMagnifier";//  bool magnifier in property in Prop_PartialScreenShare_UpdateSubviewsFields with  fields
    public static final String Prop_PartialScreenShare_UpdateSubviewsFields_kBooleanSize = "PartialScreenShareUpdateSubviewsFields_kBooleanSize";//  bool size in property in Prop_PartialScreenShare_UpdateSubviewsFields with  fields
    public static final String Prop_PartialScreenShare_UpdateSubviewsFields_kBooleanStartPanel = "PartialScreenShareUpdateSubviewsFields_kBooleanStartPanel";//  bool startPanel in property in Prop_PartialScreenShare_UpdateSubviewsFields with  fields
    public static final String Prop_PartialScreenShare_UpdateSubviewsFields_kBooleanTrackers = "PartialScreenShareUpdateSubviewsFields_kBooleanTrackers";//  bool trackers in property in Prop_PartialScreenShare_UpdateSubviewsFields with  fields
}
