/*
 * Opens http and https links in whatever app handles ACTION_VIEW, launched from the application
 * context.
 */
package com.tencent.wemeet.jnilib.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object BrowserOperate : OperateAction {

    override fun operate(uri: Uri) {
        try {
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.also {
                ContextCompat.startActivity(it, intent, null)
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the link, the exception is logged and swallowed, so the
            // caller sees no error.
            val tag = LogTag.DEFAULT
            LoggerHolder.log(3, tag.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }
}
