/*
 * Loads and updates the signed-in user's profile through a repository and exposes the results as
 * LiveData for observers. Each network call is passed viewModelScope through the shared request
 * helper. Fetching the current contact needs an IM user id from the user service. A loaded profile
 * is both published and saved as JSON through MyContactManager.
 */
package com.sysarix.kuasheng.my.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.MyUserInfoReq
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuasheng.router.PluginService

class UserDetailsViewMode : ViewModel() {
    private val repository: MyRepository = MyRepository()

    /**
     * Set only when requestCurrentContact succeeds with a non-null result.
     */
    private val _myPersonDetailInfo = MutableLiveData<MyPersonDetailInfo>()
    val myPersonDetailInfo: LiveData<MyPersonDetailInfo> = _myPersonDetailInfo

    /**
     * Only ever set to true, on update success; a failure leaves it unchanged, so observers never
     * receive false.
     */
    private val _isUpdateSuccess = MutableLiveData<Boolean>()
    val isUpdateSuccess: LiveData<Boolean> = _isUpdateSuccess


    fun updateInfo(req: UpdateUserInfoReq) {
        request(viewModelScope, requestBlock = { repository.updateInfo(req) }) {
            setOnSuccess { _isUpdateSuccess.value = true }
            setOnFailed { error, msg ->
            }
            setOnComplete {
            }
        }
    }




    fun requestCurrentContact() {
        val imUserId = PluginService.getService(IUserService::class.java).getImUserId()
        // With no IM user id, no request is made and nothing is published or cached.
        imUserId?.let{
            val req = MyUserInfoReq(imUserId)
            request(viewModelScope, requestBlock = { repository.myDataCardUpper(req) }) {
                setOnSuccess {
                    // A null success result skips publishing and caching but is still logged.
                    if (it != null){
                        _myPersonDetailInfo.value = it!!
                        MyContactManager.saveMyContactDataJson(CommonHelper.toJson(it!!))
                    }
                    KyLog.i("requestCurrentContact","数据请求成功！ ${it}")
                }
                setOnFailed { errorCode, msg ->
                    KyLog.d("requestCurrentContact"," 数据请求失败 msg: ${msg}")
                }
            }
        }
    }

    fun refreshUserInfoCache(){
        val iImKitService = PluginService.getService(IImKitService::class.java)
        iImKitService.refreshUserInfoCache()
    }


}
