/*
 * Deferred task that reports code 0 with the raw reply string, but only when an observer was
 * given.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

internal class MyTeamCorpApplyRecordSuccessAction(
    private val observer: Observer<Pair<Int, String>>?,
    private val data: String
) : () -> Unit {
    override fun invoke() {
        if (observer != null) {
            observer.onChanged(Pair(0, data))
        }
    }
}
