/*
 * Default send path: it logs the message, hands it to the shared wwapi, and maps the later
 * response onto the callback. Only WWAuthMessage.Resp responses are dispatched: errCode 0 reports
 * success, 1 reports cancel with the message, and 2 reports failure with code and message. Any
 * other response type or code, or a null callback, results in no call.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.WWAuthMessage

internal object WeworkSdkImpl : IWeworkSdk() {
    override fun sendMessage(msg: BaseMessage, callback: WeworkSdk.WeWorkSendCallback?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg.toString(), null, "unknown_file", "unknown_method", 0)

        WeworkSdk.wwapi.sendMessage(msg) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, it.toString(), null, "unknown_file", "unknown_method", 0)
            when (it) {
                is WWAuthMessage.Resp -> {
                    when (it.errCode) {
                        0 -> {
                            callback?.onSuccess()
                        }
                        1 -> {
                            callback?.onCancel(it.errMsg)
                        }
                        2 -> {
                            callback?.onFail(it.errCode, it.errMsg)
                        }
                    }
                }
            }

        }
    }
}
