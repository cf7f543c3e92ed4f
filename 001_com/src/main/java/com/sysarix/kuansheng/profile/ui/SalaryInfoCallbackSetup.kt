/*
 * Configures a CallBack for a list of ProfileCardSalaryInfo, routing the list and failure codes to
 * the optional listener; completion uses SalaryInfoComplete, which does nothing.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuasheng.common.http.api.CallBack

internal class SalaryInfoCallbackSetup(private val listener: OnResponseListener?) : (CallBack<List<ProfileCardSalaryInfo>>) -> Unit {

    override fun invoke(request: CallBack<List<ProfileCardSalaryInfo>>) {
        request.onSuccess = SalaryInfoSuccess(listener)
        request.onFailed = SalaryInfoFailure(listener)
        request.onComplete = SalaryInfoComplete
    }
}
