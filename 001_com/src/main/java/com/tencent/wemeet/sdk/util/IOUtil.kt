package com.tencent.wemeet.sdk.util

import java.io.Closeable

object IOUtil {
    /**
     * Closes the stream or reader, ignoring a failure to close it (FileUtil's closeQuietly).
     */
    fun safelyClose(closeable: Closeable?) {
        with(FileUtil) { closeable?.closeQuietly() }
    }
}
