/*
 * Opens the contacts friend-apply screen through RouterManager, passing the profile's employee
 * number and using the invoked Int as the request code.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuasheng.router.navigation.RouterManager

internal class FriendApplyLaunchCallback(
    private val fragment: ProfileCardSplittingFragment
) : (Int) -> Unit {
    override fun invoke(num: Int) {
        RouterManager.router(
            "/module_contacts/ContactsFriendApplyActivity", mutableMapOf(
                "extra_account" to (fragment.personDetailInfo?.employeeInfo?.employeeNumber ?: "")
            ), context = fragment.activity, requestCode = num
        )
    }
}
