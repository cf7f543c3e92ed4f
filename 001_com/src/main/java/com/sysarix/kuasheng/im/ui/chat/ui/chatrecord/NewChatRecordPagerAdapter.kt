/*
 * Builds the search pages, passing each one the host's sessionId, sessionType and mIsValidGroup as
 * they stand when that page is created.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.bylink.ChatLinkRecordFragment
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.file.SearchFileFragment
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.media.SearchMediaFragment
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg.SearchTextRecordFragment

class NewChatRecordPagerAdapter(private val fragment: NewChatRecordFragment) :
    FragmentStateAdapter(fragment) {
    /**
     * Positions 0 to 3 give text, file, media and link records in the order of the tab labels, and
     * any other position gets a SearchFileFragment with no arguments.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SearchTextRecordFragment.newInstance(fragment.sessionId, fragment.sessionType, fragment.mIsValidGroup)
            1 -> SearchFileFragment.newInstance(fragment.sessionId, fragment.sessionType, fragment.mIsValidGroup)
            2 -> SearchMediaFragment.newInstance(fragment.sessionId, fragment.sessionType, fragment.mIsValidGroup)
            3 -> ChatLinkRecordFragment.newInstance(fragment.sessionId, fragment.sessionType, fragment.mIsValidGroup)
            else -> SearchFileFragment()
        }
    }

    /**
     * Must match the four tab labels, since a tab click passes its index straight to
     * setCurrentItem.
     */
    override fun getItemCount(): Int {
        return 4
    }
}
