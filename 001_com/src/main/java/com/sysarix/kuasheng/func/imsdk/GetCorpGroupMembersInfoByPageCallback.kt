/*
 * Logs the result of a paged corporate group member query and forwards the non-null
 * GroupMemberDetailList unchanged to the RequestCallback. Errors are logged with their code and
 * message and passed on exactly as received.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetCorpGroupMembersInfoByPageCallback(private val callback: RequestCallback): Callback<GroupMemberDetailList> {

    override fun onSuccess(data: GroupMemberDetailList) {
        KyLog.i("ImSdkManager", "getCorpGroupMembersInfoByPage onSuccess")
        callback.onSuccess(data)
    }
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getCorpGroupMembersInfoByPage onError code:$code error:$error")
        callback.onError(code,error)
    }
}
