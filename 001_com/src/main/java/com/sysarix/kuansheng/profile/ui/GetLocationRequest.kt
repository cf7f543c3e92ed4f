/*
 * Wires a LocationInfo CallBack with the location success and failure handlers, so both outcomes
 * reach the same listener. No completion handler is set.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuasheng.common.http.api.CallBack

class GetLocationRequest(private val listener: OnResponseListener?) :
    (CallBack<LocationInfo>) -> Unit {

    override fun invoke(request: CallBack<LocationInfo>) {
        request.onSuccess = GetLocationOnSuccess(listener)
        request.onFailed = GetLocationOnFailed(listener)
    }
}
