/*
 * Hosts the historical meetings list layout with a white status bar, and lets the list view handle
 * the back key before the activity does.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingView
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 历史会议执行主页面
 */
class HistoryMeetingActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wm_historical_meetings_list_activity

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // statusBarColor exists only from API 21, so older devices keep their default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }

    }

    override fun onBackPressed() {
        val viewHistoryMeeting: HistoryMeetingView = findViewById(R.id.viewHistoryMeeting)
        //判读viewmodel中是否已经处理过返回键
        if (!viewHistoryMeeting.onBackPressed()) {
            //如果没有处理，则走activity中处理逻辑
            super.onBackPressed()
        }
    }
}
