/*
 * On success, serializes the received base info with Gson, caches that JSON under the user id, and
 * then publishes the info to the view model.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.common.kit.util.GsonUtils

/**
 * 获取个人基础信息-成功
 */
internal class GetProfileCardBaseDataSuccess(val imUserId: Long,val viewModel: ProfileCardSplittingViewMode): (PersonDataBaseInfo?) -> Unit{
    override fun invoke(info: PersonDataBaseInfo?) {
        val jsonData = GsonUtils.toJson(info)
        //先存入缓存
        ProfileCardManager.saveProfileCardPersonBaseData(imUserId, jsonData)
        // Publishing comes after the cache write, so observers reacting to the change can already
        // find the cached copy.
        viewModel._personDataBaseInfo.value = info
    }
}
