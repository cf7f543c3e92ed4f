/*
 * Attaches success and failure handlers for the global mute request to the CallBack; both share
 * the optional listener, and no completion handler is set.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.MuteBean
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class SetGlobalMuteRequest(val listener: OnResponseListener?): (CallBack<MuteBean>) -> Unit {
    override fun invoke(callBack: CallBack<MuteBean>) {
        callBack.setOnSuccess(SetGlobalMuteSuccess(listener))
        callBack.setOnFailed(SetGlobalMuteFailure(listener))
    }
}
