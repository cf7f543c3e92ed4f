package com.tencent.wemeet.sdk.event

/**
 * How a recurring meeting ends, as chosen on the finish-repeat screen: 0 on a date, 1 after a
 * number of times. The schedule screen hands the type on to its view model.
 */
data class SelectedFinishRepeatMeetingRuleEvent(val type: Int)
