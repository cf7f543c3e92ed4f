/*
 * Shares params.bitmap as a WeWork image message, labelled with the title, summary, package and
 * app name from the params. WeworkSdk reports the result, and success, failure and cancellation
 * are forwarded to completeCallback, errorCallback (with code and message) and cancelCallback
 * respectively.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context

import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wework.api.model.WWMediaImage

internal class WeWorkImageSharing(private val params: SharingParams) : Sharing() {

    override fun onSend(activity: Activity) {
        // With a null bitmap nothing is sent and none of the callbacks is invoked.
        if (params.bitmap!=null) {
            val image = WWMediaImage(params.bitmap).apply {
                title = params.title
                description = params.summary
                appPkg = params.packageName
                appName = params.appName
                // The app id comes from the fixed AuthConstants enterprise id, not from the
                // params.
                appId = AuthConstants.AUTH_WEWORK_ENTERPRISE_ID
            }
            WeworkSdk.sendMessage(image, object : WeworkSdk.WeWorkSendCallback {
                override fun onSuccess() {
                    completeCallback?.invoke()
                }

                override fun onFail(code: Int, msg: String) {
                    errorCallback?.invoke(SharingException(this@WeWorkImageSharing, code, msg))
                }

                override fun onCancel(msg: String) {
                    // The cancel message is not passed on, because cancelCallback takes no
                    // arguments.
                    cancelCallback?.invoke()
                }
            })
        }
    }

    override fun isAppInstalled(context: Context): Boolean = WeworkSdk.isWWAppInstalled()

    override fun onAppNotInstalledTips(): Int = R.string.wm_wework_not_installed
}
