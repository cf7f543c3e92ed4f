/*
 * Lets a lifecycle owner observe LiveData of BaseResponse and hands each delivered value to
 * parseData with the caller's CallBack builder. As with any LiveData observer, values arrive only
 * while the owner is active, and the observer is removed when the owner is destroyed.
 */
package com.sysarix.kuasheng.common.http

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.common.http.api.CallBack
import com.sysarix.kuasheng.common.http.api.parseData
import unnamed.BaseResponse

fun <T> MutableLiveData<BaseResponse<T>>.observeState(
    owner: LifecycleOwner,
    callBack: (CallBack<T>.() -> Unit)
) {
    this.observe(
        owner,
        {
            it.parseData(callBack)
        })
}

fun <T> LiveData<BaseResponse<T>>.observeState(
    owner: LifecycleOwner,
    callBack: (CallBack<T>.() -> Unit)
) {
    this.observe(
        owner,
        {
            it.parseData(callBack)
        })
}
