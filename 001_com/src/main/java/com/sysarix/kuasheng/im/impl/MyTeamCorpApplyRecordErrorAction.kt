/*
 * Deferred task that passes an SDK error code and text to the observer, and does nothing without
 * one.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

internal class MyTeamCorpApplyRecordErrorAction(
    private val observer: Observer<Pair<Int, String>>?,
    private val code: Int,
    private val error: String
) : () -> Unit {
    override fun invoke() {
        if (observer != null) {
            observer.onChanged(Pair(code, error))
        }
    }
}
