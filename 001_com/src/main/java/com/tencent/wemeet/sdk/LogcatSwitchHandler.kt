/*
 * Starts or stops the logcat writer process, depending on the build type and a boolean switch
 * property.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.LogcatUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class LogcatSwitchHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        val enableLogcat = newValue.asBoolean()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "appinitializer: enableLogcat = $enableLogcat", null, "unknown_file", "unknown_method", 0)
        // Builds with debug tools start the writer whatever the value is. Public release builds
        // follow the switch, and any other build does nothing.
        if (VersionInfo.isDebugToolsEnabled()) {
            LogcatUtil.startLogcatWriterProcess()
        } else if (VersionInfo.isPublicReleaseVersion()) {
            if (enableLogcat) LogcatUtil.startLogcatWriterProcess() else LogcatUtil.stopLogcatWriterProcess()
        }
    }
}
