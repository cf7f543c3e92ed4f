/*
 * Wraps the SDK's UserInfo in an ImUserInfo and delivers it to the RequestCallback after logging
 * success. Failures are logged with their code and message and forwarded unchanged. onSuccess
 * declares its data non-null.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

class FetchUserInfoCallback(private val requestCallback: RequestCallback) : Callback<UserInfo> {

    override fun onSuccess(data: UserInfo) {
            KyLog.i("ImSdkManager", "getUserInfoByUid onSuccess")
            requestCallback.onSuccess(ImUserInfo(data))
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getUserInfoByUid onError:$code msg:${error}")
        requestCallback.onError(code,error)
    }
}
