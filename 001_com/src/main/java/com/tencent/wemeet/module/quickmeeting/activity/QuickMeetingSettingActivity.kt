/*
 * Activity that gives its layout resource to the base class and paints the status bar white once
 * base creation has finished.
 */
package com.tencent.wemeet.module.quickmeeting.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.quickmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class QuickMeetingSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_quick_meeting_setting


    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Window.statusBarColor needs API 21, so older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor = Color.WHITE
    }
}
