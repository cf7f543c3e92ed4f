/*
 * Sends the edited text to the view model once any non-empty text has appeared; later empty text
 * is still sent.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.text.Editable

internal suspend fun GroupAtMemberFragment.emitSearchIfCan(editable: Editable?) {
    if (!editable?.toString().isNullOrEmpty()) isCanSearchStatus = true
    if (isCanSearchStatus) {
        mViewModel.textWatch.emit(editable?.toString())
    }
}
