/*
 * Shows the history cloud-record list screen, with a layout that defaults to the history layout.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity

class HistoryCloudRecordActivity(private val layoutId: Int = R.layout.wm_activity_history_cloud_record) : BaseActivity(){

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // statusBarColor exists only from API 21, hence the version check, and it is set after
        // super's setup has run.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.statusBarColor = Color.WHITE
        }
    }
}
