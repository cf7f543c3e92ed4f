/*
 * A failure handler object that ignores both the code and the message.
 */
package com.sysarix.kuansheng.profile.ui

internal object UpdateUserInfoFailure : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {

    }


}
