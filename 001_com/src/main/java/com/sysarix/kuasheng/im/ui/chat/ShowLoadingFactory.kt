package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData whose value stays null until loading is first set.
 */
private object ShowLoadingFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
