/*
 * Attaches the salary info success and failure handlers to a CallBack, both sharing one optional
 * listener, plus an empty completion handler.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class GetSalaryInfoRequest(val listener: OnResponseListener?): (CallBack<List<ProfileCardSalaryInfo>>) -> Unit{
    override fun invoke(callBack: CallBack<List<ProfileCardSalaryInfo>>) {
        callBack.setOnSuccess(GetSalaryInfoSuccess(listener))
        callBack.setOnFailed(GetSalaryInfoFailure(listener))
        // The completion object is stateless, so one instance serves every request.
        callBack.setOnComplete(GetSalaryInfoComplete)
    }
}
