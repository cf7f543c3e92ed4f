/*
 * Declares the integer identifiers for the actions and properties that pass between a pre-meeting
 * floating video window and its view model. It also declares the string keys that name the entries
 * inside the PipDidStop map property. Every member is a public static final constant, so the class
 * holds no state and needs no call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_before_meeting_float_video;

public class WRViewModel {
    /**
     * The five Action identifiers stand for user events; no field-key constants are declared for
     * them in this class.
     */
    public static final int Action_PipBeforeMeetingFloatVideo_kClickCloseButton = 697155;//Action_PipBeforeMeetingFloatVideo_kClickCloseButton ClickCloseButton
    public static final int Action_PipBeforeMeetingFloatVideo_kClickFloatVideo = 901525;//Action_PipBeforeMeetingFloatVideo_kClickFloatVideo ClickFloatVideo
    public static final int Action_PipBeforeMeetingFloatVideo_kClickShowDetailButton = 674707;//Action_PipBeforeMeetingFloatVideo_kClickShowDetailButton ClickShowDetailButton
    public static final int Action_PipBeforeMeetingFloatVideo_kPositionChanged = 659097;//Action_PipBeforeMeetingFloatVideo_kPositionChanged PositionChanged
    public static final int Action_PipBeforeMeetingFloatVideo_kSizeChanged = 104227;//Action_PipBeforeMeetingFloatVideo_kSizeChanged SizeChanged
    public static final int Prop_PipBeforeMeetingFloatVideo_kBooleanShowFeatureButtons = 479187;//Prop_PipBeforeMeetingFloatVideo_kBooleanShowFeatureButtons ShowFeatureButtons
    /**
     * This property carries a map whose entries are looked up with the two PipDidStopFields key
     * strings below.
     */
    public static final int Prop_PipBeforeMeetingFloatVideo_kMapPipDidStop = 340227;//Prop_PipBeforeMeetingFloatVideo_PipDidStopFields with fields in Prop_PipBeforeMeetingFloatVideo_PipDidStopFields
    public static final int Prop_PipBeforeMeetingFloatVideo_kStreamInfo = 1014665;//Prop_PipBeforeMeetingFloatVideo_kStreamInfo StreamInfo
    /**
     * Each key is its constant's name with the Prop_ prefix and the following underscore removed,
     * and each names a boolean entry.
     */
    public static final String Prop_PipBeforeMeetingFloatVideo_PipDidStopFields_kBooleanNeedBackInmeeting = "PipBeforeMeetingFloatVideoPipDidStopFields_kBooleanNeedBackInmeeting";//  bool needBackInmeeting in property in Prop_PipBeforeMeetingFloatVideo_PipDidStopFields with  fields
    public static final String Prop_PipBeforeMeetingFloatVideo_PipDidStopFields_kBooleanNeedClearCache = "PipBeforeMeetingFloatVideoPipDidStopFields_kBooleanNeedClearCache";//  bool needClearCache in property in Prop_PipBeforeMeetingFloatVideo_PipDidStopFields with  fields
}
