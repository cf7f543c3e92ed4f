/*
 * Gives the guide screen its login state by asking PluginService's IUserService on every read,
 * never caching it.
 */
package com.sysarix.kuasheng.biz.guide.ui

import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.guide.net.GuideRepository
import com.sysarix.kuasheng.router.PluginService

class GuideViewModel(val repository: GuideRepository) : ViewModel() {

    val loginState: Boolean
        get() = PluginService.getService(IUserService::class.java).isLogin()
}
