/*
 * Deferred task that forwards a failed member request's code and text to the observer, if one
 * exists.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

internal class TeamMemberAllErrorAction(
    private val callback: Observer<Pair<Int, String?>>?,
    private val code: Int,
    private val error: String
    ) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.onChanged(Pair(code, error))
        }
    }
}
