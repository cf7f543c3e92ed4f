/*
 * Emits the current edit text, which may be null, into the view model's text flow without any
 * gating.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.text.Editable

class GroupMemberFragmentSearchTextEmit(
    private val fragment: GroupMemberFragment,
    private val editable: Editable?
) {
    suspend operator fun invoke(){
        val charSequence = editable?.toString()
        fragment.mViewModel.textWatch.emit(charSequence)
    }
}
