package com.sysarix.kuasheng.common.ui.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.databinding.TabViewBinding

/**
 * Bottom tab bar: one equal-width tab per [TabItem] (icon, title, unread badge). A click is
 * reported to [OnTabClickListener.onTabClick]; the owner then selects the tab with
 * [setCurrentTabView]. The first tab's badge can be dragged away, which is reported to
 * [OnTabClickListener.onTabUnreadClean].
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onTabClick(tabItem: TabItem?)

        fun onTabUnreadClean(tabItem: View?)
    }

    private val tabItems = ArrayList<TabItem>()
    private val tabBindings = ArrayList<TabViewBinding>()

    init {
        orientation = HORIZONTAL
    }

    fun initData(tabs: List<TabItem>, listener: OnTabClickListener) {
        removeAllViews()
        tabItems.clear()
        tabBindings.clear()
        val inflater = LayoutInflater.from(context)
        tabs.forEachIndexed { index, item ->
            item.index = index
            val tabView = FrameLayout(context)
            val binding = TabViewBinding.inflate(inflater, tabView)
            binding.tabName.setText(item.title)
            binding.unRead.hiddenBadge()
            // Only the first tab (messages) clears its count by dragging the badge away.
            binding.unRead.setDrag(index == 0)
            binding.unRead.setDragDismissDelegate { listener.onTabUnreadClean(tabView) }
            tabView.setOnClickListener { listener.onTabClick(item) }
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabItems.add(item)
            tabBindings.add(binding)
        }
        setCurrentTabView(0)
    }

    fun setCurrentTabView(position: Int) {
        tabItems.forEachIndexed { index, item ->
            val selected = index == position
            val binding = tabBindings[index]
            binding.root.isSelected = selected
            binding.tabImage.setImageResource(if (selected) item.selectedIcon else item.normalIcon)
            binding.tabName.setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.tab_select else R.color.tab_normal)
            )
        }
    }

    /**
     * Unread badge of tab [index]: a count (above 99 shown as "99+"), a plain dot when [showDot],
     * hidden when [num] is 0 or less.
     */
    fun updateNum(index: Int, num: Int, showDot: Boolean) {
        val badge = tabBindings[index].unRead
        when {
            num <= 0 -> badge.hiddenBadge()
            showDot -> badge.showCirclePointBadge()
            else -> badge.showTextBadge(if (num > 99) "99+" else num.toString())
        }
    }
}
