package com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_red_dot;

/**
homeRedDotWRViewModel
*/
public class WRViewModel {

    // show home red dot
    public static final int Prop_HomeRedDot_kBooleanShowHomeRedDot = 0x28FFB; // type:boolean

    // click red dot
    public static final int Action_HomeRedDot_kBooleanClickRedDot = 0xC9250; // type:boolean
}
