/*
 * Sends params.message as a WeWork text message tagged with the package name, app name and a fixed
 * enterprise id. sendMessage gets no callback here, so this class fires none of the Sharing
 * callbacks. The class is open.
 */
package com.tencent.wemeet.sdk.sharing.impl.text

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wework.api.model.WWMediaText

open class WeWorkTextSharing(private val params: SharingParams) : Sharing() {


    override fun onSend(activity: Activity) {

        val text = WWMediaText(params.message)
        text.appPkg = params.packageName
        text.appName = params.appName
        text.appId = AuthConstants.AUTH_WEWORK_ENTERPRISE_ID

        WeworkSdk.sendMessage(text)
    }


    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWWAppInstalled()
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_wework_not_installed
    }

}
