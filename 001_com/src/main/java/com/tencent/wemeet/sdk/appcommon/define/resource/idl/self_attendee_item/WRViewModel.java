package com.tencent.wemeet.sdk.appcommon.define.resource.idl.self_attendee_item;

/**
 * The user info arrives as a map keyed by UserInfoFields, which this class does not define.
 */
public class WRViewModel {
    /*============= Prop - Common field=====================*/
    public static final int Prop_SelfAttendeeItemViewModel_kMapUserInfo = 648384; // MapString UserInfoFields 用户状态
}
