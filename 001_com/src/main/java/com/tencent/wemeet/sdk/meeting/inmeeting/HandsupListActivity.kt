/*
 * Activity that uses the hands-up list layout unless the constructor is given another layout id.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class HandsupListActivity(private val layoutId: Int = R.layout.wm_activity_inmeeting_handsup_list): BaseActivity() {
    override fun getLayoutId(): Int = this.layoutId
}
