/*
 * Hosts the historical meeting detail layout and makes the status bar transparent on API 21 or
 * above, where statusBarColor exists; older devices keep the default bar color.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 历史会议详情执行页
 */
class HistoryMeetingDetailInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wm_historical_meetings_detail_activity

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
