/*
 * Passes the salary info list, possibly null, unchanged to the optional listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo

internal class SalaryInfoSuccess(private val listener: OnResponseListener?) : (List<ProfileCardSalaryInfo>?) -> Unit {

    override fun invoke(value: List<ProfileCardSalaryInfo>?) {

        listener?.onSuccess(value)
    }
}
