/*
 * Holds a single int identifier for the float container's immersive-mode property, as a
 * compile-time constant.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_float_container;

public class WRViewModel {

  public final static int Prop_InMeetingFloatContainer_kBooleanImmersiveMode = 393438;

}
