package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData. Its id list reads null until assigned.
 */
private object UserIdsFactory : () -> MutableLiveData<List<Long>> {
    override fun invoke(): MutableLiveData<List<Long>> {
        return MutableLiveData()
    }
}
