/*
 * Suspend block that always emits the editable's current text, or null when there is no editable,
 * into the view model's text flow.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.text.Editable
import kotlinx.coroutines.CoroutineScope

class TextWatchEmitter(
    private val activity: CorpGroupMemberActivity,
    private val editable: Editable?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        activity.mViewModel.textWatch.emit(editable?.toString())
    }
}
