/*
 * Keeps the tab strip in step with swipes by writing each page selection after the first into the
 * fragment's selectIndex and redrawing the strip, while the first event only clears the fragment's
 * isFirst flag.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import androidx.viewpager2.widget.ViewPager2
import com.sysarix.kuasheng.common.kit.log.KyLog

class NewChatRecordPageCallback(private val fragment: NewChatRecordFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        KyLog.d(" setOnItemClickListener position $position selectIndex ${fragment.selectIndex}")
        if (fragment.isFirst) {
            fragment.isFirst = false
            return
        }
        fragment.selectIndex = position
        fragment.binding.tabLayout.adapter?.notifyDataSetChanged()
    }
}
