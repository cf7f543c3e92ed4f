/*
 * Receives activity results for the web view activity and logs each code triple. For request code
 * 2020 alone it forwards action 187 to the activity's DevicePlugin handler, ignoring the result
 * code and data.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import android.util.Log

import com.tencent.wemeet.sdk.base.BaseActivity

class UIWebViewActivityResultCallback(private val activity: UIWebViewActivity) : BaseActivity.ActivityResultCallback {

    override fun onBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("UIWebViewActivity", "$requestCode, $resultCode, $data")
        if (requestCode == 2020) {
            activity.handleExternalAction(
                "DevicePlugin",
                187
            )
        }
    }
}
