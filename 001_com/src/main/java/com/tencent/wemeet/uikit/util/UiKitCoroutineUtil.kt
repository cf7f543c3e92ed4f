/*
 * Launches a main-dispatcher coroutine for a view and keeps the job in a view tag, so the next
 * launch can cancel the previous one if it is still active.
 */
package com.tencent.wemeet.uikit.util

import android.view.View

import com.tencent.wemeet.uikit.R

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UiKitCoroutineUtil {
    // 取消 view 上仍在运行的任务后再启动新任务
    @JvmStatic
    fun launch(view: View, block: suspend CoroutineScope.() -> Unit) {
        (view.getTag(R.id.wm_uikit_coroutine_job) as? Job)?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // Each call makes a fresh MainScope, and the new job replaces the old tag.
        view.setTag(R.id.wm_uikit_coroutine_job, MainScope().launch(block = block))
    }
}
