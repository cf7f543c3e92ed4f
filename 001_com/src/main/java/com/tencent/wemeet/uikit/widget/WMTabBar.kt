/*
 * Draws a horizontal row of equally weighted, single-line TextView tabs, and lets a tap or
 * setSelectionIndex pick one and tell tabChangeListener. The init block reads the tab count and
 * selection from XML, builds that many children and styles them from the theme. setTabs stores
 * titles, selection and optional split values, rebuilding the children only when the count
 * changes. onLayout records the real width and recomputes tabWidth, so split titles can be laid
 * out again. updateTab is the one place that styles, labels and marks selection, and it throws
 * unless there is one TextView per tab.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.tabbar.TabBarLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.math.roundToInt

/**
 * tab 容器
 *
 */
class WMTabBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
), IThemeView {
    companion object {

        /**
         * 列表项默认数量
         */
        const val DEFAULT_TAB_COUNT = 3

        /**
         * 默认选中项
         */
        const val DEFAULT_SELECTION_INDEX = 0

        /**
         * tab 边距
         */
        const val TAB_MARGIN = 2f

        /**
         * tab 中字体大小
         */
        const val TAB_TEXT_SIZE = 14f

        /**
         * tab 水平方向的内部填充
         */
        const val TAB_HORIZONTAL_PADDING = 8f

        /**
         * tab 竖直方向的内部填充
         */
        const val TAB_VERTICAL_PADDING = 2f

        /**
         * tab 高度
         */
        const val TAB_HEIGHT = 28f
    }

    //region customView style

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * 每个列表项名字列表
     */
    private var tabTitles = emptyList<String>()

    /**
     * 现有列表项的数量
     */
    var tabCount = DEFAULT_TAB_COUNT
        private set

    /**
     * 现在有的宽度
     */
    private var currentWidth = 0

    /**
     * tab 高度
     */
    private var tabHeight = SizeLoader.loadDp(TAB_HEIGHT)

    /**
     * 每个列表项之间的空隙
     */
    private var tabMargin = SizeLoader.loadDp(TAB_MARGIN)

    /**
     * 列表项内部间距
     */
    private var tabHorizontalPadding = SizeLoader.loadDp(TAB_HORIZONTAL_PADDING)

    /**
     * 列表项内部间距
     */
    private var tabVerticalPadding = SizeLoader.loadDp(TAB_VERTICAL_PADDING)

    /**
     * 每个 tab 的宽度
     */
    private var tabWidth: Float = 0f
    //endregion

    //region 逻辑相关的数据
    /**
     * tab 是否要做分布处理的标识位列表
     */
    private var splitIndexList: List<Int>? = null

    /**
     * 当前选中的那一项
     */
    private var selectionIndex = DEFAULT_SELECTION_INDEX
    //endregion

    //region tab 变化监听
    var tabChangeListener: OnTabChangedListener? = null

    /**
     * 当前选中 tab 的定义
     */
    interface OnTabChangedListener {
        fun onTabChanged(index: Int)
    }
    //endregion

    init {
        // 初始化时的一些配置
        onInit()
        // The order matters: parseStyles must set tabCount before initTabViews builds the
        // children, and applyCurrentTheme comes last because updateTab throws when childCount
        // differs from tabCount.
        orientation = HORIZONTAL

        gravity = Gravity.CENTER_VERTICAL
        parseStyles(context, attrs)
        // 初始化子 view
        initTabViews()
        applyCurrentTheme()
    }

    /**
     * 样式配置读取
     *
     * @param context 上下文
     * @param attrs 参数集
     */
    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMTabBar)
        tabCount = ta.getInt(R.styleable.WMTabBar_tab_bar_tabs_count, DEFAULT_TAB_COUNT)
        selectionIndex = ta.getInt(R.styleable.WMTabBar_tab_bar_selection_index, DEFAULT_SELECTION_INDEX)
        ta.recycle()
    }

    /**
     * 配置当前的主题
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        // A theme change restyles every tab and writes its text again, so colours, background and
        // text size follow the new theme.
        updateTab(refreshStyle = true, refreshText = true)
    }

    /**
     * 设置 tab 列表
     *
     * @param titles 列表数据
     * @param selectionIndex 当前选中的列表项下标
     * @param splitIndexList 需要换行的下标范围，为 null 时表示不换行
     */
    fun setTabs(
        titles: List<String>,
        selectionIndex: Int = DEFAULT_SELECTION_INDEX,
        splitIndexList: List<Int>? = null
    ) {
        // 数据内容相同，直接跳过
        if (this.tabTitles == titles &&
            this.selectionIndex == selectionIndex &&
            this.splitIndexList == splitIndexList
        ) {
            return
        } else {
            // 刷新现有数据
            this.tabTitles = titles
            this.selectionIndex = selectionIndex
            this.splitIndexList = splitIndexList
        }
        // tabCount is updated first because updateTabWidth and initTabViews both read it. New
        // views have no theme styling, so refreshStyle is true here. A same-size update only
        // rewrites the text.
        if (titles.size != tabCount) {
            // 重新更新显示数量
            tabCount = tabTitles.size
            // 更新 tab 宽度
            updateTabWidth()
            // 列表 item 数量不同
            initTabViews()
            updateTab(refreshStyle = true, refreshText = true)
        } else {
            // 重新更新标签文本
            updateTab(refreshStyle = false, refreshText = true)
        }
    }

    /**
     * 更新 tab 宽度
     */
    private fun updateTabWidth() {
        // 计算 tab 宽度
        if (currentWidth > 0) {
            // There are tabCount + 1 gaps, because each tab has a start margin and the last also
            // has an end margin. For example, width 320, 3 tabs and margin 6 give (320 - 24) / 3 ≈
            // 98.67.
            tabWidth = (currentWidth - (tabCount + 1) * tabMargin) * 1.0f / tabCount
        }
    }

    /**
     * 设置当前选中的项
     *
     * @param selectionIndex 选中列表下标
     */
    fun setSelectionIndex(selectionIndex: Int) {
        // Setting the current index again does nothing, and the listener fires only on a real
        // change. The new index is stored before the listener runs.
        if (this.selectionIndex != selectionIndex) {
            this.selectionIndex = selectionIndex
            updateTab(refreshStyle = false, refreshText = false)
            tabChangeListener?.onTabChanged(selectionIndex)
        }
    }

    /**
     * 初始化 Tab Views
     */
    private fun initTabViews() {
        // 先清空它
        if (childCount > 0) {
            removeAllViews()
        }
        // With zero tabs, as after setTabs with an empty list, the bar is left with no children.
        if (tabCount <= 0) return
        for (i in 0 until tabCount) {
            val tabTextView = TextView(context)
            tabTextView.gravity = Gravity.CENTER
            tabTextView.setSingleLine(true)
            tabTextView.maxLines = 1
            tabTextView.textSize = TAB_TEXT_SIZE

            tabTextView.setPadding(
                tabHorizontalPadding,
                tabVerticalPadding,
                tabHorizontalPadding,
                tabVerticalPadding
            )
            // Each listener captures its own i, so a tap selects that tab and then reports the
            // click to the tracker.
            tabTextView.setOnClickListener {
                if (selectionIndex != i) {
                    setSelectionIndex(i)
                }
                ClickTracker.trackViewOnClick(it)
            }

            // A width of 0 with weight 1 makes LinearLayout share the leftover width equally among
            // the tabs.
            val textViewWidth = 0

            val lineWeight = 1f
            val lp = LayoutParams(textViewWidth, tabHeight)
            lp.weight = lineWeight
            lp.gravity = Gravity.CENTER_VERTICAL
            lp.marginStart = tabMargin
            // Only the last tab gets an end margin, which gives the tabCount + 1 gaps that
            // updateTabWidth subtracts.
            if (i == tabCount - 1) {
                lp.marginEnd = tabMargin
            }
            addView(tabTextView, lp)
        }
    }

    /**
     * Layout can run often, so work is done only when the width changes. Before the first layout,
     * currentWidth stays 0 and tabWidth stays unset.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 宽度没改变直接跳过
        if (currentWidth != width) {
            // 只有宽度改变才去刷新显示
            currentWidth = width
            // 更新 tab 宽度
            updateTabWidth()
            // Without titles nothing can be drawn. Without a split list the text is plainly
            // ellipsized and does not depend on width, so there is nothing to redo.
            if (tabTitles.isEmpty() || splitIndexList == null) {
                // 有任何一个没初始化好退出
                // 列表数据没初始化好
                return
            }
            updateTab(refreshStyle = false, refreshText = true)
        }
    }

    /**
     * 更新样式与文本数据
     *
     * @param refreshStyle 是否刷新 view TextSize 的样式
     * @param refreshText 是否刷新文本数据
     */
    private fun updateTab(
        refreshStyle: Boolean,
        refreshText: Boolean
    ) {
        // Children exist only through initTabViews. Any drift between childCount and tabCount is
        // treated as a broken state rather than ignored.
        if (tabCount != childCount) {
            // 参与显示的 View 数量与总数量不一致
            throw IllegalStateException("tabCount:$tabCount not equals childCount:${childCount}")
        }

        // A non-null split list must hold exactly one entry per tab, because it is indexed with
        // the tab position below.
        if (splitIndexList?.size != null && splitIndexList?.size != tabCount) {
            throw IllegalStateException("tabCount:$tabCount not equals splitIndexListSize:${splitIndexList?.size}")
        }
        val tabBarUiData = TabBarLoader.loadTabBarUiData()
        for (i in 0 until tabCount) {
            val childView = getChildAt(i)
            when (childView) {
                is TextView -> {
                    if (refreshStyle) {
                        // 重置数据数据
                        if (!TextViewUtil.isTextSizeEqual(childView.textSize, tabBarUiData.textSize)) {
                            childView.textSize = tabBarUiData.textSize
                        }
                        childView.setTextColor(TabBarLoader.loadTextColorStateList())
                        childView.background = TabBarLoader.loadTabBackgroundDrawable()
                    }
                    // Text is written only when the titles match the tab count. At init tabCount
                    // comes from XML while tabTitles is empty, so the tabs stay blank until
                    // setTabs is called.
                    if (refreshText && tabCount == tabTitles.size) {
                        // Split text needs the measured tabWidth, so before the first layout even
                        // a split tab falls back to the ellipsized single line.
                        if (splitIndexList != null && currentWidth > 0) {
                            // 能得到列表宽度之后再做计算
                            splitIndexList?.let {
                                TextViewUtil.applySplitText(
                                    childView,
                                    tabWidth.roundToInt(),
                                    tabTitles[i],
                                    it[i]
                                )
                            }
                        } else {
                            childView.ellipsize = TextUtils.TruncateAt.END
                            TextViewUtil.applyText(childView, tabTitles[i])
                        }
                    }
                    // The selected flag is refreshed on every call, whatever the two flags say, so
                    // state-based colours and backgrounds match selectionIndex.
                    childView.isSelected = selectionIndex == i
                }
                else -> {
                    throw IllegalStateException("TabBar should not has custom child:${childView.javaClass.canonicalName}")
                }
            }
        }
    }
}
