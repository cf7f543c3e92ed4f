/*
 * Constants for the custom-repeat screen of the period meeting module: integer identifiers for six
 * actions and four properties, plus two string constants. The class holds no state and no methods,
 * so code only reads these static final values, and each int here differs from the others.
 */
package com.tencent.wemeet.module.periodmeeting.define.idl.period_meeting_custom_repeat;

public class WRViewModel {
    public static final int Action_PeriodCustomRepeat_kCancelCustomDefaultChecked = 0x882AB;
    public static final int Action_PeriodCustomRepeat_kPopAndSetCustomData = 0x301DD;
    public static final int Action_PeriodCustomRepeat_kSelectCheckedDay = 0x565F1;
    public static final int Action_PeriodCustomRepeat_kSelectFrequency = 0xE8B9D;
    public static final int Action_PeriodCustomRepeat_kSelectMonthType = 0xC2681;
    public static final int Action_PeriodCustomRepeat_kSelectStep = 0x673F9;
    /**
     * These two are strings rather than ints, unlike every other constant in the class.
     */
    public static final String Prop_PeriodCustomRepeat_UpdateRecurringStepInfoFields_kRecurringStep = "PeriodCustomRepeatUpdateRecurringStepInfoFields_kRecurringStep";
    public static final String Prop_PeriodCustomRepeat_UpdateRecurringStepInfoFields_kStringStepList = "PeriodCustomRepeatUpdateRecurringStepInfoFields_kStringStepList";
    public static final int Prop_PeriodCustomRepeat_kMapUpdateRecurringStepInfo = 0x77EBF;
    public static final int Prop_PeriodCustomRepeat_kStringUpdateFrequencyDesc = 0x8C125;
    public static final int Prop_PeriodCustomRepeat_kStringUpdateRepeatDesc = 0xE1A58;
    public static final int Prop_PeriodCustomRepeat_kUiData = 0x5335A;
}
