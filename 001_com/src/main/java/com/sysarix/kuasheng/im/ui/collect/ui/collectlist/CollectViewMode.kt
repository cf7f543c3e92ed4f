/*
 * Connects the favorites repository to the UI through a ViewModel that reports results through
 * listener callbacks rather than observable state. Each public method launches a coroutine, waits
 * for the matching repository call, logs the response and passes it to onSuccess or onFailure. A
 * null listener means the result is only logged.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.im.ui.collect.net.request.AddCollectRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.CollectListRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.DelCollectRequest

import kotlinx.coroutines.launch

class CollectViewMode(application: Application) : BaseViewModel(application) {

    /**
     * One repository per ViewModel; it keeps no per-request state, so calls may overlap and their
     * callbacks can come back in any order.
     */
    private val repository = CollectListRepository()

    // A response code of 0 means success; anything else, including a missing code, is a failure.
    fun getCollectListFromService(reqInfo: CollectListRequest, listener: OnResponseListener?) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so the listener runs on the main thread and is not called after clearing.
        viewModelScope.launch {
            repository.getCollectListFromService(reqInfo).also {
                KyLog.et(TAG, "getCollectListFromService: $it")
                if (it.code == 0) {
                    listener?.onSuccess(it.data)
                } else {
                    listener?.onFailure(it.code, it.msg)
                }
            }
        }
    }

    fun addCollectToService(reqInfo: AddCollectRequest, listener: OnResponseListener?) {
        viewModelScope.launch {
            repository.addCollectToService(reqInfo).also {
                KyLog.et(TAG, "addCollectToService: $it")
                if (it.code == 0) {
                    // For saves, data is the List<CollectModel> from the reply, handed to
                    // onSuccess without any checks.
                    listener?.onSuccess(it.data)
                } else {
                    listener?.onFailure(it.code, it.msg)
                }
            }
        }
    }


    fun removeCollectToNet(reqInfo:DelCollectRequest ,listener: OnResponseListener?) {
        viewModelScope.launch {
            repository.removeCollectToNet(reqInfo).also {
                KyLog.et(TAG, "removeCollectToNet: $it")
                if (it.code == 0) {
                    listener?.onSuccess(it.data)
                } else {
                    listener?.onFailure(it.code, it.msg)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CollectViewMode"
    }
}
