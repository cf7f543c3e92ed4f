/*
 * Hosts the calendar guide screen from a layout id, which defaults to the guide layout, and turns
 * off transition animation each time it pauses.
 */
package com.tencent.wemeet.module.settings.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CalendarSettingGuideActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.wm_calendar_setting_guide_activity
) : BaseActivity() {

    override fun getLayoutId() = layoutId

    override fun onPause() {
        super.onPause()
        // Passing 0, 0 removes both the enter and exit animations.
        overridePendingTransition(0, 0)
    }
}
