/*
 * A completion handler object whose invoke does nothing when called.
 */
package com.sysarix.kuansheng.profile.ui

internal object UpdateUserInfoComplete : () -> Unit {

    override fun invoke() {

    }


}
