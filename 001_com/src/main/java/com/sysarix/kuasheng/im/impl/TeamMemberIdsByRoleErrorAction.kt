/*
 * Deferred task reporting a failed by-role lookup as the SDK code, its error text and a null id
 * list.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

internal class TeamMemberIdsByRoleErrorAction(
    private val callback: Observer<Triple<Int, String?, List<Long>?>>?,
    private val code: Int,
    private val error: String
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.onChanged(Triple(code, error, null))
        }
    }

}
