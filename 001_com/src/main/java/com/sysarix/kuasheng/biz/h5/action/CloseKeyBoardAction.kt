/*
 * Hides the soft keyboard for whichever view currently has focus in the host activity, logging any
 * exception instead of replying to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils

class CloseKeyBoardAction : JsAction() {

    override fun execute() {
        try {
            KeyboardUtils.hideSoftInput(activity.currentFocus)
        } catch (e: Exception) {
            KyLog.e("CloseKeyBoardAction", "e:$e")
        }

    }
}
