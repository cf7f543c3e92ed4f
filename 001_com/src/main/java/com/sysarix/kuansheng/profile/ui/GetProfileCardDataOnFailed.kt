/*
 * Failure handler for loading profile card data. It clears the view model's person details, then
 * logs any non-null code as user_card_base_info_failed.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class GetProfileCardDataOnFailed(private val mode: ProfileCardViewMode) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        // This runs before the code check, so the details are cleared even when the code is null.
        mode._personDetailInfo.value = null
        code?.let {
            PluginService.getService(IImKitService::class.java).logReports("user_card_base_info_failed", code)
        }
    }
}
