/*
 * Saves a shared file through the activity and, when a path comes back, toasts it with
 * /storage/emulated/0 replaced by /sdcard; a null or empty result shows nothing.
 */
package com.tencent.wemeet.components.webview.activity

import android.widget.Toast

import java.io.File

class SaveFileToSdcardAction constructor(
    private val activity: UIWebViewActivity,
    private val path: String
) {
    suspend operator fun invoke() {
        activity.saveShareFileToSdCard(File(path)).also {
            if (!it.isNullOrEmpty()) {
                activity.showToast(
                    it.replace("/storage/emulated/0", "/sdcard"),
                    Toast.LENGTH_LONG
                )
            }
        }
    }
}
