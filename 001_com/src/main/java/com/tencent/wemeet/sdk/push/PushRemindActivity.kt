/*
 * Activity that shows the push reminder layout and refreshes the notification view's routing data
 * whenever it receives a new intent.
 */
package com.tencent.wemeet.sdk.push

import android.content.Intent

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PushRemindActivity(private val layoutId: Int = R.layout.wm_activity_push_remind) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs on each re-delivered intent, so the view picks up the new routing data.
        findViewById<JoinFromNotificationView>(R.id.appPushView).setRouterDate()
    }
}
