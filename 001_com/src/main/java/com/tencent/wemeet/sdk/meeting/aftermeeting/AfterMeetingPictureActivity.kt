/*
 * Hosts the after-meeting picture layout in a window that fills the screen from the bottom, has a
 * transparent background and status bar, and finishes when the user touches outside it.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that the
 * system uses to create the activity.
 */
class AfterMeetingPictureActivity(private val layoutId: Int = R.layout.wm_activity_after_meeting_picture) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        super.initView()
        windowColor()
    }

    /**
     * Runs from initView after the base setup.
     */
    private fun windowColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val window = window
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //点击window外关闭 activity
        this.setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
