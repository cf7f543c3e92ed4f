/*
 * Opens the external app with package com.tencent.mm when a map property changes, and reports the
 * outcome to the view model as action 31 with a "code" entry. The map's contents are ignored, so
 * only the change itself starts the attempt. Code 2 means the SDK reports the app as not
 * installed. Code 0 means the launch intent was started from the top activity. Code 1 means the
 * top of the activity stack was not a BaseActivity.
 */
package com.tencent.wemeet.sdk

import android.content.ComponentName
import android.content.Intent

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class OpenWechatHandler(private val model: StatefulViewModel) : StatefulViewModel.MapPropChangedHandler {

    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // The top activity is read before the install check, so it may be null or of any activity
        // type.
        val topActivity = ActivityStackManager.top()
        if (!WechatSdk.isWXAppInstalled()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "wechat is not installed", null, "unknown_file", "unknown_method", 0)
            val arg = Variant.ofMap("code" to 2)
            model.handle(31, arg)
        } else if (topActivity is BaseActivity) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "do open wechat", null, "unknown_file", "unknown_method", 0)
            val intent = Intent()
            // An explicit component plus MAIN and LAUNCHER builds the same intent a home screen
            // uses to open the app, and NEW_TASK starts it in its own task.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            topActivity.startActivity(intent)
            val arg = Variant.ofMap("code" to 0)
            // Code 0 is sent as soon as startActivity returns, without confirming that the other
            // app came up.
            model.handle(31, arg)
        } else {
            val errMsg = "topActivity is $topActivity"
            LoggerHolder.log(6, LogTag.DEFAULT.name, errMsg, null, "unknown_file", "unknown_method", 0)
            val arg = Variant.ofMap("code" to 1)
            model.handle(31, arg)
        }
    }

}
