/*
 * Exposes one process-wide callback that callers invoke when a native library fails to load.
 */
package com.tencent.wemeet.sdk.module

/**
 * 保存 so 加载失败时的处理器，默认直接抛出异常
 */
object LibLoader {

    fun interface LibraryLoadFailureHandler {
        fun onLibraryLoadFailure(e: Throwable)
    }

    /**
     * Volatile, so a handler set on one thread is seen by the others.
     */
    @Volatile
    var libraryLoadFailureHandler: LibraryLoadFailureHandler = LibraryLoadFailureHandler {
        throw it
    }
}
