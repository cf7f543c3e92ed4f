/*
 * Carries tips text and a Long display duration, both immutable.
 */
package com.tencent.wemeet.sdk.event

class WebinarTrailTipsEvent(val tipsContent: String, val durationShow: Long)
