package com.tencent.wemeet.sdk.launch

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.uikit.theme.UiKitManager

class InitThemeTask(name: String = "InitThemesTask") : Task(name) {

    companion object {
        const val LOCK_TIMEOUT: Long = 2 * 1000
    }

    private val mLock = Object()

    private var mInitDone = false

    override fun run() {
        val handler = Handler(Looper.getMainLooper())
        // UiKitManager.init is posted to the main looper, while this task's thread waits below for
        // its completion callback.
        handler.post(Runnable {
            UiKitManager.init(
                AppGlobals.application,
                UiKitImageLoader(),
                object : UiKitManager.IUiKitInitListener {
                    override fun onUiKitInitComplete() {
                        synchronized(mLock) {
                            // Wakes the waiting task thread; it must hold mLock, as Object.notify
                            // requires the monitor.
                            mInitDone = true
                            mLock.notify()
                        }
                    }
                })
        })

        // Wait for the UI kit to finish initializing on the main thread, at most LOCK_TIMEOUT ms
        try {
            synchronized(mLock) {
                // Bounded wait: if init never completes, the task still returns after two seconds.
                // If the callback fires before this wait starts, the completion flag skips the wait.
                if (!mInitDone) {
                    mLock.wait(LOCK_TIMEOUT)
                }
            }
        } catch (e: InterruptedException) {
            Log.e("InitThemeTask", Log.getStackTraceString(e))
        }
    }

}
