package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

/**
 * The context of a toast's view on API 25, where showing a toast whose window token has gone
 * crashes the app: the window manager it hands out catches the BadTokenException and tells the
 * [BadTokenListener] instead.
 */
internal class SafeToastContext(base: Context, private val toast: Toast) : ContextWrapper(base) {
    private var badTokenListener: BadTokenListener? = null

    fun setBadTokenListener(listener: BadTokenListener) {
        badTokenListener = listener
    }

    override fun getApplicationContext(): Context = object : ContextWrapper(baseContext.applicationContext) {
        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            return if (name == Context.WINDOW_SERVICE) SafeWindowManager(service as WindowManager) else service
        }
    }

    private inner class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                badTokenListener?.onBadTokenCaught(toast)
            }
        }
    }
}
