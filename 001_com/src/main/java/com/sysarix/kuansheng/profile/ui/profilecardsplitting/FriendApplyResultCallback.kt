/*
 * Handles the friend-apply screen's result: only RESULT_OK marks the fragment as already applied.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.app.Activity

import androidx.activity.result.ActivityResult

internal class FriendApplyResultCallback(
    private val fragment: ProfileCardSplittingFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.setAlreadyApply()
        }
    }
}
