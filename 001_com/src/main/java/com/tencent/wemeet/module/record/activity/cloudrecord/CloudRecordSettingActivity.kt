/*
 * Shows the cloud record settings layout. On back press, the settings view is always notified
 * first, and then the inherited back handling always runs, whatever the view did.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.view.CloudRecordSettingView
import com.tencent.wemeet.sdk.base.BaseActivity

class CloudRecordSettingActivity(@LayoutRes private val layoutId: Int = R.layout.wm_activity_cloud_record_setting) :
    BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun onBackPressed() {
        findViewById<CloudRecordSettingView>(R.id.activityMeetingSetting).onBackPressed()
        super.onBackPressed()
    }
}
