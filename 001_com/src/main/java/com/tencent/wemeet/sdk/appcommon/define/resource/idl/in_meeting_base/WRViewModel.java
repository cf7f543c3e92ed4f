package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_base;

/**
inMeetingBaseWRViewModel
*/
public class WRViewModel {

    // layout type
    public static final int Prop_InMeetingBase_kIntegerLayoutType = 0xDCFC6; // type:integer

    // wnd icon
    public static final int Prop_InMeetingBase_kStringWndIcon = 0x2CD2D; // type:string

    // wnd title
    public static final int Prop_InMeetingBase_kStringWndTitle = 0x791EF; // type:string

    // meeting mode
    public static final int Prop_InMeetingBase_kIntegerMeetingMode = 0xE6965; // type:integer

    // cooperation tips visible
    public static final int Prop_InMeetingBase_kMapCooperationTipsVisible = 0x58612; // type:map

    // cooperation tips visible fields
    public static final String Prop_InMeetingBase_CooperationTipsVisibleFields_kBooleanCooperationTipsVisible = "InMeetingBaseCooperationTipsVisibleFields_kBooleanCooperationTipsVisible"; // type:boolean
    /**
     * Second key of the map under Prop_InMeetingBase_kMapCooperationTipsVisible; the flag and the
     * text arrive together in one map, not as two separate properties.
     */
    public static final String Prop_InMeetingBase_CooperationTipsVisibleFields_kStringCooperationTipsText = "InMeetingBaseCooperationTipsVisibleFields_kStringCooperationTipsText"; // type:string

    // setting show toolbar always
    public static final int Prop_InMeetingBase_kBooleanSettingShowToolbarAlways = 0xF5F32; // type:boolean

    // cooperation tool bar visible
    public static final int Prop_InMeetingBase_kBooleanCooperationToolBarVisible = 0x1A611; // type:boolean

    // remote control visible
    public static final int Prop_InMeetingBase_kBooleanRemoteControlVisible = 0xAA85F; // type:boolean
}
