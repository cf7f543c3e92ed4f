/*
 * Gates ViewPager swiping on two conditions: touch handling and interception both run only when
 * isAllowInterceptOnDownEvent is true and either no checkToggleCallback is set or it reports
 * canSwipe. Otherwise both return false. When swiping is allowed, the ViewPager's own handling
 * runs inside a try block, and an IllegalArgumentException becomes a printed stack trace and a
 * false result.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class InMeetingViewPager : ViewPager {
    /**
     * Setting this false turns off both swiping and interception. It is checked on every event,
     * not just on down events.
     */
    var isAllowInterceptOnDownEvent = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    interface CheckToggleCallback {
        fun canSwipe(): Boolean
    }

    /**
     * Null means swiping is allowed. The callback is asked again on each touch and each intercept
     * call.
     */
    var checkToggleCallback: CheckToggleCallback? = null

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isAllowInterceptOnDownEvent && (checkToggleCallback == null || checkToggleCallback?.canSwipe() == true)) {
            onFixOnTouchEvent(ev)
        } else {
            false
        }
    }

    // Swallows IllegalArgumentException thrown by ViewPager's touch handling
    private fun onFixOnTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isAllowInterceptOnDownEvent && (checkToggleCallback == null || checkToggleCallback?.canSwipe() == true)) {
            onFixInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    // Swallows IllegalArgumentException thrown by ViewPager's intercept handling
    private fun onFixInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
