/*
 * Activity that returns its constructor layout id, by default the period meeting list layout, and
 * turns the status bar white.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import android.graphics.Color
import android.os.Bundle

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PeriodMeetingListActivity(
    private val layoutId: Int = R.layout.wm_activity_period_meeting_list
) : BaseActivity() {

    override fun getLayoutId() = layoutId

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // Set after super returns, so this color replaces any status bar color set during base
        // creation.
        window.statusBarColor = Color.WHITE
    }
}
