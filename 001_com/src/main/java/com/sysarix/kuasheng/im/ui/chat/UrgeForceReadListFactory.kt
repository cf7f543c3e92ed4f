package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.im.model.UrgeReadForceBean

/**
 * Each call gives a new LiveData. Its list is null, not empty, until first set.
 */
private object UrgeForceReadListFactory :
    () -> MutableLiveData<List<UrgeReadForceBean>> {
    override fun invoke(): MutableLiveData<List<UrgeReadForceBean>> {
        return MutableLiveData()
    }
}
