/*
 * Holds one process-wide Tencent SDK instance for QQ and routes its activity results to a listener
 * the caller holds. The instance is built on first use of the companion with the application
 * context, and the privacy-agreement state is passed to the SDK once at that moment.
 */
package com.tencent.wemeet.sdk.base

import android.content.Intent
import com.tencent.tauth.Tencent
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.sharing.UIListenerHolder
import com.tencent.wemeet.sdk.util.DeviceUtil

class QQSdk {
    companion object {
        // 封装成单例
        val tencent: Tencent = Tencent.createInstance(
            AuthConstants.AUTH_QQ_APP_ID,
            AppGlobals.application.applicationContext,
            "com.tencent.wemeet.app.fileprovider"
        ).apply {
            Tencent.setIsPermissionGranted(AppGlobals.application.isPrivacyAgreementGranted(), DeviceUtil.deviceModel)
        }

        /**
         * Forwards the QQ share/login result (request code 10103) to the held UI listener.
         */
        fun onActivityResultData(
            requestCode: Int, resultCode: Int, data: Intent?,
            uiListenerHolder: UIListenerHolder?
        ): Boolean {
            return when (requestCode) {
                // Only request code 10103 is handled; the result is true only when a holder exists
                // and the data was passed on, and false for a missing holder or any other code.
                10103 -> {
                    uiListenerHolder?.let {
                        // do onActivityResult data
                        Tencent.onActivityResultData(requestCode, resultCode, data, it.getUIListener())
                        return true
                    }
                    return false
                }
                else -> false
            }
        }
    }
}
