/*
 * Converts the SDK's List<UserInfo> result for getUserInfoList into ImUserInfo objects, keeping
 * their order, and passes the new list to RequestCallback. Errors pass through with their code and
 * text after a log line that omits both.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

private const val TAG = "ImSdkManager"

class UserInfoListCallback(private val requestCallback: RequestCallback) :
    Callback<List<UserInfo>> {
    override fun onSuccess(userList: List<UserInfo>?) {
        KyLog.i(TAG, "getUserInfoList onSuccess")
        val imUserList = mutableListOf<ImUserInfo>()
        // A null result is still reported as success, with an empty list.
        userList?.let {
            for (userInfo in userList) {
                imUserList.add(ImUserInfo(userInfo))
            }
        }
        requestCallback.onSuccess(imUserList)
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "getUserInfoList onError")
        requestCallback.onError(code, error)
    }
}
