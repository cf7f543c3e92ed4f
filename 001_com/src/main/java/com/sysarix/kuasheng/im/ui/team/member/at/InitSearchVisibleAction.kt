/*
 * Sends the edited text, even null or empty, to the view model only while llSingleSearch is
 * visible.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.text.Editable
import android.view.View

internal suspend fun GroupAtMemberFragment.emitSearchIfVisible(editable: Editable?) {
    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
        mViewModel.textWatch.emit(editable?.toString())
    }
}
