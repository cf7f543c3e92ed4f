/*
 * Registers success and failure handlers on a LocationInfo-typed CallBack, and both report to the
 * same listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

 internal class GetLocationRequest(private val listener: OnResponseListener?) : ((CallBack<LocationInfo>) -> Unit) {
    /**
     * No completion handler is registered, and any message reaches the user only through the
     * listener.
     */
    override fun invoke(request: CallBack<LocationInfo>) {
        request.apply {
            setOnSuccess(GetLocationSuccess(listener))
            setOnFailed(GetLocationFailure(listener))
        }
    }
}
