/*
 * Reloads the container page from an intent, then sets up the view model's log upload and starts
 * its timer.
 */
package com.sysarix.kuasheng.biz.h5

import android.content.Intent

import com.sysarix.kuasheng.common.kit.log.KyLog

internal class WebAppReloadAction(
    private val intent: Intent?,
    private val activity: WebAppContainerActivity
) : Function0<Unit> {
    override fun invoke() {
        // Without a given intent, the activity's own is used; with neither, nothing runs.
        val intent = this.intent ?: activity.intent ?: return
        KyLog.i(activity.tag, "reload")
        activity.initPage(intent)
        activity.viewModel?.intUploadLogManager()
        activity.viewModel?.uploadLogTimerStart()
    }
}
