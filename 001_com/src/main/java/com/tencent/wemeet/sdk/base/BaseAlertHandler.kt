/*
 * Serves alert requests from a StatefulViewModel by handing them to the owning BaseActivity:
 * onBuild logs the request, wraps the callback value in an InteractiveHandler and returns the
 * dialog that the activity's buildAlert builds from that handler and the parameters.
 */
package com.tencent.wemeet.sdk.base

import android.app.Dialog
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BaseAlertHandler(private val ctx: BaseActivity) : StatefulViewModel.UIAlertHandler() {

    companion object {
        private const val TAG = "BaseAlertHandler"
    }

    override fun onBuild(param: Variant.Map, callback: Long): Dialog {
        val tag = LogTag.DEFAULT
        // Logs the activity's class name with the raw parameters and callback before any dialog is
        // built.
        LoggerHolder.log(
            7,
            tag.name,
            "${ctx.javaClass.simpleName}: param = $param, callback =$callback,",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        val handler = InteractiveHandler(callback)
        return ctx.buildAlert(handler, param)
    }
}
