/*
 * Renders a table row with a title and a collapsible description, and switches the description
 * between hidden, one line, and a growing number of lines. Width changes, theme application and
 * clicks all feed a small state machine. The current state lives in expandState and the line limit
 * in currentMaxLine. Every state change goes through setExpandState, which then calls
 * updateExpandedState to set visibility and line limits. Width and text changes pass through
 * onDescTextUpdated, which measures the text or asks checkIfMaxLineEnough whether the current line
 * limit still truncates it.
 */
package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitExpandableTableItemBinding
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.table.TableLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil.applyTextViewStyle
import com.tencent.wemeet.uikit.util.TextViewUtil.measureTextLength
import com.tencent.wemeet.uikit.util.UiKitExpandTableItemDescDelegate
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewListVisiblePropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * table列表项，标题+详细介绍，介绍支持1行、多行和展开效果
 */
class WMExpandTableItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), ITableItem,
    IStatefulViewGroup {

    /**
     * EXPAND_STEP is still what both expand clicks add to currentMaxLine, so a description goes
     * from 1 to 4 to 7 visible lines.
     */
    private companion object {
        // 每次点击展开时增加的行数
        @Deprecated("moved to xml")
        private const val EXPAND_STEP = 3
    }

    // 当前显示状态，默认未加载时为该状态
    private enum class ExpandState {
        /**
         * Initial state and the state for an empty description: the description and bottom areas
         * are hidden.
         */
        UN_ADDED,
        /**
         * Text is too wide for one line, so it shows one line plus the expand link.
         */
        SINGLE_LINE_STATE,
        /**
         * Several lines are shown but the last one is still ellipsized, so the bottom area offers
         * "more" behind a divider.
         */
        MULTI_LINE_STATE,
        /**
         * The whole text fits on one line, so no expand link is shown.
         */
        SINGLE_LINE_EXPANDED_STATE,
        /**
         * The current line limit shows the whole text, so the bottom area keeps no divider and no
         * "more" link.
         */
        MULTI_LINE_EXPANDED_STATE,
    }

    /**
     * Assigned in initViewBinding, and every property delegate below reads it lazily through a
     * lambda.
     */
    lateinit var binding: WmUikitExpandableTableItemBinding

    override var viewState by UiKitViewStateDelegate { this }

    var expandTableItemClickListener: View.OnClickListener? = null

    /**
     * TableDescItem 的标题信息
     */
    override var tableTitleText by UiKitTextPropDelegate { binding.tvContentTitle }

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * 是否显示左侧 图标
     */
    var showLeftIcon: Boolean by UiKitViewListVisiblePropDelegate { listOf(binding.leftImageIcon, binding.leftIconSpace) }
    var leftIconRes by UiKitParentImageResPropDelegate { binding.leftImageIcon }
    var leftIconClickListener by UiKitOnClickListenerPropDelegate { binding.leftImageIcon }
    var showInfoButton: Boolean by UiKitViewListVisiblePropDelegate { listOf(binding.infoButton, binding.rightIconSpace) }

    // 介绍
    var descText: CharSequence by UiKitExpandTableItemDescDelegate { this }

    var expandText: CharSequence by UiKitTextPropDelegate { binding.tvExpand }

    var expandMoreText: CharSequence by UiKitTextPropDelegate { binding.tvExpandMore }

    var collapseText: CharSequence by UiKitTextPropDelegate { binding.tvCollapse }

    private var expandTextVisible: Boolean by UiKitViewVisiblePropDelegate { binding.tvExpand }

    // desc text布局是否可见
    private var descLayoutVisible: Boolean by UiKitViewVisiblePropDelegate { binding.textLayout }

    // 底部布局是否可见
    private var bottomLayoutVisible: Boolean by UiKitViewVisiblePropDelegate { binding.bottomLayout }

    // 底部布局中的垂直白线是否可见
    private var verticalDividerVisible: Boolean by UiKitViewVisiblePropDelegate { binding.verticalDivider }

    // 展示更多文字是否可见
    private var expandMoreVisible: Boolean by UiKitViewVisiblePropDelegate { binding.tvExpandMore }

    // 当前扩展状态
    private var expandState: ExpandState = ExpandState.UN_ADDED

    // viewGroup的当前宽度
    private var currentTextLayoutWidth: Int = 0

    // 当前TextView的最大行数
    private var currentMaxLine: Int = 1

    // 文本区域水平 padding 总大小
    private var textAreaHorizontalPadding: Int = SizeLoader.loadDp(32f)

    /**
     * Fires on every layout pass but only recomputes when the width has really changed. This keeps
     * repeated passes from resetting the state, and a width of 0 before measurement is ignored.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val currentWidth = binding.expandLayout.width
        if (currentTextLayoutWidth != currentWidth && currentWidth > 0) {
            currentTextLayoutWidth = currentWidth
            // 宽度变化时，重新计算展示状态
            onDescTextUpdated()
        }
    }

    // 介绍文字控件
    internal var expandDesc: TextView = binding.tvExpandDesc

    init {
        parseStyles(context, attrs)
        applyCurrentTheme()
        // Row clicks are passed on only while enabled, and onStateChanged ties that flag to
        // viewState.
        binding.expandLayout.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            expandTableItemClickListener?.onClick(it)
        }
        // The first expansion raises the limit by one step and hides the link at once. The
        // truncation check is posted because the TextView has not yet been laid out with the new
        // maxLines.
        binding.tvExpand.setOnClickListener {
            updateDescTextMaxLine(currentMaxLine + EXPAND_STEP)
            expandTextVisible = false
            post {
                checkIfMaxLineEnough()
            }
        }
        // Each "more" click adds another step and then checks again after layout, which may move
        // the state to MULTI_LINE_EXPANDED_STATE.
        binding.tvExpandMore.setOnClickListener {
            updateDescTextMaxLine(currentMaxLine + EXPAND_STEP)
            post {
                checkIfMaxLineEnough()
            }
        }
        // Going back to SINGLE_LINE_STATE resets maxLines to 1 in updateExpandedState, whatever
        // the current limit was.
        binding.tvCollapse.setOnClickListener {
            setExpandState(ExpandState.SINGLE_LINE_STATE)
        }
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.WMExpandTableItem
        )

        tableTitleText = array.getString(R.styleable.WMExpandTableItem_expand_table_title_text) ?: ""
        leftIconRes = array.getString(R.styleable.WMExpandTableItem_expand_table_left_icon_res_id) ?: ""
        // With no explicit attribute, the icon is shown only when a left icon resource string was
        // given.
        showLeftIcon = array.getBoolean(
            R.styleable.WMExpandTableItem_expand_table_show_left_icon,
            !TextUtils.isEmpty(leftIconRes)
        )
        showInfoButton = array.getBoolean(R.styleable.WMExpandTableItem_expand_table_show_info_button, false)
        expandText = array.getString(R.styleable.WMExpandTableItem_expand_table_expand_text) ?: ""
        expandMoreText = array.getString(R.styleable.WMExpandTableItem_expand_table_expand_more_text) ?: ""
        collapseText = array.getString(R.styleable.WMExpandTableItem_expand_table_collapse_text) ?: ""
        // The state attribute holds a WMViewState ordinal and defaults to STATE_NORMAL, so
        // onStateChanged can reject loading or disabled values here during construction.
        viewState = WMViewState.fromInt(
            array.getInt(R.styleable.WMExpandTableItem_expand_table_state, WMViewState.STATE_NORMAL.ordinal)
        )

        // The typed array must be recycled after reading, and no attribute is read past this
        // point.
        array.recycle()
    }

    override fun onAttach() {
        super.onAttach()
        // The listener is added on attach and removed on detach, so only attached views track
        // width changes.
        binding.expandLayout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDetach() {
        binding.expandLayout.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDetach()
    }

    override fun initViewBinding() {
        // Inflates directly into this view and sets the lateinit binding that the rest of the
        // class reads.
        binding = WmUikitExpandableTableItemBinding.inflate(LayoutInflater.from(context), this)
    }

    override val topTitleView: TextView get() = binding.tvTitle

    override val bottomTitleView: TextView get() = binding.tvHintText

    /**
     * Styles the top and bottom title views exposed to WMTitleLayout, using the table title and
     * message sizes and colors.
     */
    override fun applyTitleViewStyle() {
        val styleData = TableLoader.loadTableUiData()
        applyTextViewStyle(binding.tvTitle, styleData.titleTextSize,
            styleData.textColorNormal,
            null,
            textStyle = styleData.titleTextStyle
        )
        applyTextViewStyle(binding.tvHintText, styleData.messageTextSize,
            styleData.messageTextColor
        )
    }

    /**
     * Repeating the current state does nothing, so visibility and maxLines are reset only on a
     * real transition.
     */
    private fun setExpandState(state: ExpandState) {
        if (expandState != state) {
            expandState = state
            updateExpandedState()
        }
    }

    /**
     * 根据当前介绍文字和宽度重新计算展开状态
     */
    internal fun onDescTextUpdated() {
        // An empty description always ends in UN_ADDED, even while disabled, because this check
        // runs before the isEnabled check.
        if (TextUtils.isEmpty(descText)) {
            setExpandState(ExpandState.UN_ADDED)
            return
        }
        if (!isEnabled) return // 禁用状态下不更新展开状态

        // Example: with currentTextLayoutWidth 400 and padding 96 (32dp at density 3), text
        // measuring 290 fits and gives SINGLE_LINE_EXPANDED_STATE, while text measuring 320 does
        // not. Before the first layout the width is 0, so any non-empty text counts as too long.
        if (measureTextLength(binding.tvExpandDesc, descText)
            <= currentTextLayoutWidth - textAreaHorizontalPadding
        ) {
            setExpandState(ExpandState.SINGLE_LINE_EXPANDED_STATE)
        } else {
            when (expandState) {
                /**
                 * 本来就为单行状态，或无状态时
                 */
                ExpandState.UN_ADDED, ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                    // 切换为单行状态
                    setExpandState(ExpandState.SINGLE_LINE_STATE)
                }
                // An item already collapsed to one line stays collapsed. The width change alone
                // does not expand it.
                ExpandState.SINGLE_LINE_STATE -> {
                }
                /**
                 * 已经是多行状态
                 */
                ExpandState.MULTI_LINE_STATE, ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                    // 根据当前行数是否能显示完全部文字切换状态
                    checkIfMaxLineEnough()
                }
            }
        }
    }

    /**
     * 检测当前行数是否能显示完全部文字
     */
    private fun checkIfMaxLineEnough() {
        // Layout is null until the TextView has been measured, so the check is retried in a post
        // on that view. If it is still null then, nothing changes.
        binding.tvExpandDesc.layout?.let {
            checkIfMaxLineEnoughInternal(it)
        } ?: binding.tvExpandDesc.post {
            checkIfMaxLineEnoughInternal(binding.tvExpandDesc.layout)
        }
    }

    private fun checkIfMaxLineEnoughInternal(layout: Layout?) {
        layout?.let {
            // The truncation test uses only the last visible line. Ellipsized characters there
            // mean the limit is too small. Zero lines, or a last line with no ellipsis, counts as
            // fully shown.
            if (it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0) {
                setExpandState(ExpandState.MULTI_LINE_STATE)
            } else {
                setExpandState(ExpandState.MULTI_LINE_EXPANDED_STATE)
            }
        }
    }

    private fun updateDescTextMaxLine(maxLine: Int) {
        // Only positive limits are valid, and a limit of 1 also switches the view into single-line
        // mode.
        if (maxLine <= 0) throw IllegalArgumentException("un support maxLine:$maxLine")
        binding.tvExpandDesc.isSingleLine = maxLine == 1
        binding.tvExpandDesc.maxLines = maxLine
        currentMaxLine = maxLine
    }

    private fun updateExpandedState() {
        when (expandState) {
            ExpandState.UN_ADDED -> {
                // The one-line states all reset maxLines to 1, so a collapsed or re-measured item
                // never keeps an old expanded limit.
                descLayoutVisible = false
                bottomLayoutVisible = false
                updateDescTextMaxLine(1)
            }
            ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = false
                updateDescTextMaxLine(1)
            }
            ExpandState.SINGLE_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = true
                updateDescTextMaxLine(1)
            }
            // The multi-line states leave maxLines as set by the expand clicks and only switch
            // which bottom controls show.
            ExpandState.MULTI_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = true
                expandTextVisible = false
                expandMoreVisible = true
            }
            ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = false
                expandTextVisible = false
                expandMoreVisible = false
            }
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val tableData = TableLoader.loadTableUiData()
        binding.layoutTable.setBackgroundColor(tableData.bgColorNormal)
        applyTextViewStyle(binding.tvContentTitle, tableData.textSize,
            tableData.textColorNormal,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
        applyTextViewStyle(binding.tvExpandDesc, tableData.textSize,
            tableData.messageTextColor,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
        applyTextViewStyle(binding.tvExpand, tableData.textSize,
            tableData.linkTextColor,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
        applyTextViewStyle(binding.tvExpandMore, tableData.textSize,
            tableData.linkTextColor,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
        applyTextViewStyle(binding.tvCollapse, tableData.textSize,
            tableData.linkTextColor,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
        // The divider gets bgColorPress as its color through the same text style helper as the
        // links.
        applyTextViewStyle(binding.verticalDivider, tableData.textSize,
            tableData.bgColorPress,
            null,
            textStyle = tableData.textStyle,
            lineSpacingMulti = tableData.textLineSpacingMulti
        )
    }

    override fun onStateChanged(state: WMViewState) {
        super.onStateChanged(state)
        // Loading is never supported. Disabled is accepted only while the description is empty,
        // since a disabled item stops updating its expand state.
        isEnabled = when (state) {
            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("SettingItem does not support loading state")
            }
            WMViewState.STATE_DISABLED -> {
                if (expandState == ExpandState.UN_ADDED) {
                    false
                } else {
                    throw IllegalStateException("could not change to $state when desc text:$descText is not empty")
                }
            }
            else -> {
                true
            }
        }
    }
}
