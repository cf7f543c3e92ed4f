/*
 * Holds one integer action identifier for the recurring-setting screen and nothing else.
 */
package com.tencent.wemeet.module.periodmeeting.define.idl.period_meeting_recurring_setting;

public class WRViewModel {
    public static final int Action_PeriodMeetingRecurringSetting_kShowPeriodCustomRepeat = 0x4C9F9;
}
