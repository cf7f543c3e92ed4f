/*
 * Failure handler for the user info update; it ignores the error code and the message.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

internal object UpdateUserInfoFailure : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, msg: String?) {
    }
}
