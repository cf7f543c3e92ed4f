/*
 * Registers success and failure handlers for the frequent contact status change and gives reqType
 * to the success side, so the listener learns which change succeeded.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ModifyFrequentContactStatusRequest(val listener: OnResponseListener?,val reqType:Int?): (CallBack<Int>) -> Unit {
    override fun invoke(callBack: CallBack<Int>) {
        callBack.setOnSuccess(ModifyFrequentContactStatusSuccess(listener,reqType))
        callBack.setOnFailed(ModifyFrequentContactStatusFailure(listener))
    }
}
