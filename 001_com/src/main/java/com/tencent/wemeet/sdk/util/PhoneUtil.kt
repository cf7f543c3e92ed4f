/*
 * Places a phone call directly from the application, first turning the number into a tel: URI.
 */
package com.tencent.wemeet.sdk.util

import android.content.Intent
import android.net.Uri
import com.tencent.wemeet.sdk.app.AppGlobals

object PhoneUtil {
    /**
     * 直接拨打电话
     * @param [phoneNumber] 联系人电话号码
     */
    fun call(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_CALL, ussdToCallableUri(phoneNumber))
        // NEW_TASK is needed because the activity is started from the Application context, not
        // from an Activity.
        AppGlobals.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * s 1 完整的电话写法 tel:12345
     * s 2 USSD码 *#.*# 所以只能以整体的形式
     */
    private fun ussdToCallableUri(ussd: String): Uri {
        var uriString = ""
        if (!ussd.startsWith("tel:")) uriString += "tel:"
        for (c in ussd.toCharArray()) {
            // Each '#' is percent-encoded because a raw '#' would start a URI fragment; for
            // example, "*123#" becomes "tel:*123%23".
            if (c == '#') uriString += Uri.encode("#")
            else uriString += c
        }
        return Uri.parse(uriString)
    }
}
