package com.tencent.wemeet.sdk.event

/** The time zone chosen on the schedule's time-zone list, by its index in that list. */
data class SelectTimeZoneEvent(val index: Int)
