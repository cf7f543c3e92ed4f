/*
 * When invoked, reports an error of the paged user-info fetch as a Triple: the code, flag false
 * (the same flag as a final success) and the message.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

/**
 * 错误时的回调
 */
internal class GetUserInfoListErrorAction(
    private val callback: Observer<Triple<Int, Boolean, String?>>?,
    private val code: Int,
    private val error: String?
) : () -> Unit {
    override fun invoke() {
        process()
    }

    private fun process() {
        callback?.onChanged(Triple(code, false, error))
    }
}
