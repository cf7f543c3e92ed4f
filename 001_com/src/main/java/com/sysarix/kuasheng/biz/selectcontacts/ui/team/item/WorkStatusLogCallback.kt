/*
 * Log-only callback for the work status request: it writes one fixed info line and ignores both
 * the code and the message it receives.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * ====================================================================
 * 工作状态获取的日志回调（仅打日志，不影响业务流程）
 * ====================================================================
 */
internal object WorkStatusLogCallback : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        KyLog.i("getWorkStatusAndContent", "工作状态获取")
    }
}
