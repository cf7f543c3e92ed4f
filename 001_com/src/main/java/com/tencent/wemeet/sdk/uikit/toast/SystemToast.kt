/*
 * Wraps a platform Toast that uses a ToastLayout as its custom view, and reports to a listener
 * when it ends. show posts a main-looper runnable timed from the toast's duration, and that
 * runnable fires the cancel listener. cancel removes the runnable before it notifies the listener.
 * The factory returns a ToastCompat instead on API level 25.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SystemToast private constructor(
        context: Context,
        layout: ToastLayout,
        duration: Int,
        gravity: Int,
        offsetX: Int,
        offsetY: Int) : WmToast {
    private val toast = Toast(context).apply {
        view = layout
        // The duration is passed through unchanged, so 0 and 1 mean the platform's short and long
        // lengths. show later derives the timer delay from this same value.
        this.duration = duration
        setGravity(gravity, offsetX, offsetY)
    }
    private val handler = Handler(Looper.getMainLooper())
    private var listener: WmToast.OnToastCancelListener? = null

    /**
     * If toast.show throws, the postDelayed after it is skipped, so no timed callback is queued.
     */
    override fun show() {
        safeRun(ExceptionPrinter.GLOBAL_LOGGER) {
            toast.show()
            handler.postDelayed(dismissAction, WmToast.toToastDurationMs(toast.duration))
        }
    }

    override fun cancel() {
        toast.cancel()
        handler.removeCallbacks(dismissAction)
        listener?.onCancel()
    }

    override fun setToastCancelListener(l: WmToast.OnToastCancelListener) {
        this.listener = l
    }

    private val dismissAction = Runnable {
        safeRun(ExceptionPrinter.NONE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemToast dismissAction", null, "unknown_file", "unknown_method", 0)
            // 定时关闭触发时，可推断Toast已被关闭，同步给调用者
            listener?.onCancel()
        }
    }

    companion object {
        fun makeText(
                context: Context,
                text: String,
                duration: Int = 0,
                @ToastStyle
                style:Int = 1,
                iconDrawable: Drawable? = null,
                gravity: Int = Gravity.CENTER,
                offsetX: Int = 0,
                offsetY: Int = 0
        ): WmToast {
            // Only API 25 takes the ToastCompat path, with a bad-token listener that only logs.
            // Every other level gets a SystemToast with the same layout, duration, gravity and
            // offsets.
            return  if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat
                        .makeText(context, ToastLayout(context, iconDrawable, style).apply { content = text }, duration, gravity, offsetX, offsetY)
                        .setBadTokenListener(object : BadTokenListener {
                            override fun onBadTokenCaught(toast: Toast) {
                                LoggerHolder.log(3, LogTag.DEFAULT.name, "toast has a bad token", null, "unknown_file", "unknown_method", 0)
                            }
                        })
            } else {
                SystemToast(context, ToastLayout(context, iconDrawable, style).apply { content = text }, duration, gravity, offsetX, offsetY)
            }
        }

        fun makeText(
                context: Context,
                text: Int,
                duration: Int = 0,
                @ToastStyle
                style:Int = 1
        ): WmToast {
            // Resolves the string resource and forwards it, so this overload always uses no icon,
            // centred gravity and zero offsets.
            return makeText(context, context.getString(text), duration, style)
        }
    }
}
