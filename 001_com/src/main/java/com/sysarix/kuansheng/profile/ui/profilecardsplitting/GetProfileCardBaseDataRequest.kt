/*
 * Fills one CallBack for the base-data request by installing success, failure and complete
 * handlers built from the user id, the view model and the start time.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.common.http.api.CallBack

internal class GetProfileCardBaseDataRequest(val imUserId: Long,val viewModel: ProfileCardSplittingViewMode,val startReqTreeTime:Long): (CallBack<PersonDataBaseInfo>) -> Unit {
    override fun invoke(callBack: CallBack<PersonDataBaseInfo>) {
        callBack.setOnSuccess(GetProfileCardBaseDataSuccess(imUserId,viewModel))
        callBack.setOnFailed(GetProfileCardBaseDataFailure(viewModel))
        // The complete handler gets only the start time, so the timing report never reads or
        // changes the view model.
        callBack.setOnComplete(GetProfileCardBaseDataComplete(startReqTreeTime))
    }
}
