/*
 * Shows the recognition-meeting layout in an activity whose window dims whatever lies behind it.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class RecognitionMeetingActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.wm_activity_recognition_meeting
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        lightOff()
    }

    /**
     * Dims the content behind this window.
     */
    private fun lightOff() {
        // FLAG_DIM_BEHIND is OR-ed into the existing flags so they are kept, and the dim amount of
        // 0.6 sits on Android's scale from 0 (none) to 1 (opaque).
        val lp: WindowManager.LayoutParams = window.attributes
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setDimAmount(0.6f)
    }
}
