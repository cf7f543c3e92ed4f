/*
 * Shows a screen whose window is stretched to match its parent and anchored to the bottom, with a
 * transparent status bar and background, so only the inflated layout is visible; touching outside
 * the content finishes it.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AfterMeetingThreeItemActivity constructor(@LayoutRes private val layoutId: Int = R.layout.wm_activity_after_meeting_three_item) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        super.initView()
        // Runs after BaseActivity's own view setup, so the window settings below are applied once
        // the base class is done.
        windowColor()
    }

    /**
     * 设置背景色
     */
    private fun windowColor() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setFinishOnTouchOutside(true)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
