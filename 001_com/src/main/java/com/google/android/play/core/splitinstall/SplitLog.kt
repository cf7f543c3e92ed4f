/*
 * Sends a message to the shared logger at level 6 under the default tag, with placeholder file,
 * method and line values.
 */
package com.google.android.play.core.splitinstall

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SplitLog {

    fun logInfo(msg: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
    }
}
