/*
 * Shares one process-wide LiveData of work status integers. Callers post to pushWorkStatusLiveData
 * and register observers through the lazily created singleton.
 */
package com.sysarix.kuasheng.biz.workstate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class WorkStatusObserverManager {

    val pushWorkStatusLiveData = MutableLiveData<Int>()

    @Suppress("WeakerAccess")
    fun pushWorkStatusLiveDataObserver(lifecycleOwner: LifecycleOwner?, observer: Observer<Int>) {
        // With an owner, LiveData removes the observer on destroy. With null it uses
        // observeForever, and the caller must remove the observer itself.
        lifecycleOwner?.apply {
            pushWorkStatusLiveData.observe(this, observer)
        } ?: pushWorkStatusLiveData.observeForever(observer)
    }


    companion object {


        @JvmStatic
        val instance: WorkStatusObserverManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkStatusObserverManager()
        }
    }
}
