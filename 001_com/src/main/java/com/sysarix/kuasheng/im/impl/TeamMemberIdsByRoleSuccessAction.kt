/*
 * Deferred task reporting success as code 0, null error text and the ids unchanged, when an
 * observer exists.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

internal class TeamMemberIdsByRoleSuccessAction(
    private val callback: Observer<Triple<Int, String?, List<Long>?>>?,
    private val data: List<Long>?
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.onChanged(Triple(0, null, data))
        }
    }

}
