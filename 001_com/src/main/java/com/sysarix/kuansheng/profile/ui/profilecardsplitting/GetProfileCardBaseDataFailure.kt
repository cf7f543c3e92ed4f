/*
 * Failure handler for the base-data request; it clears the view model's base info to null and
 * reports the error code under a failure key.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

internal class GetProfileCardBaseDataFailure(val viewModel: ProfileCardSplittingViewMode): (Int?, String?) -> Unit{
    override fun invoke(errorCode: Int?, msg: String?) {
        viewModel._personDataBaseInfo.value = null
        // A null code skips the report, but the info has already been cleared.
        if (errorCode != null) {
            PluginService.getService(IImKitService::class.java).logReports("user_card_base_info_failed", errorCode)
        }
    }
}
