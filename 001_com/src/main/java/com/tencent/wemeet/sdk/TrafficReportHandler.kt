/*
 * Forwards a boolean property to TrafficManager, turning meeting traffic reporting on or off to
 * match the new value after logging it.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TrafficReportHandler : StatefulViewModel.PrimitivePropChangedHandler {

    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report , kEnableReportMeetingTraffic=${newValue.asBoolean()}", null, "unknown_file", "unknown_method", 0)
        // asBoolean is read again here rather than reused from the log line, and the old value
        // plays no part.
        TrafficManager.enableReport(newValue.asBoolean())
    }
}
