/*
 * Turns a successful user lookup into JSON for an optional observer. Errors are ignored, so the
 * observer hears nothing on failure.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

/**
 * 成功回调 取用户信息转为json
 */
class GetUserAsyncCallback(private val observer: Observer<String>?) : RequestCallback {
    override fun onSuccess(data: Any?) {
        if (data != null) {
            // A non-null result must be an ImUserInfo, and only its userInfo part is serialized.
            observer?.onChanged(CommonHelper.toJson((data as ImUserInfo).userInfo))
        }
    }

    override fun onError(code: Int, error: String?) {

    }
}
