/*
 * An activity that adds nothing to BaseActivity except naming the feedback layout as its content.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class FeedBackActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_activity_feedback
    }

}
