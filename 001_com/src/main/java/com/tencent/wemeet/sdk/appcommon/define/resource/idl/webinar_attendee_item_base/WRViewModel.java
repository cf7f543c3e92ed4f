/*
 * Holds two property codes and one action code for a webinar attendee list item, all as static
 * final ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_attendee_item_base;

public class WRViewModel {
    //AttendeeInfo
    public static final int Prop_WebinarAttendeeItemBase_kMapAttendeeInfo = 918044;
    //SetAttendeeIndex
    public static final int Action_WebinarAttendeeItemBase_kIntegerSetAttendeeIndex = 867664;// 设置成员索引
    public static final int Prop_WebinarAttendeeItemBase_kMapAttendeeHandupTips = 1030303;// 显示成员举手的Tips弹窗业务

}
