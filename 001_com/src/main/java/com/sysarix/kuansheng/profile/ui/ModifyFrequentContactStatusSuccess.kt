/*
 * On success, ignores the returned Int and reports the stored reqType to the listener, which must
 * be non-null.
 */
package com.sysarix.kuansheng.profile.ui

internal class ModifyFrequentContactStatusSuccess(private val listener: OnResponseListener?, private val reqType: Int?) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        listener!!.onSuccess(reqType)
    }
}
