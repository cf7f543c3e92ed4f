/*
 * Marks the user info update as successful in the view model; the returned string is ignored.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

internal class UpdateUserInfoSuccess(private val viewModel: ProfileCardSplittingViewMode): (String?) -> Unit {
    override fun invoke(result: String?) {
        viewModel._isUpdateUserInfoSuccess.value = true
    }
}
