/*
 * Measures how long a view takes to render by watching the main Looper's logged messages for
 * Choreographer frame dispatches. The draw and global-layout listeners set a captured isRender
 * flag. A Printer registered through LooperMessageHelper reads each message: a line starting with
 * '>' marks the start of a frame message and a line starting with '<' marks its end. After the
 * view has drawn or laid out, the first finished frame message reports the result and removes the
 * printer and the draw listener. The first variant reports timestamps, while the second only
 * signals completion and logs any exception against pageName.
 */
package com.sysarix.kuasheng.im.utils

import android.os.SystemClock
import android.util.Printer
import android.view.View
import android.view.ViewTreeObserver
import com.sysarix.kuasheng.common.kit.log.KyLog

class FrameCostHelper {
    companion object {
        /**
         * Both the Looper's dispatch line and its finish line name this handler class, so one
         * substring test covers frame start and frame end.
         */
        private const val MATCH_STR = "android.view.Choreographer\$FrameHandler"
        var appStartTime = 0L

        /**
         * 同步计算渲染耗时用
         */
        @JvmStatic
        fun calculateRenderTime(
                view: View?,
                onRenderStart: (Long) -> Unit,
                onRenderEnd: (Long, Long) -> Unit
        ) {
            if (view == null) {
                return
            }
            // This local is captured and shared by the listeners and the printer. It stays false
            // until the view draws or lays out, so frames that finish before that are ignored.
            var isRender = false
            val drawListener = ViewTreeObserver.OnDrawListener {
                isRender = true
            }
            view.viewTreeObserver.addOnDrawListener(drawListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    isRender = true
                    // The global-layout listener unregisters itself on the first layout. The draw
                    // listener is only removed once the printer finishes.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            LooperMessageHelper.instance.addMessageLogging(object : Printer {
                // Holds the start time of the first frame seen, with -1 meaning none is pending.
                // It spans several frames when the view needs more than one.
                var startTime = -1L

                override fun println(msg: String?) {
                    if (msg == null) {
                        return
                    }
                    if (msg[0] == '>' && msg.contains(MATCH_STR)) {
                        val now = SystemClock.elapsedRealtime()
                        // onRenderStart runs on every frame start, but only the first frame start
                        // sets startTime. For example, starts at 100 and 116 followed by an end at
                        // 130 report (100, 130).
                        onRenderStart(now)
                        if (startTime < 0) {
                            startTime = now
                        }
                    } else if (isRender && msg[0] == '<' && msg.contains(MATCH_STR)) {
                        val now = SystemClock.elapsedRealtime()
                        // If no start was seen, the printer and draw listener are still removed,
                        // but onRenderEnd is never called.
                        if (startTime >= 0) {
                            onRenderEnd(startTime, now)
                            startTime = -1L
                        }

                        // The printer and draw listener are removed here, after the callback, so
                        // the measurement runs only once.
                        LooperMessageHelper.instance.removeMessageLogging(this)
                        view.viewTreeObserver.removeOnDrawListener(drawListener)
                    }
                }
            })
        }

        /**
         * 异步渲染耗时用，只有渲染结束
         */
        @JvmStatic
        fun calculateRenderTime(view: View?, pageName: String, callback: (() -> Unit)?) {
            if (view == null) {
                return
            }
            var isRender = false
            val drawListener = ViewTreeObserver.OnDrawListener {
                isRender = true
            }
            view.viewTreeObserver.addOnDrawListener(drawListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    isRender = true
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            LooperMessageHelper.instance.addMessageLogging(object : Printer {
                override fun println(msg: String?) {
                    if (msg == null) {
                        return
                    }
                    try {
                        // Frame starts are matched but ignored, because this variant only reports
                        // that rendering has ended.
                        if (msg[0] == '>' && msg.contains(MATCH_STR)) {

                        } else if (isRender && msg[0] == '<' && msg.contains(MATCH_STR)) {
                            LooperMessageHelper.instance.removeMessageLogging(this)
                            view.viewTreeObserver.removeOnDrawListener(drawListener)
                            // The callback runs after the printer and draw listener are removed.
                            // An exception it throws is caught below and logged with pageName.
                            callback?.invoke()
                        }
                    } catch (throwable: Throwable) {
                        KyLog.et(pageName, "println error $throwable")
                    }
                }
            })
        }
    }
}
