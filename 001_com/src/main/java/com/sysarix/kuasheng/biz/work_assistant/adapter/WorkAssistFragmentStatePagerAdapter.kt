/*
 * Pager adapter that serves a fixed list of WorkAssistListFragment pages by position. Returning
 * POSITION_NONE makes the pager rebuild every page on each data change, and saveState returns
 * null, so the adapter saves no page state.
 */
package com.sysarix.kuasheng.biz.work_assistant.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sysarix.kuasheng.biz.work_assistant.fragment.WorkAssistListFragment

abstract class WorkAssistFragmentStatePagerAdapter(
    fm: FragmentManager,
    fragments: List<WorkAssistListFragment>
) : FragmentStatePagerAdapter(fm) {

    var fragments: List<WorkAssistListFragment>

    init {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }

}
