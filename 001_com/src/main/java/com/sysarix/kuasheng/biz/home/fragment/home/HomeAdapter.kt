/*
 * Feeds a fixed fragment list to a ViewPager; only the current page reaches RESUMED, while the
 * others stay STARTED.
 */
package com.sysarix.kuasheng.biz.home.fragment.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeAdapter(
        fm: FragmentManager,
        fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment>? = fragments

    override fun getCount(): Int {
        return fragments?.size!!
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie within the list, or get throws IndexOutOfBoundsException.
        return fragments?.get(position)!!
    }

}
