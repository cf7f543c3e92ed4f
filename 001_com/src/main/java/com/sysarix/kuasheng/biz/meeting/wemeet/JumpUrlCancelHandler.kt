/*
 * This is a cancellation handler passed as a function value; on cancel it only logs and ignores
 * the throwable.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "wemeet_debug"

internal object JumpUrlCancelHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        KyLog.dt(TAG, "onJumpUrlWithLoginStatus:cancel")
    }
}
