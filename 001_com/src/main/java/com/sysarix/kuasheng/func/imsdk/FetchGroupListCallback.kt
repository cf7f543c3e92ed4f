/*
 * Converts the SDK's GroupInfo list into ImGroupInfo wrappers before handing it to the
 * RequestCallback. Errors pass through unchanged, and neither path logs.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo

class FetchGroupListCallback (private val requestCallback: RequestCallback) : Callback<MutableList<out GroupInfo>> {
    override fun onSuccess(groupList: MutableList<out GroupInfo>?) {
            val userList = mutableListOf<ImGroupInfo>()
            // A null list skips this loop, so the callback receives an empty list rather than
            // null.
            groupList?.forEach {
                userList.add(ImGroupInfo(it))
            }
            requestCallback.onSuccess(userList)
    }

    override fun onError(code: Int, error: String?) {
        requestCallback.onError(code,error)
    }
}
