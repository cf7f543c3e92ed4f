/*
 * Completion callback for the save-image job that only logs that the process ended, whether or not
 * a throwable was passed.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SaveImgToAlbumCompletion : ((Throwable?) -> Unit) {
    override fun invoke(throwable: Throwable?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null, "unknown_file", "unknown_method", 0)
    }
}
