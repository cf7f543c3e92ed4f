/*
 * Builds an alert dialog when a stateful view model asks for one. The callback handle is wrapped
 * in an InteractiveHandler and passed with the parameters to AppInitializer.buildAlert, whose
 * dialog, possibly null, is returned.
 */
package com.tencent.wemeet.sdk

import android.app.Dialog
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AlertBuildHandler : StatefulViewModel.UIAlertHandler() {
    override fun onBuild(param: Variant.Map, callback: Long): Dialog? {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "param = $param, callback =$callback,", null, "unknown_file", "unknown_method", 0)
        val handler = InteractiveHandler(callback)
        return AppInitializer.buildAlert(handler, param)
    }
}
