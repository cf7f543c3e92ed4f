/*
 * Builds the tab strip for the announcement detail pager, with one title view per entry in tab and
 * one line indicator under them. Clicking a title moves the fragment's viewPager to that title's
 * index. Each created title is also stored in fragment.mTabTitleTextViews under its index, where
 * the fragment can reach it. The tab list and the pager's pages are matched by index, so their
 * order must agree.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.umeng.analytics.autotrack.ClickTracker

internal class TabNavigatorAdapter(
    private val tab: List<String>,
    private val fragment: AnnounceDetailFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tab.size
    }

    /**
     * The navigator calls this once per index from 0 until getCount(), so index is always a valid
     * position in tab.
     */
    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        simplePagerTitleView.setNormalColor(Color.parseColor("#7F7F7F"))
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
        simplePagerTitleView.text = tab[index]
        // The lambda captures its own index, so each title moves the pager to its own page. The
        // click is then passed to the Umeng click tracker.
        simplePagerTitleView.setOnClickListener {
            fragment.mBinding.viewPager.currentItem = index
            ClickTracker.trackViewOnClick(it)
        }
        fragment.mTabTitleTextViews.put(index, simplePagerTitleView)
        return simplePagerTitleView
    }

    /**
     * The indicator is a single purple line, 24dp wide and 3dp tall with 2dp rounded corners. Each
     * size is converted to pixels with dp2px before being set as a Float.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // fixed line width mode
        indicator.mode = 2
        indicator.lineHeight = KyDisplayUtil.dp2px(3F).toFloat()
        indicator.lineWidth = KyDisplayUtil.dp2px(24F).toFloat()
        indicator.roundRadius = KyDisplayUtil.dp2px(2F).toFloat()
        indicator.setColors(Color.parseColor("#7972FE"))
        return indicator
    }

}
