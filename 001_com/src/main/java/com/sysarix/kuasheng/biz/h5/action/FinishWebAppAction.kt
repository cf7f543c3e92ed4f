/*
 * Closes the screen that hosts the page; a missing or already finishing activity is left as it is,
 * and any error is only logged.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog

class FinishWebAppAction : JsAction() {

    override fun execute() {
        try {
            if (activity != null && !activity.isFinishing) {
                // The container activity gets its own finishSelf path instead of a plain finish.
                if (activity is WebAppContainerActivity) {
                    (activity as WebAppContainerActivity).finishSelf()
                } else {
                    activity.finish()
                }
            }
        } catch (e: Throwable) {
            KyLog.e("FinishWebAppAction", "e:$e")
        }
    }
}
