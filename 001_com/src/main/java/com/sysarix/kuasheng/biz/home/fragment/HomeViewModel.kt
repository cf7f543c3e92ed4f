/*
 * Keeps home-screen state: a work-circle notice count fetched through a plugin service, plus
 * lazily created create and resume event flows.
 */
package com.sysarix.kuasheng.biz.home.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.module.api.IWorkCircleService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.flow.MutableSharedFlow

class HomeViewModel : ViewModel() {

    val workCircleNoticeCount: MutableLiveData<Int> = MutableLiveData<Int>()

    fun loadWorkCircleNoticeCount() {
        // postValue accepts the callback on any thread; several posts before delivery collapse
        // into the last count.
        PluginService.getService(IWorkCircleService::class.java).getWorkCircleNoticeCount { count ->
            workCircleNoticeCount.postValue(count)
        }
    }

    val onResume: MutableSharedFlow<Unit> by lazy {
        MutableSharedFlow<Unit>()
    }

    val onCreate by lazy { MutableSharedFlow<Unit>() }
}
