/*
 * This class is a horizontal row of equally weighted text tabs built from a title list, with one
 * selected tab shown by a drawable background and white text. initTabs must run first, because it
 * sets the click callback and creates the child views. A tab click only reports the tab's index to
 * the callback, so the caller must call onSelectedChanged to move the highlight. Titles set
 * through updateTabTitle are kept by index and override the list titles on later initTabs calls.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class UserListTabIndicator : LinearLayout {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, set: AttributeSet) : super(ctx, set)
    constructor(ctx: Context, set: AttributeSet, defstyle: Int) : super(ctx, set, defstyle)

    private lateinit var mTabClickCallback: ITabClickListener
    private var mSelResId: Int = R.drawable.wm_bg_tabs_indicator_selected
    private var mUnSelResId: Int = android.R.color.transparent
    /**
     * Titles are keyed by tab index and survive removeAllViews, so they reapply each time initTabs
     * rebuilds the tabs.
     */
    private val mTitleMap: SparseArray<String> = SparseArray()
    /**
     * Index of the highlighted child, read by currentSelect and cleared by onSelectedChanged.
     */
    private var mCurSelecetd = 0

    private val mOnClickListener = OnClickListener { v -> onTabItemClick(v) }

    interface ITabClickListener {
        fun onTabClick(idx: Int)
    }

    fun initTabs(tabs: List<String>, defaultSelected: Int, callback: ITabClickListener) {
        mTabClickCallback = callback
        removeAllViews()
        for (i in tabs.indices) {
            val title = tabs[i]
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wm_userlist_meeting_tab_indicator_not_selected_color
                )
            )
            tv.textSize = 14f
            val lp = LayoutParams(0, LayoutParams.MATCH_PARENT)
            lp.weight = 1f
            tv.layoutParams = lp
            tv.text = title
            // A non-empty title stored by updateTabTitle replaces the list entry at the same
            // index.
            if (!TextUtils.isEmpty(mTitleMap[i])) {
                tv.text = mTitleMap[i]
            }
            tv.setBackgroundResource(mUnSelResId)
            // The tab's index is stored as its tag so onTabItemClick can read it back.
            tv.tag = i
            tv.setOnClickListener(mOnClickListener)
            addView(tv)
        }
        // The default selection is clamped into range. For example, with 3 tabs a default of 5
        // becomes 2 and -1 becomes 0. The tab list must be non-empty for the highlight below.
        mCurSelecetd = if (defaultSelected < 0) 0 else if (defaultSelected >= childCount) childCount - 1 else defaultSelected

        LoggerHolder.d(LogTag.DEFAULT, "$this initTabs $defaultSelected $mCurSelecetd")

        getChildAt(mCurSelecetd).setBackgroundResource(mSelResId)
        val tv = getChildAt(mCurSelecetd) as TextView
        // The value -0x1 is 0xFFFFFFFF, which is opaque white.
        tv.setTextColor(-0x1)
    }

    fun updateTabTitle(idx: Int, title: String) {
        // A title is stored even when idx is past the current tabs, so it applies on the next
        // initTabs call.
        mTitleMap.put(idx, title)
        if (idx < childCount) {
            val tv = getChildAt(idx) as TextView
            tv.text = title
        }
    }

    private fun onTabItemClick(v: View) {
        val idx = v.tag as Int
        // The selection is not changed here; highlighting waits for onSelectedChanged.
        mTabClickCallback.onTabClick(idx)
        ClickTracker.trackViewOnClick(v)
    }

    fun currentSelect(): Int {
        return mCurSelecetd
    }

    fun onSelectedChanged(newSelected: Int) {
        // Indices at or beyond the tab count are ignored and leave the current highlight
        // unchanged.
        if (newSelected >= childCount) {
            return
        }
        getChildAt(mCurSelecetd).setBackgroundResource(mUnSelResId)
        val v1 = getChildAt(mCurSelecetd) as TextView
        v1.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.wm_userlist_meeting_tab_indicator_not_selected_color
            )
        )
        getChildAt(newSelected).setBackgroundResource(mSelResId)
        val v2 = getChildAt(newSelected) as TextView
        v2.setTextColor(-0x1)
        mCurSelecetd = newSelected
    }
}
