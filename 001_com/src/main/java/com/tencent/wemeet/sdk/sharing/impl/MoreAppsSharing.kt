/*
 * Shares plain text through the system app chooser: it builds an ACTION_SEND intent carrying the
 * message and uses the share title as the chooser's heading.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams

class MoreAppsSharing(private val params: SharingParams) : Sharing() {
    override fun onSend(activity: Activity) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, params.message)
        sendIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(sendIntent, params.title))
    }

    /**
     * Always reports true, because the chooser lists whatever apps can take the text instead of
     * targeting one app.
     */
    override fun isAppInstalled(context: Context) = true
}
