/*
 * Shows a toast-like message in a dialog window instead of a platform Toast, and closes it after a
 * fixed delay. The dialog window cannot take focus or touches, is not dimmed, and has a
 * transparent background. show posts a dismiss runnable on a main-looper handler. That runnable,
 * or cancel, clears the shown flag and notifies the cancel listener, so show can succeed again
 * only after one of them has run.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 使用Dialog来替代原生Toast
 */
open class DialogToast protected constructor(
        context: Context,
        layout: View,
        private val durationMs: Long
) : WmToast {
    /**
     * The click listener reads cancelOnTouch when a click happens, not when the dialog is built,
     * so changing the property after construction still takes effect.
     */
    val dialog = WmDialog(context, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                setContentView(layout)

                window?.run {
                    addFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                layout.setOnClickListener {
                    if (cancelOnTouch) {
                        dismiss()
                    }
                    ClickTracker.trackViewOnClick(it)
                }
            }

    /**
     * The setter also copies the value to the dialog's cancel-on-outside-touch flag; the initial
     * false is never pushed to the dialog.
     */
    var cancelOnTouch = false
        set(value) {
            field = value
            dialog.setCanceledOnTouchOutside(value)
        }

    private var listener: WmToast.OnToastCancelListener? = null

    /**
     * Runs on the main looper after durationMs. shown is reset before the guarded block, so the
     * toast counts as not shown even if dismissing fails.
     */
    private val dismissAction = Runnable {
        shown = false
        safeRun(ExceptionPrinter.NONE) {
            dialog.dismiss()
            listener?.onCancel()
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    var shown = false
        private set

    override fun show() {
        // A toast may be shown only once until it is cancelled or its duration ends; a second
        // show throws IllegalStateException.
        check(!shown)
        // If the window token is rejected, dialog.show throws before the dismiss is posted and
        // shown stays false, so show may be called again.
        try {
            dialog.show()
            handler.postDelayed(dismissAction, durationMs)
            shown = true
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        // Removing the pending runnable first stops a later timed dismiss from notifying the
        // listener a second time.
        handler.removeCallbacks(dismissAction)
        dialog.cancel()
        shown = false
        listener?.onCancel()
    }

    override fun setToastCancelListener(l: WmToast.OnToastCancelListener) {
        this.listener = l
    }

    companion object {
        private const val DURATION_SHORT: Long = 2000
        private const val DURATION_LONG: Long = 3500
        
        /**
         * Any duration other than 0 counts as long: 0 gives 2000 ms, while 1 or any other value
         * gives 3500 ms.
         */
        fun makeText(
                context: Context,
                text: String,
                duration: Int = 0,
                @ToastStyle style: Int = 1,
                iconDrawable: Drawable? = null
        ): DialogToast {
            val layout = ToastLayout(context, iconDrawable, style)
            layout.content = text
            return DialogToast(context, layout, if (duration == 0) DURATION_SHORT else DURATION_LONG)
        }
        fun makeText(
                context: Context,
                text: String,
                duration: WmToast.ToastDuration,
                @ToastStyle style: Int = 1,
                iconDrawable: Drawable? = null
        ): DialogToast {
            val layout = ToastLayout(context, iconDrawable, style)
            layout.content = text
            return DialogToast(context, layout, duration.durationMs)
        }
    }
}
