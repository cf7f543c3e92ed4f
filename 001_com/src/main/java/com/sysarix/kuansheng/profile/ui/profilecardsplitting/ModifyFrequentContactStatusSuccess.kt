/*
 * On success, reports the stored reqType to the listener and ignores the server's integer result.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class ModifyFrequentContactStatusSuccess(val listener: OnResponseListener?,val reqType: Int?): (Int?) -> Unit {
    override fun invoke(result: Int?) {
        listener!!.onSuccess(reqType)
    }

}
