/*
 * Runs an integer action against whichever activity is on top of the app. It either writes that
 * activity's scheme into the result bundle or finishes the activity. Any other action code does
 * nothing beyond the entry log line.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object WebActionHandler {

    fun handle(action: Int, params: Bundle?, result: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$action, $params, $result", null, "unknown_file", "unknown_method", 0)
        when (action) {
            // 返回栈顶页面的 scheme
            0 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WebActionHandler: topscheme is called", null, "unknown_file", "unknown_method", 0)
                // With no top activity the method returns before writing anything, so the caller
                // finds no "topScheme" key in result.
                val current = AppGlobals.topActivity ?: return
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WebActionHandler:  ${SchemeManager.getSchemeByActivity(current::class.java)}", null, "unknown_file", "unknown_method", 0)
                // The safe call skips both the lookup and the write when result is null.
                result?.putString("topScheme", SchemeManager.getSchemeByActivity(current::class.java))
            }
            // 关闭栈顶页面
            1 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$this finish function is called", null, "unknown_file", "unknown_method", 0)
                // If there is no top activity, nothing is finished.
                AppGlobals.topActivity?.finish()
            }
        }
    }

}
