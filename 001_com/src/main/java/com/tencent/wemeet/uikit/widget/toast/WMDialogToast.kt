/*
 * Shows a toast as an undimmed dialog with a transparent background, holding a horizontal or
 * vertical toast view picked by orientation. The init block sets up the dialog once. show() opens
 * it and, unless it is a loading toast, posts dismissRunnable on the main-thread handler to fire
 * after durationMs. dismiss() removes that pending callback before closing the dialog. isShown
 * guards against a second show() without a dismiss() in between.
 */
package com.tencent.wemeet.uikit.widget.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.tencent.wemeet.uikit.widget.WMSafeDialog

/**
 * toast类型，使用Dialog实现
 */
internal class WMDialogToast constructor(
    private val context: Context,
    private val text: String,
    private val durationMs: Long,
    private val loading: Boolean,
    @WMToast.ToastOrientation
    private val orientation: Int
) : WMToast {

    private val dialog = WMSafeDialog(context)
    private val handler = Handler(Looper.getMainLooper())
    private var isShown = false
    private val dismissRunnable = Runnable { dismiss() }

    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Any orientation value other than HORIZONTAL falls to the vertical view, which takes no
        // loading flag.
        val view = if (orientation == WMToast.HORIZONTAL) {
            WMHorizontalToastView(dialog.context, text, loading)
        } else {
            WMVerticalToastView(dialog.context, text)
        }
        val lp = WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        dialog.setContentView(view, lp)
        dialog.setCancelable(false)
        dialog.window?.apply {
            // Clearing the dim and making the window background transparent leaves only the toast
            // view's own rounded background visible.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show() {
        // Throws IllegalStateException if show() is called twice without dismiss().
        check(!isShown)
        dialog.show()
        // A loading toast posts no timer, so it stays until dismiss() is called.
        if (!loading) {
            handler.postDelayed(dismissRunnable, durationMs)
        }
        isShown = true
    }

    override fun dismiss() {
        // Removing the callback first keeps an earlier timed dismiss from firing after a manual
        // one.
        handler.removeCallbacks(dismissRunnable)
        dialog.dismiss()
        isShown = false
    }
}
