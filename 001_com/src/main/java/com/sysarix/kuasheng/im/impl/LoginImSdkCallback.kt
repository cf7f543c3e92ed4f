/*
 * Forwards the IM login outcome as a Boolean to an optional observer. Success first increments the
 * service's login count; error only reports false.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.func.imsdk.RequestCallback

/**
 * IM登录回调
 */
class LoginImSdkCallback(private val observer: Observer<Boolean>?, val impl: ImKitServiceImpl) :
    RequestCallback {
    override fun onError(code: Int, error: String?) {
        observer?.onChanged(false)
    }

    override fun onSuccess(data: Any) {
        impl.accumulateLoginCount()
        observer?.onChanged(true)
    }
}
