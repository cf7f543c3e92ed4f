/*
 * Routes to the contacts friend-apply screen for the employee number on the profile card. It
 * starts from the fragment's activity and passes resultKey on to the router.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 添加好友跳转回调
 */
class FriendApplyNavigator(private val fragment: ProfileCardFragment) :
    (Int) -> Unit {
    override fun invoke(resultKey: Int) {
        RouterManager.router(
            "/module_contacts/ContactsFriendApplyActivity",
            mutableMapOf(
                "extra_account" to (fragment.personDetailInfo?.contactDetailInfoVO?.employeeNumber
                    ?: "")
            ),
            null,
            fragment.activity,
            resultKey,
            null
        )
    }
}
