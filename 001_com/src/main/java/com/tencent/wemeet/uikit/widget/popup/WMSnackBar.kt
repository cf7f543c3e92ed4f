/*
 * Wraps a WMSnackBarView in a WMSnackBarWindow and dismisses it by itself after a fixed timeout,
 * with a Builder that checks its inputs before creating the view. The timer is posted to a
 * main-looper Handler, so the dismiss runs on the UI thread whichever thread called show.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

/**
 *
 *
 * @desc SnackBar
 *
 */
class WMSnackBar private constructor(private val snackBarView: WMSnackBarView) {

    companion object {
        const val AUTO_DISMISS_TIMEOUT = 8000L
    }
    private val popWindow: WMSnackBarWindow = WMSnackBarWindow(snackBarView.context, snackBarView)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the exact pending
     * dismiss.
     */
    private val dismissAction = Runnable { dismiss() }

    fun show() {
        popWindow.show()
        // Cancelling first makes a repeated show restart the timer: a show at 0 s and another at 5
        // s dismiss at 13 s, not at 8 s.
        handler.removeCallbacks(dismissAction)
        handler.postDelayed(dismissAction, AUTO_DISMISS_TIMEOUT)
    }

    fun dismiss() {
        // Cancels the timer so that a manual dismiss leaves no delayed call behind.
        handler.removeCallbacks(dismissAction)
        popWindow.dismiss()
    }

    /**
     * 更新 SnackBar 消息
     */
    fun updateMessage(message: String) {
        snackBarView.setMessageText(message)
    }

    class Builder(
            private val context: Context
    ) {
        /**
         * Empty strings mean absent: the view only shows the icon when iconRes is non-empty and
         * only places an action link when actionText is non-empty.
         */
        private var iconRes: String = ""
        private var message: String = ""
        private var actionText: String = ""
        private var action: (View.() -> Unit)? = null

        /**
         * 设置图标资源包名，例如R.drawable.security_24_regular资源包名为security_24_regular
         *@param iconRes 图标资源包名
         */
        fun setIconRes(iconRes: String): Builder {
            this.iconRes = iconRes
            return this
        }

        /**
         * @param message 文本内容
         */
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * 设置右或下的按钮文本
         */
        fun setActionText(actionText: String): Builder {
            this.actionText = actionText
            return this
        }

        /**
         * 设置右或下的按钮点击事件
         *@param action 点击事件
         */
        fun setActionClickListener(action: (View.() -> Unit)?): Builder {
            this.action = action
            return this
        }

        fun build(): WMSnackBar {
            // An application or service context fails here with IllegalArgumentException.
            if (context !is Activity) {
                throw IllegalArgumentException("must use an activity context!")
            }
            if (TextUtils.isEmpty(message)) {
                throw IllegalArgumentException("message of snack bar cannot be empty!")
            }
            return WMSnackBar(WMSnackBarView(context, iconRes, message, actionText, action))
        }
    }
}
