/*
 * Handles a delete-friend response: success clears isFriend, hides the top bar's right icon and
 * reloads the card's base data, while failures are ignored.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.view.View

import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class DelFriendCallback(
    fragment: ProfileCardSplittingFragment
) : OnResponseListener {
    private val fragment = fragment
    override fun onSuccess(o: Any?) {
        fragment.isFriend = false
        fragment.mBinding?.topBar?.iv0RightIcon?.visibility = View.GONE

        // When imUserId is null, the base data isn't reloaded.
        fragment.imUserId?.run {
            fragment.viewModel.getProfileCardBaseData(this, null)
        }
    }

    override fun onFailure(code: Int, msg: String?) {
    }
}
