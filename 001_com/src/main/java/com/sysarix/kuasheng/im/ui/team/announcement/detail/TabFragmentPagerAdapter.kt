/*
 * Serves a fixed list of fragments to a ViewPager, with the page count equal to the list size.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sysarix.kuasheng.common.ui.BaseFragment

internal class TabFragmentPagerAdapter(
    private val fragments: List<BaseFragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * position must lie in 0 until fragments.size. The list's own instance is returned, not a new
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
