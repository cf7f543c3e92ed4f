/*
 * Tab bar for a webinar member list, driven by a view model through annotated property callbacks.
 * The view model pushes the tab descriptors, title changes, the selected tab type, visibility and
 * trial tips. The view keeps its own tab list and maps a tab type to its indicator position by
 * scanning that list. A tap on the indicator is turned back into the tab's type and sent to the
 * view model. Selecting type 0 or 1 notifies every registered TabSelectListener.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.view.View
import android.widget.PopupWindow
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmWebinarTabsLayoutBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class WebinarUserListTabs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
UserListTabIndicator.ITabClickListener{

    override val viewModelType: Int = 17
    interface TabSelectListener {
        fun selectPanelistTab()
        fun selectAttendeeTab()
    }

    val binding: WmWebinarTabsLayoutBinding =
        WmWebinarTabsLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the tab descriptors in indicator order. It is empty until onTabInfosChanged runs, so
     * type lookups return -1 before then.
     */
    private var mTabInfoList:Variant.List = Variant.newList()
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null
    /**
     * Listeners are only ever added. A listener added twice is called twice per selection.
     */
    private val mTabSelectorListeners: MutableList<TabSelectListener> = mutableListOf()
    fun addTabListener(tabListener: TabSelectListener){
        mTabSelectorListeners.add(tabListener)
    }
    /**
     * Rebuilds the indicator from scratch: the titles come from each descriptor, and the
     * visibility flags are only logged.
     */
    @VMProperty(name = 863756)
    fun onTabInfosChanged(tabs: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tabs:${tabs}", null, "unknown_file", "unknown_method", 0)
        mTabInfoList = tabs.copy()
        val titles = mTabInfoList.map {
            it.asMap().getString("WebinarMembersTabTabInfosFields_kStringTabInfoTitle")
        }
        val kBooleanTabInfoControlVisiable = mTabInfoList.map {
            it.asMap().getBoolean("WebinarMembersTabTabInfosFields_kBooleanTabInfoControlVisiable")
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kBooleanTabInfoControlVisiable:${kBooleanTabInfoControlVisiable}", null, "unknown_file", "unknown_method", 0)
        // Starts with position 0 selected and registers this view as the click listener, so taps
        // arrive in onTabClick.
        binding.userListTabIndicator.initTabs(titles, 0, this)
    }

    @VMProperty(name = 579381)
    fun onShowWebinarTrailTips(data: Variant.Map){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        showWebinarTrailTips(data)
    }

    @VMProperty(name = 179593)
    fun onTabTitleChanged(tabInfo: Variant.Map){
        val type = tabInfo.getInt("WebinarMembersTabTabButtonFields_kIntegerType")
        val title = tabInfo.getString("WebinarMembersTabTabButtonFields_kStringTitle")
        // A type with no matching tab is ignored, so neither the stored list nor the indicator
        // changes.
        val index = findIndexByType(type)
        if (index < 0) return
        // Writes the new title into the stored list as well as the indicator, so both hold the
        // same title.
        mTabInfoList.get(index).asMap().set("WebinarMembersTabTabInfosFields_kStringTabInfoTitle", title)
        binding.userListTabIndicator.updateTabTitle(index, title)
    }

    @VMProperty(name = 543217)
    fun onTabSelected(type: Int) {
        val index = findIndexByType(type)
        if (index < 0) return
        binding.userListTabIndicator.onSelectedChanged(index)
        // Listeners are chosen by type, not position. With tabs [type 1, type 0], onTabSelected(0)
        // highlights position 1 and then calls selectPanelistTab on each listener.
        when(type) {
            0 -> {
                mTabSelectorListeners.forEach {
                    it.selectPanelistTab()
                }
            }
            1 -> {
                mTabSelectorListeners.forEach {
                    it.selectAttendeeTab()
                }
            }
            else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "Unkown type: $type", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 859892)
    fun onTabButtonVisibleChanged(isVisisble: Boolean) {
        this.visibility = if (isVisisble) VISIBLE else GONE
    }

    private fun findIndexByType(type: Int): Int {
        // Scans linearly and returns the first match, so if two tabs share a type, the earlier one
        // wins.
        mTabInfoList.forEachIndexed { idx, info ->
            val typeValue =
                info.asMap().getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType")
            if (typeValue == type) {
                return idx
            }
        }
        return -1
    }

    override fun onTabClick(idx: Int) {
        // Turns the tapped position into its tab type before handing it to the view model.
        val type = mTabInfoList.get(idx).asMap().getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType")
        this.getViewModel().handle(1013456, Variant.ofInt(type))
    }

    private fun showWebinarTrailTips(params: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${params}", null, "unknown_file", "unknown_method", 0)
        // Any bubble already showing is closed first, so at most one is held at a time.
        dismissWebinarTrailTips()
        val tips = params.getString("WebinarMembersTabWebinarTrailTipsFields_kStringTips")
        val displayDuration = params.getInt("WebinarMembersTabWebinarTrailTipsFields_kIntegerDisplayDuration")
        mArrowTipsBubble = ArrowTipsBubbleToolbar(
            context, Gravity.TOP,
            R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, true
        ).apply {
            text = tips
            autoDismissTimeout = displayDuration.toLong()
            // Clears the field when the bubble closes, whether it closed on its own, on a tap, or
            // by replacement.
            onDismissListener = PopupWindow.OnDismissListener {
                mArrowTipsBubble = null
            }
            onClickListener = View.OnClickListener {
                mArrowTipsBubble?.dismiss()
                ClickTracker.trackViewOnClick(it)
            }
        }
        // anchor the tips on the second tab
        val v = binding.userListTabIndicator.getChildAt(1)
        // Showing is deferred to the anchor's message queue. The show uses whatever bubble the
        // field holds when the posted task runs, and does nothing if the bubble was dismissed
        // before then.
        v.post{
            mArrowTipsBubble?.show(v)
        }
        // Always returns true, and the caller does not use the result.
        return true
    }

    private fun dismissWebinarTrailTips() {
        mArrowTipsBubble?.dismiss()
        mArrowTipsBubble = null
    }
}
