/*
 * Shares one LiveData flag for head-picture updates. Observers registered with an owner follow its
 * lifecycle, while a null owner registers with observeForever and stays until the caller removes
 * the observer.
 */
package com.sysarix.kuasheng.my.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object MyObserverManager {
    val updateHeadUrlLiveData = MutableLiveData<Boolean>()


    fun pushUpdateHeadUrlLiveDataObserver(lifecycleOwner: LifecycleOwner?,
                                          observer: Observer<Boolean>
    ) {
        if(lifecycleOwner != null){
            updateHeadUrlLiveData.observe(lifecycleOwner, observer)
        } else {
            updateHeadUrlLiveData.observeForever(observer)
        }
    }


}
