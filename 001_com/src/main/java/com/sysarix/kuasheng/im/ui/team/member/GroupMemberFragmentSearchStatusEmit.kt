/*
 * Emits the edited text into the view model's text flow, but only once searching has been enabled
 * on the fragment.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.text.Editable
import android.text.TextUtils

class GroupMemberFragmentSearchStatusEmit(
    private val editable: Editable?,
    private val fragment: GroupMemberFragment
) {
    suspend operator fun invoke(){
        val charSequence = editable?.toString()
        // Any non-empty text enables searching and nothing here turns it off, so later cleared or
        // null text is still emitted.
        if (!TextUtils.isEmpty(charSequence)) {
            fragment.isCanSearchStatus = true
        }
        if (fragment.isCanSearchStatus) {
            fragment.mViewModel.textWatch.emit(charSequence)
        }
    }
}
