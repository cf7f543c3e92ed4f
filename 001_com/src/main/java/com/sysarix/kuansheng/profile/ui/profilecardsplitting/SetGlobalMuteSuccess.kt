/*
 * Passes the MuteBean response unchanged, null included, to the listener's onSuccess; a null
 * listener skips it.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.MuteBean
import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class SetGlobalMuteSuccess(val listener: OnResponseListener?):(MuteBean?) -> Unit {
    override fun invoke(res:MuteBean?) {
        listener?.onSuccess(res)
    }
}
