/*
 * Hosts the live record screen: it shows the layout passed to the constructor and makes the status
 * bar white.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting

import android.graphics.Color
import android.os.Build
import android.os.Bundle

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists for the
 * system to use.
 */
class LiveRecordActivity(private val layoutId:Int = R.layout.wm_activity_live_record) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }
    }

}
