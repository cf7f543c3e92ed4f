package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData whose value is null until set.
 */
private object ShakeStateFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
