/*
 * Shows two subscription lists in a ViewPager2 with swiping turned off, so only the two tab views
 * can change the page. onCreate sets the status bar and builds the pager. Each tab click calls
 * changeStatus to restyle both tab labels and underlines, moves the pager and then reports the
 * click to the analytics tracker. Tab styling and the current page stay in step only through these
 * click handlers.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.list

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dylanc.viewbinding.binding
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarSubscribeBinding
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSubscribeActivity : BaseActivity() {

    private val mBinding: ActivityCalendarSubscribeBinding by binding()

    private lateinit var mMainPagerAdapter: FragmentStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        initFragment()
    }

    private fun initFragment() {
        // The count of 2 must match the two tabs and the 0/1 cases in changeStatus; a third page
        // would have no tab and no styling.
        mMainPagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                // 1 普通订阅 2 企业或团体订阅
                return CalendarSubscribeFragment.newInstance(if (position == 0) 1 else 2)
            }
        }
        // With user input off, a swipe cannot change the page without a tab click, so the tab
        // styling cannot drift from the shown page.
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.viewpager.adapter = mMainPagerAdapter
        mBinding.rlTabNormal.setOnClickListener {
            // Tapping the tab that is already shown skips the restyle and the scroll, but the
            // click is still tracked.
            if (mBinding.viewpager.currentItem != 0) {
                changeStatus(0)
                mBinding.viewpager.setCurrentItem(0, true)
            }
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.rlTabCorp.setOnClickListener {
            if (mBinding.viewpager.currentItem != 1) {
                changeStatus(1)
                mBinding.viewpager.setCurrentItem(1, true)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Bolds the chosen tab, shows its underline and dims the other tab. INVISIBLE keeps the hidden
     * underline's layout space, so the tabs do not shift. Any value other than 0 or 1 changes
     * nothing. The state before the first click comes from the layout, because onCreate never
     * calls this.
     */
    private fun changeStatus(pos: Int) {
        when (pos) {
            0 -> {
                mBinding.tvTabCorp.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.tvTabCorp.setTextColor(ContextCompat.getColor(this, R.color.color_858793))
                mBinding.lineTabCorp.visibility = View.INVISIBLE

                mBinding.tvTabNormal.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.tvTabNormal.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                mBinding.lineTabNormal.visibility = View.VISIBLE
            }
            1 -> {
                mBinding.tvTabCorp.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.tvTabCorp.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                mBinding.lineTabCorp.visibility = View.VISIBLE

                mBinding.tvTabNormal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.tvTabNormal.setTextColor(ContextCompat.getColor(this, R.color.color_858793))
                mBinding.lineTabNormal.visibility = View.INVISIBLE
            }
        }
    }



}
