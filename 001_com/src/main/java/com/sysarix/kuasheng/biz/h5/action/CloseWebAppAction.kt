/*
 * Finishes the topmost activity tracked by ActivityManager unless it is already finishing, and no
 * reply is sent to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager

class CloseWebAppAction : JsAction() {

    override fun execute() {
        try {
            val activity = ActivityManager.getInstance().getTopActivity()
            // With no top activity the !! throws, which the catch only logs.
            if (!activity?.isFinishing!!) {
                ActivityManager.getInstance().getTopActivity()?.finish()
            }
        } catch (e: Exception) {
            KyLog.e("CloseWebAppAction", "e:$e")
        }
    }
}
