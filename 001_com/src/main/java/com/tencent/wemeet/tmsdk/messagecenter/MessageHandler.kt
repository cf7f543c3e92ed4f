/*
 * Common contract for handlers that SDKMessageCenter calls with each remote callback's action.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle

internal interface MessageHandler {
    fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?)
}
