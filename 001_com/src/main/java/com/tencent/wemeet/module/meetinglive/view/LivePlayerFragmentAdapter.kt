/*
 * Supplies a fixed list of fragments as pages: position n returns the nth fragment, and the count
 * is the list size. A null list fails through the !! operator.
 */
package com.tencent.wemeet.module.meetinglive.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LivePlayerFragmentAdapter(fm: FragmentManager, private var fragmentList: List<Fragment>?) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }
}
