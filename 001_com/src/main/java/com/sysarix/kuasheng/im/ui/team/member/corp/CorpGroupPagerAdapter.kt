/*
 * Gives a ViewPager a fixed list of fragments by index. The page count is the list size, and
 * getItem returns the stored instance rather than creating a new one.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 *@Description: pager adapter
 **/
class CorpGroupPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
