/*
 * Reacts to a boolean property change by stopping the in-meeting foreground service and its
 * floating and record windows when the new value is true.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InMeetingDisposeHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kDisposeInMeetingView ${newValue.asBoolean()}", null, "unknown_file", "unknown_method", 0)
        // A false value only logs, so each call with true runs all three stop calls, in this
        // order.
        if (newValue.asBoolean()) {
            InMeetingForegroundService.stop()
            InMeetingForegroundService.stopFloatingWindow()
            InMeetingForegroundService.stopRecordWindow()
        }
    }
}
