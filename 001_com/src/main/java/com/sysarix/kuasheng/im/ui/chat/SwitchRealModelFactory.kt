package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData with no initial value, so it reads null.
 */
private object SwitchRealModelFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
