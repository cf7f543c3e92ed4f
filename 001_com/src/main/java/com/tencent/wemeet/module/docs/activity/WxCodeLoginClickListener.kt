/*
 * Handles the dialog's positive click for DocsListWebViewActivity, ignoring the dialog and button
 * arguments. If no login service is held yet, it binds WxLoginService, and the activity's
 * connection callback then starts login. Otherwise it calls login on the held service directly.
 */
package com.tencent.wemeet.module.docs.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService

internal class WxCodeLoginClickListener(private val activity: DocsListWebViewActivity) :
    Function2<DialogInterface, Int, Unit> {
    override fun invoke(p1: DialogInterface, p2: Int) {
        if (null == activity.loginService) {
            val serviceIntent = Intent(activity, WxLoginService::class.java)
            // Limits the intent to this app's own package.
            serviceIntent.setPackage(activity.packageName)
            activity.bindService(
                serviceIntent,
                activity.serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } else {
            activity.loginService?.login(activity.loginCallback)
        }
    }
}
