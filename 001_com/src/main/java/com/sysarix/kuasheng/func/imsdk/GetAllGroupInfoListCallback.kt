/*
 * Logs the outcome of fetching all group info under the ImSdkManager tag. It then forwards the raw
 * GroupInfo list, which may be null, or the error code and message to the wrapped RequestCallback
 * without converting either.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetAllGroupInfoListCallback(private val callback: RequestCallback): Callback<List<GroupInfo>> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getAllGroupInfoList onError code：$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: List<GroupInfo>?) {
        KyLog.i("ImSdkManager", "getAllGroupInfoList onSuccess")
        callback.onSuccess(data)
    }

}
