/*
 * Declares the CallKit ids: int constants for properties and actions, and String constants that
 * name fields inside the map-valued properties. The class has no methods and no state; every value
 * is a literal. These are compile-time constants, so javac copies them into each class that reads
 * them, and a changed value only reaches that class after it is recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.call_kit;

public class WRViewModel {

    // View接收到的属性，接收来自NativeLogic的数据
    public static final int Prop_CallKit_kMapProfileInfo = 771257;
    public static final int Prop_CallKit_kMapCanShowCall = 567178;
    public static final int Prop_CallKit_kBooleanJoinComplete = 530659;
    public static final int Prop_CallKit_kBooleanInCall = 172415;
    public static final int Prop_CallKit_kBooleanSetMutedComplete = 1063975;
    public static final int Prop_CallKit_kBooleanCallEnd = 816784;
    public static final int Prop_CallKit_kBooleanNavigateToInMeeting = 216823;

    // View发出的事件，会触发NativeLogic改变数据
    public static final int Action_CallKit_kStringBindDeviceToken = 123334;
    public static final int Action_CallKit_kCheckCanShowCall = 384111;
    public static final int Action_CallKit_kAcceptCall = 1024615;
    public static final int Action_CallKit_kEndCall = 812689;
    public static final int Action_CallKit_kUpdateMediaConfig = 950283;
    public static final int Action_CallKit_kOpenVideo = 847798;

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CallKit_ProfileInfoFields_kStringAppUid = "CallKitProfileInfoFields_kStringAppUid";
    /**
     * Each key string is the constant name without the Prop_ prefix and without the underscore
     * after CallKit. For example, Prop_CallKit_ProfileInfoFields_kStringAppUid holds
     * "CallKitProfileInfoFields_kStringAppUid".
     */
    public static final String Prop_CallKit_ProfileInfoFields_kStringAppId = "CallKitProfileInfoFields_kStringAppId";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CallKit_CanShowCallFields_kBooleanCanShowCallInfoResult = "CallKitCanShowCallFields_kBooleanCanShowCallInfoResult";
    public static final String Prop_CallKit_CanShowCallFields_kStringCanShowCallInfoDesc = "CallKitCanShowCallFields_kStringCanShowCallInfoDesc";

}
