/*
 * Sends params.message as plain text through an ACTION_SEND intent that only the WhatsApp package
 * may receive. isAppInstalled checks for that package with the package manager. onSend fires none
 * of the Sharing callbacks, whether the launch works or fails.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WhatsAppWebpageSharing(private val params: SharingParams) : Sharing() {
    override fun onSend(activity: Activity) {

        val whatsAppIntent = Intent(Intent.ACTION_SEND)
        whatsAppIntent.type = "text/plain"
        whatsAppIntent.setPackage("com.whatsapp")


        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, params.message)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "will send whatsappIntent $whatsAppIntent", null, "unknown_file", "unknown_method", 0)

        // If no activity can take the intent, the exception is only logged and the caller gets no
        // error.
        try {
            activity.startActivity(whatsAppIntent)
        } catch (ex: ActivityNotFoundException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityNotFoundException $ex", null, "unknown_file", "unknown_method", 0)
        }


    }

    override fun isAppInstalled(context: Context): Boolean {

        val packageManager = context.packageManager
        return try {
            // Throws when the package is missing, which the catch turns into false.
            packageManager.getPackageInfo("com.whatsapp", 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }
}
