/*
 * Hands the LocationInfo result, which may be null, to the listener without changing it.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetLocationSuccess(private val listener: OnResponseListener?) : ((LocationInfo?) -> Unit) {
    override fun invoke(res: LocationInfo?) {
        // A null listener turns this call into a no-op instead of throwing.
        listener?.onSuccess(res)
    }
}
