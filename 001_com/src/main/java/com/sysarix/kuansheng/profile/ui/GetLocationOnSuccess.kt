/*
 * Hands the LocationInfo result, null included, to the listener if one was given.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.LocationInfo

class GetLocationOnSuccess(private val listener: OnResponseListener?) : (LocationInfo?) -> Unit {

    override fun invoke(data: LocationInfo?) {
        listener?.onSuccess(data)
    }

}
