/*
 * Search-contacts screen whose layout can be swapped through the constructor; the soft keyboard is
 * hidden before each finish.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil

class PSTNSearchContactsActivity constructor(@LayoutRes private val layoutId: Int = R.layout.wm_activity_search_contacts) :
    BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun finish() {
        KeyboardUtil.hideSoftInput(this)
        super.finish()
    }
}
