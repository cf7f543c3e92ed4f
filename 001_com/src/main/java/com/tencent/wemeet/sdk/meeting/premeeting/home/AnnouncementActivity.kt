/*
 * Activity whose layout defaults to wm_activity_announcement; the constructor argument can supply
 * another, which getLayoutId returns.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AnnouncementActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.wm_activity_announcement
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

}
