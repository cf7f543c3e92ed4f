/*
 * Decides whether the signed-in employee counts as a special account by looking up the employee
 * number from IUserService in the global boss account collection from IConfigService.
 */
package com.sysarix.kuasheng.im.ui.chat.helper

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

object BossAccountManager {
    private const val TAG = "GlobalBossAccountManager"
    /**
     * Computed once, when the object is first initialized, so later login or configuration changes
     * do not update it.
     */
    val isSpecialAccount = currentIsSpecialAccount()

    private fun currentIsSpecialAccount(): Boolean {
        KyLog.d(
            TAG,
            "isSpecialAccount: $isSpecialAccount"
        )
        val empID = PluginService.getService(IUserService::class.java).employeeNumber
        val globalBossAccountMap =
            PluginService.getService(IConfigService::class.java).globalBossAccountMap
        if (globalBossAccountMap.contains(empID)) {
            return true
        }
        return false
    }
}
