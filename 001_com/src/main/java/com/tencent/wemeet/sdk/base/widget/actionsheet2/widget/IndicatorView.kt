/*
 * Drives a page-dot indicator from a ViewPager. setViewPager requires an adapter and registers
 * this view as the page-change listener. It then sets the drawables, the colors and a cap of
 * MAX_POINT_COUNT dots. Each page selection redraws the dots from the adapter's count and the
 * current item, and the scroll callbacks are left empty.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView

class IndicatorView(ctx: Context, attr: AttributeSet) : PageIndicatorView(ctx, attr),
    ViewPager.OnPageChangeListener {
    private var mViewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        if (viewPager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        // The listener is moved from the previous pager, so a rebind does not register it twice.
        mViewPager?.removeOnPageChangeListener(this)
        mViewPager = viewPager
        mViewPager!!.addOnPageChangeListener(this)
        initIndicatorView()
    }

    private fun initIndicatorView() {
        setCurrentPageDrawable(R.drawable.wm_indi_se)
        setOtherPageDrawable(R.drawable.wm_indi_unse)
        setIndicatorInfo(
            Variant.CREATOR.ofMap(
                "maxPagePointCount" to MAX_POINT_COUNT,
                "textColor" to ("#FFF9F9F9".toColorOrDefault()),
                "backgroundColor" to ("#00000000".toColorOrDefault()),
                "dotColor" to ("#FFFFFFFF".toColorOrDefault()),
            )
        )
        // Both !! assertions need setViewPager to have run first, and the adapter was already
        // checked non-null there.
        updateDot(mViewPager!!.adapter!!.count)
    }

    /**
     * With fewer than two pages no dots are drawn: a count of 1 becomes 0, while 5 pages with item
     * 2 selected passes (5, 2).
     */
    private fun updateDot(count: Int) {
        var count = count
        if (count < 2) {
            count = 0
        }
        setPages(count, mViewPager!!.currentItem)
    }

    override fun onPageSelected(position: Int) {
        updateDot(mViewPager!!.adapter!!.count)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        const val MAX_POINT_COUNT = 6
    }
}
