/*
 * On a successful friend deletion, clears the fragment's friend flag, hides the top bar's right
 * icon and reloads the card data for imUserId when it is set. A failure changes nothing.
 */
package com.sysarix.kuansheng.profile.ui

import android.view.View

class DelFriendResponseListener(private val fragment: ProfileCardFragment) : OnResponseListener {
    override fun onSuccess(data: Any?) {
        fragment.isFriend = false
        fragment.mBinding?.topBar?.iv0RightIcon?.visibility = View.GONE //移除好友隐藏三个点
        fragment.imUserId?.let { fragment.viewModel.getProfileCardData(it, null) }
    }

    override fun onFailure(code: Int, msg: String?) {}
}
