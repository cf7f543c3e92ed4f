/*
 * Success handler for profile card data. It first saves the details as JSON under imUserId through
 * ProfileCardManager, then publishes them to the view model's _personDetailInfo.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.common.kit.util.GsonUtils

class GetProfileCardDataOnSuccess(private val imUserId: Long, private val mode: ProfileCardViewMode) : (PersonDetailInfo?) -> Unit {
    override fun invoke(data: PersonDetailInfo?) {
        ProfileCardManager.saveProfileCardPersonData(imUserId, GsonUtils.toJson(data))
        mode._personDetailInfo.value = data
    }

}
