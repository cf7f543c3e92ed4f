/*
 * Launch task that prepares native libraries through ReLinkerLibraryLoader on a GlobalScope
 * coroutine, so run() returns before preparation finishes.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrepareLibraryTask : Task("PrepareLibrary") {
    override fun run() {
        GlobalScope.launch {
            try {
                ReLinkerLibraryLoader.prepareLibrariesIfNeeded()
            } catch (tr: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "prepare library failed", tr,
                    "unknown_file", "unknown_method", 0)
            }
        }
    }
}
