/*
 * Defines two public integer constants that serve as schedule property keys.
 */
package com.tencent.wemeet.module.schedulemeeting.define.idl.schedule;

public class WRViewModel {
    public static final int Prop_Schedule_kIntegerMeetingSubjectLengthLimit = 341549;
    public static final int Prop_Schedule_kIntegerWeworkAuth = 533149;

}
