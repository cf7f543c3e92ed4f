/*
 * Startup task that copies each entry listed under the assets folder debug_webview into a
 * debug_webview directory below the startup base directory, logging before and after each copy.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

import java.io.File

/**
 * 从 assets 中把 debug webview 拷贝到私有目录
 */
class CopyDebugWebViewTask : Task("CopyDebugWebViewTask") {
    override fun run() {
        val context = AppGlobals.application
        val rootDir = FileConstants.getStartupBaseDir(context)
        val toDir = File(rootDir, "debug_webview")
        if (!toDir.exists()) {
            toDir.mkdirs()
        }
        // When list yields null or no names, the loop does nothing; each name, file or subfolder,
        // is handed to FileUtil and keeps the same name in the target directory.
        context.assets.list("debug_webview")?.forEach {
            val toFile = File(toDir, it)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy debug_webview: $toFile", null, "unknown_file", "unknown_method", 0)
            FileUtil.copyAssertDirOrFile(AppGlobals.application.assets, "debug_webview/$it", toFile)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy debug_webview success: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
        }
    }
}
