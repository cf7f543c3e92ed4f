/*
 * Supplies the splash screen with the login state, a hotfix patch query and an ad check. checkAdv
 * sends a request for one ad ID through the repository and reports a single true or false to an
 * optional observer.
 */
package com.sysarix.kuasheng.biz.splash.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.api.IHotfixService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.splash.net.api.SplashRepository
import com.sysarix.kuasheng.biz.splash.net.req.AdvCheckReq
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

class SplashViewModel(val repository: SplashRepository) : ViewModel() {

    val tag = "SplashViewModel"

    fun getLoginState() = PluginService.getService(IUserService::class.java).isLogin

    fun queryAndLoadNewPatch() = PluginService.getService(IHotfixService::class.java).queryAndLoadNewPatch()

    fun checkAdv(advId: Int, observer: Observer<Boolean>?) {
        viewModelScope.request({
            repository.checkAdv(AdvCheckReq(advIds = mutableListOf(advId)))
        }, { val callback = this
            callback.setOnSuccess {
                KyLog.it(tag, "checkAdv onSuccess advId:$advId")
                val checkList = it?.checkList
                // True only when the response map holds advId as a string key with value 1. For
                // example, advId 7 needs checkList["7"] == 1, so a null body, an empty map or any
                // other value gives false.
                val result = ((checkList != null) && (checkList.isNotEmpty()) && (checkList[advId.toString()] == 1))
                observer?.onChanged(result)
            }
            callback.setOnFailed { code, msg ->
                KyLog.e(tag, "checkAdv onFailed code=$code,msg=$msg")
                observer?.onChanged(false)
            }
        })
    }

}
