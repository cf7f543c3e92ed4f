/*
 * Integer identifiers for the schedule-until setting screen: four actions, then three properties.
 * Only static final constants live here, and the seven values are all distinct.
 */
package com.tencent.wemeet.module.periodmeeting.define.idl.schedule_until_setting;

public class WRViewModel {
    public static final int Action_ScheduleUntilSetting_kSelectPeriodUntilDate = 0x4B756;
    public static final int Action_ScheduleUntilSetting_kSelectPeriodUntilInitData = 0x20F43;
    public static final int Action_ScheduleUntilSetting_kSelectPeriodUntilRule = 0xE415E;
    public static final int Action_ScheduleUntilSetting_kSelectPeriodUntilTimes = 0x2756B;
    /**
     * Property ids start here; none equals an action id above.
     */
    public static final int Prop_ScheduleUntilSetting_kResource = 0xDA445;
    public static final int Prop_ScheduleUntilSetting_kUiData = 0x2EEA3;
    public static final int Prop_ScheduleUntilSetting_kUpdateSubtitles = 0x80841;
}
