/*
 * Extends ViewPager so that setCurrentItem(item) jumps without animation. Touch interception still
 * goes to ViewPager, but an IllegalArgumentException raised there is logged and treated as not
 * intercepting.
 */
package com.ky.android.photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.sysarix.kuasheng.common.kit.log.KyLog

class NoScrollViewPager : ViewPager {
    private val TAG = "NoScrollViewPager"

    /**
     * A null context fails here on the non-null assertion.
     */
    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            when (ev.getAction()) {
                MotionEvent.ACTION_DOWN -> return super.onInterceptTouchEvent(ev)
            }
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            KyLog.wt( TAG, "onInterceptTouchEvent() ", e)
            e.printStackTrace()
        }
        return false
    }
}
