/*
 * Suspends until the prefix job completes, logging before and after, and only then fills the
 * buttons list view with its buttons.
 */
package com.sysarix.kuasheng.im.widget

import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.Job

private suspend inline fun ImPopupWindow.awaitButtonList(prefixJob: Job) {
    KyLog.et("ImPopupWindow", "initView: setbutton list wait ")
    prefixJob.join()
    KyLog.et("ImPopupWindow", "initView: setbutton list wait over")
    setButtonList(binding.buttonsRv)

}
