/*
 * Looks up a message's status for an optional observer. When the first lookup succeeds, its
 * msgStatus is passed straight through. When it fails, a second query by session and message id is
 * made, and that query's outcome decides the value sent.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

class ImKitServiceImplFindMessageFromLocalStatus1(
    private val sessionId: Long,
    private val sessionType: Int,
    private val messageId: Long,
    private val callback: Observer<Int?>?
) : Callback<Message> {
    override fun onSuccess(data: Message?) {
        // Null data forwards null, not -1.
        callback?.onChanged(data?.msgStatus)
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i("findMessageFromLocal code:$code, error:$error")
        // Local lookup failed: query the message by id instead
        ImSdkManager.findMessages(
            sessionId,
            sessionType,
            ImSdkManager.getLoginUserId(),
            listOf(messageId).toLongArray(),
            object : Callback<List<Message>> {
                override fun onSuccess(result: List<Message>?) {
                    // A null or empty list sends -1; otherwise the first message's status is used.
                    if (!result.isNullOrEmpty()) {
                        KyLog.i("findMessages onSuccess")
                        callback?.onChanged(result[0].msgStatus)
                    } else {
                        KyLog.i("findMessages onSuccess -1")
                        callback?.onChanged(-1)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.i("findMessages code:$code, error:$error")
                    // The error code itself is sent, in the same slot a status would use.
                    callback?.onChanged(code)
                }
            })

    }
}
