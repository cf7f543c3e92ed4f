/*
 * Base for share flows, where subclasses implement onSend and may override isAppInstalled, and
 * callers register callbacks through chainable methods before calling send. send checks
 * installation with the activity, then either runs onSend followed by the send-complete callback,
 * or passes a CODE_APP_NOT_FOUND exception to the error callback. Complete and cancel callbacks
 * are only stored here, and each registration replaces the earlier one.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import android.content.Context

/**
 * 分享基类，表达分享流程的基本公共功能.
 */
abstract class Sharing {

    internal var completeCallback: (() -> Unit)? = null

    internal var cancelCallback: (() -> Unit)? = null

    internal var errorCallback: ((SharingException) -> Unit)? = null

    internal var onSendCompleteCallback: (() -> Unit)? = null


    fun send(activity: Activity) {
        // The default isAppInstalled returns true, so without an override the error branch is
        // never reached.
        if (isAppInstalled(activity)) {
            onSend(activity)
            // Runs as soon as onSend returns, and is skipped when unset.
            onSendCompleteCallback?.let {
                it()
            }

        } else {
            errorCallback?.let {
                it(
                    SharingException(
                        this,
                        SharingException.CODE_APP_NOT_FOUND,
                        SharingException.MSG_APP_NOT_INSTALLED
                    )
                )
            }
        }
    }

    protected open fun isAppInstalled(context: Context): Boolean {
        return true
    }

    open fun onAppNotInstalledTips(): Int {
        return -1
    }

    protected abstract fun onSend(activity: Activity)

    fun onComplete(callback: () -> Unit): Sharing {
        completeCallback = callback
        // Returning this lets registrations chain before send.
        return this
    }

    fun onCancel(callback: () -> Unit): Sharing {
        cancelCallback = callback
        return this
    }

    fun onError(callback: (SharingException) -> Unit): Sharing {
        errorCallback = callback
        return this
    }

    fun onSendComplete(callback: () -> Unit): Sharing {
        onSendCompleteCallback = callback
        return this
    }
}
