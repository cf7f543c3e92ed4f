/*
 * Wraps a platform Toast that holds the same horizontal or vertical toast view, centered with no
 * offset. Android accepts only LENGTH_SHORT or LENGTH_LONG, so durationMs is mapped to one of
 * them. show and dismiss pass straight to the Toast.
 */
package com.tencent.wemeet.uikit.widget.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * toast类型，使用系统toast实现
 */
internal class WMSystemToast constructor(
    private val context: Context,
    private val text: String,
    durationMs: Long,
    private val loading: Boolean,
    @WMToast.ToastOrientation
    private val orientation: Int
) : WMToast {

    companion object {
        const val SHORT_DURATION_MS = 2000L
    }

    /**
     * A value up to 2000 ms gives LENGTH_SHORT. The default 3000 ms gives LENGTH_LONG. The loading
     * flag does not extend the duration.
     */
    private val duration: Int = if (durationMs <= SHORT_DURATION_MS) {
        Toast.LENGTH_SHORT
    } else {
        Toast.LENGTH_LONG
    }

    private val toast = Toast(context).apply {
        val view = if (orientation == WMToast.HORIZONTAL) {
            WMHorizontalToastView(context, text, loading)
        } else {
            WMVerticalToastView(context, text)
        }
        setView(view)
        setDuration(this@WMSystemToast.duration)
        setGravity(Gravity.CENTER, 0, 0)
    }

    override fun show() {
        toast.show()
    }

    override fun dismiss() {
        toast.cancel()
    }
}
