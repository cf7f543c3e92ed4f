/*
 * Shows the meeting-experience feedback screen as a bottom panel. initView runs the base setup
 * first, then reshapes the window to sit full-width at the bottom over a transparent background
 * with a transparent status bar.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AfterMeetingFeedbackMeetingExperienceActivity(private val layoutRes: Int = R.layout.wm_activity_after_meeting_feedback_meeting_experience) :
    BaseActivity() {
    override fun getLayoutId(): Int = layoutRes


    override fun initView() {
        super.initView()
        windowColor()
    }

    private fun windowColor() {
        //设置状态栏透明
        val window = window
        // This flag is needed for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The window spans the width and wraps its content at the bottom; touching outside it closes
        // the activity.
        window.setGravity(Gravity.BOTTOM)
        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the new size.
        window.attributes = attrs
        setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
