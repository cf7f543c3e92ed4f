/*
 * Only logs the outcome of clearing unread counts and notifies no caller. The error log line
 * records the code but not the message text.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class ClearUnreadCountCallback: Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "clearUnreadCount onError code:$code")
    }

    override fun onSuccess(data: Int) {
        KyLog.i("ImSdkManager", "clearUnreadCount onSuccess data:$data")
    }
}
