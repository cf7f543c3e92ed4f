/*
 * Serializes a group info list to JSON and passes it with code 0 to an optional observer. On
 * failure it passes the SDK's error code and message instead. Both paths go through the
 * dispatcher's launch.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher

class ImKitServiceImplGetAllTeamInfoList1(
    private val currentThreadDispatcher: MainThreadDispatcher,
    private val callback: Observer<Pair<Int, String?>>?
) : Callback<List<GroupInfo>> {
    override fun onSuccess(data: List<GroupInfo>?) {
        currentThreadDispatcher.launch {
            // Null data gives (0, null).
            callback?.onChanged(Pair(0, data?.let { CommonHelper.toJson(it) }))
        }
    }

    override fun onError(code: Int, error: String?) {
        currentThreadDispatcher.launch {
            callback?.onChanged(Pair(code, error))
        }
    }
}
