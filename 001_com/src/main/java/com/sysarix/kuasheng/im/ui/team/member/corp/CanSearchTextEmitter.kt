/*
 * Suspend block that forwards edit text to the view model's text flow once the activity's search
 * flag is on.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.text.Editable
import kotlinx.coroutines.CoroutineScope

class CanSearchTextEmitter(
    private val editable: Editable?,
    private val activity: CorpGroupMemberActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val editText = editable?.toString()
        // Searching stays enabled once any text has been entered
        if (editText?.isNotEmpty() == true) {
            activity.isCanSearchStatus = true
        }
        // Once the flag is on, empty text is still emitted, so clearing the field resets the
        // search.
        if (activity.isCanSearchStatus) activity.mViewModel.textWatch.emit(editText)
    }
}
