/*
 * Reports a non-null error code and message to the listener. A null code means nothing is
 * reported.
 */
package com.sysarix.kuansheng.profile.ui

class GetFuLiInfoDecodeValueOnFailed(private val listener: OnResponseListener?) :
    (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        code?.let { err ->
            listener!!.onFailure(err, message)
        }
    }
}
