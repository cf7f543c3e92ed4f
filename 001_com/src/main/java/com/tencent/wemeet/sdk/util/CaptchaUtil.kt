/*
 * Shows a captcha dialog and turns its JSON result into callbacks: ret 0 calls onSuccess with
 * ticket, appid and randstr read from the response; any other ret calls onError with that code and
 * the full JSON; cancelling calls onCancel if one was given.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.captchasdk.TCaptchaDialog

object CaptchaUtil {

    /**
     * 验证码appId
     */
    const val CAPTCHA_APPID = "YOUR_CAPTCHA_APPID"

    fun doCaptchaCheck(
        context: Context,
        appId: String,
        param: String?,
        onSuccess: (ticket: String, appId: String, randstr: String) -> Unit,
        onError: (code: Int, msg: String) -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        val dlg = TCaptchaDialog(context, appId, { jsonObject ->

            when (val ret = jsonObject.optInt("ret")) {
                0 -> {
                    val ticket = jsonObject.optString("ticket")   //票据
                    val appid = jsonObject.optString("appid")
                    val randStr = jsonObject.optString("randstr")
                    onSuccess(ticket, appid, randStr)
                }
                else -> {

                    onError(ret, jsonObject.toString())
                }
            }
        }, param)
        dlg.setOnCancelListener { dialog -> if (onCancel != null) onCancel() }
        dlg.show()
    }
}
