/*
 * Logs the end of the album-save process when it completes, ignoring any error passed in.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

private object SaveAlbumCompletion : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null, "unknown_file", "unknown_method", 0)
    }
}
