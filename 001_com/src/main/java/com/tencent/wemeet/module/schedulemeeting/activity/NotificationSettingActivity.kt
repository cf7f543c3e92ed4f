/*
 * Declares an activity whose only logic is choosing the notification setting layout to show.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class NotificationSettingActivity :
    BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_notification_setting
}
