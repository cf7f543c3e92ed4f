package com.tencent.wemeet.sdk.util

import java.io.Closeable

object IOUtil {
    /**
     * Closes the stream or reader, ignoring (and printing) a failure to close it.
     */
    fun safelyClose(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
