/*
 * Carries a selected date as a Long in a reassignable property.
 */
package com.tencent.wemeet.sdk.event

class SelectedFinishRepeatMeetingDateEvent(var selectedDate: Long)
