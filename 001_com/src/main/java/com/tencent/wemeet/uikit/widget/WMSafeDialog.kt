package com.tencent.wemeet.uikit.widget

import android.app.Dialog
import android.content.Context
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * A dialog of the UI kit that is not shown over an activity that is finishing or gone, and whose
 * dismiss after its window has gone is only logged.
 */
open class WMSafeDialog(context: Context) : Dialog(context) {

    override fun show() {
        val activity = context.asActivity()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "dialog not shown, activity is finishing: $activity", null, "unknown_file", "unknown_method", 0)
            return
        }
        super.show()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "dialog dismiss failed: ${e.message}", null, "unknown_file", "unknown_method", 0)
        }
    }
}
