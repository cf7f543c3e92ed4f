/*
 * Shares a title, summary, app name and target URL to QQ as a default-type share. The class is
 * itself the IUiListener handed to shareToQQ, so QQ reports back through onComplete, onCancel,
 * onWarning and onError. Those methods forward complete, cancel and error to the Sharing
 * callbacks. A warning is only logged. The class is open.
 */
package com.tencent.wemeet.sdk.sharing.impl.text

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams

open class QQTextSharing(private val params: SharingParams) : Sharing(), IUiListener {
    companion object {
        private const val TAG = "QQTextSharing"
    }

    override fun onSend(activity: Activity) {

        val bundle = Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            putString(QQShare.SHARE_TO_QQ_TITLE, params.title)
            putString(QQShare.SHARE_TO_QQ_SUMMARY, params.summary)
            putString(QQShare.SHARE_TO_QQ_APP_NAME, params.appName)
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, params.url)
        }

        // Passing this as the listener ties the outcome to this instance's callbacks.
        QQSdk.tencent.shareToQQ(activity, bundle, this)

    }


    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_qq_not_installed
    }


    /**
     * The response object is ignored; any completion counts as success.
     */
    override fun onComplete(doneResponse: Any?) {
        Log.d(TAG, "onComplete")
        completeCallback?.invoke()
    }

    override fun onCancel() {
        Log.d(TAG, "onCancel")
        cancelCallback?.invoke()
    }

    /**
     * A warning is logged only and triggers no callback.
     */
    override fun onWarning(p0: Int) {
        Log.w(
            TAG, "onWarning:$p0"
        )
    }

    override fun onError(e: UiError?) {


        if (e != null) {
            Log.d(
                TAG,
                "onError: ${e.errorCode} ${e.errorMessage} ${e.errorDetail}"
            )
            // The detail and message are joined with no separator, so a detail "x" and message "y"
            // give "xy".
            errorCallback?.invoke(
                SharingException(
                    this,
                    e.errorCode,
                    e.errorDetail + e.errorMessage
                )
            )
        } else {
            Log.d(TAG, "onError")
            // With no UiError, the exception carries only the sharing, with no code or text.
            errorCallback?.invoke(
                SharingException(
                    this
                )
            )
        }

    }

}
