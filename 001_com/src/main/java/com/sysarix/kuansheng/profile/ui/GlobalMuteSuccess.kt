/*
 * Forwards the mute response, which may be null, unchanged to the optional listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.MuteBean

internal class GlobalMuteSuccess(private val listener: OnResponseListener?) : (MuteBean?) -> Unit {

    override fun invoke(value: MuteBean?) {
        listener?.onSuccess(value)
    }
}
