/*
 * Shares a local image to QQ through the QQ SDK by sending a bundle with request type 5, the app
 * name and the image path. One listener per instance turns the SDK's completion, cancel and error
 * results into the base class callbacks, and warnings are only logged. getUIListener hands out
 * that same listener object. The installed check and the not-installed tip both refer to QQ.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.UIListenerHolder

open class QQImageSharing(private val params: SharingParams) : Sharing(), UIListenerHolder {
    companion object {
        private const val TAG = "QQImageSharing"
    }

    /**
     * Held in a field so that the listener given to shareToQQ and the one returned by
     * getUIListener are the same object.
     */
    private val uiListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            Log.d(TAG, "onComplete")
            completeCallback?.invoke()
        }

        override fun onCancel() {
            Log.d(TAG, "onCancel")
            cancelCallback?.invoke()
        }

        override fun onWarning(code: Int) {
            Log.w(TAG, "onWarning:$code")
        }

        // A null error still reports a failure, as a SharingException carrying only this sharing.
        // Otherwise the error code and the detail followed by the message are passed on.
        override fun onError(error: UiError?) {
            if (error != null) {
                Log.d(TAG, "onError: ${error.errorCode} ${error.errorMessage} ${error.errorDetail}")
                errorCallback?.invoke(
                    SharingException(
                        this@QQImageSharing,
                        error.errorCode,
                        error.errorDetail + error.errorMessage
                    )
                )
            } else {
                Log.d(TAG, "onError")
                errorCallback?.invoke(SharingException(this@QQImageSharing))
            }
        }
    }


    override fun onSend(activity: Activity) {
        // This local bundle shadows the params property, so the share data below must be read
        // through this.params.
        val params = Bundle()
        params.putInt("req_type", 5)
        params.putString("appName", this.params.appName)
        params.putString("imageLocalUrl", this.params.path)
        QQSdk.tencent.shareToQQ(
            activity,
            params,
            uiListener
        )
    }

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_qq_not_installed
    }

    override fun getUIListener(): IUiListener {
        return uiListener
    }
}
