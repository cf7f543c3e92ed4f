/*
 * Hosts the country chooser layout, which can be replaced through the constructor, and hides the
 * soft keyboard before the screen finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil

class ChooseCountryActivity(private val layoutId: Int = R.layout.wm_activity_choose_country) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    override fun finish() {
        KeyboardUtil.hideSoftInput(this)
        super.finish()
    }
}
