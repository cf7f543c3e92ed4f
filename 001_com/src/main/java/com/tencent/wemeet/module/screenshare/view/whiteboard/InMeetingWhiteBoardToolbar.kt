/*
 * Builds a row of equally weighted text buttons inside the inflated layout root, tags each button
 * with its item index, and reports taps through OnToolbarItemClickCallback. Callers create buttons
 * with createOrRefreshButton and then mark selection with updateItemSelectStatus. That call
 * records lastSelectItemId, which later picks the button the brush bubble window's arrow points
 * at. showBrushBubbleWindow fills the bubble's color and thickness lists from Variant lists on
 * first use and afterwards copies only the selected flags. onLayout re-aims the arrow while the
 * bubble is visible, and the landscape and portrait methods restyle and resize the bar.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.screenshare.R as ScreenShareR
import com.tencent.wemeet.module.screenshare.databinding.WmPanelInMeetingCooperationToolbarBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardToolbar : FrameLayout, View.OnClickListener {

    interface OnToolbarItemClickCallback {
        fun onBrushColorSelect(color: Int)

        fun onBrushThicknessSelect(thickness: Int)

        fun onCooperationToolbarItemClick(itemIndex: Int)
    }

    /**
     * Setting the callback also hands it to the bubble window, so brush color and thickness picks
     * reach the same listener; showBrushBubbleWindow hands it over again each time it shows.
     */
    var onItemClickCallback: OnToolbarItemClickCallback? = null
        set(value) {
            field = value
            binding.bubbleWindow.onItemClickCallback = onItemClickCallback
        }

    /**
     * Assigned in every constructor by inflating the layout attached to this view, so it is ready
     * before any other member is used.
     */
    val binding: WmPanelInMeetingCooperationToolbarBinding

    /** The bar itself (its buttons' row), whose height the whiteboard leaves free. */
    val toolbarView: View
        get() = binding.layoutRoot

    /**
     * Pairs a view id with the drawable shown above a button's text; only drawableRes is read in
     * this class.
     */
    data class ButtonConfig(
        @IdRes val actionId: Int,
        @DrawableRes val drawableRes: Int
    )

    constructor(context: Context) : super(context) {
        binding = WmPanelInMeetingCooperationToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WmPanelInMeetingCooperationToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WmPanelInMeetingCooperationToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Looks up an existing button by its index tag and creates one only when none matches, so
     * repeated calls with the same index update text, icon and styling in place instead of adding
     * a duplicate. New buttons get width 0 and weight 1, so the buttons share the row equally; for
     * example, four buttons each take a quarter of it.
     */
    fun createOrRefreshButton(itemIndex: Int, itemText: String, btnConfig: ButtonConfig) {
        val parentLayout = binding.layoutRoot as LinearLayout

        var view: Button? = getToolBarButton(itemIndex)
        if (view == null) {
            view = Button(parentLayout.context)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            parentLayout.addView(view, layoutParams)
        }

        // The Int tag is the key that getToolBarButton, updateItemSelectStatus and onClick match
        // on.
        view.tag = itemIndex
        view.text = itemText

        view.background = null
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            DimenUtil.dp2px(R.dimen.wm_textSize10dp).toFloat()
        )

        // Selection is checked against lastSelectItemId, so a button built after a selection
        // update still shows the right state; before any update the id is -1 and no button is
        // selected.
        updateButtonUI(view, lastSelectItemId == itemIndex)
        view.setTopCompoundDrawablesWithIntrinsicBounds(btnConfig.drawableRes)
        view.setOnClickListener(this)
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Scans the row's children in order and returns the first Button whose tag equals itemIndex,
     * or null when the row is empty or nothing matches.
     */
    fun getToolBarButton(itemIndex: Int): Button? {
        val parentLayout = binding.layoutRoot as LinearLayout
        val count = parentLayout.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val item = parentLayout.getChildAt(i)
                if (item is Button && item.tag == itemIndex) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Setting isSelected lets state-list drawables follow the selection, while the text switches
     * between the selected color and black.
     */
    private fun updateButtonUI(btnView: Button, itemSelected: Boolean) {
        btnView.isSelected = itemSelected
        btnView.setTextColor(
            if (itemSelected)
                ContextCompat.getColor(context, ScreenShareR.color.wm_white_board_tool_selected_color)
            else
                Color.BLACK
        )
    }

    /**
     * Only views tagged with an Int index are reported to the callback, but every click goes to
     * the click tracker either way.
     */
    override fun onClick(v: View?) {
        if (v?.tag is Int) {
            val itemIndex = v.tag as Int
            onItemClickCallback?.onCooperationToolbarItemClick(itemIndex)
            ClickTracker.trackViewOnClick(v)
        } else {
            ClickTracker.trackViewOnClick(v)
        }
    }

    /**
     * -1 means nothing selected yet; createOrRefreshButton and the bubble arrow placement both
     * read this value.
     */
    private var lastSelectItemId = -1
    /**
     * Only the two given indices are restyled, and every other button keeps its look. For example,
     * moving from item 1 to item 2 means calling (2, 1): button 2 turns selected and button 1
     * turns black. If both ids are equal, the select branch wins.
     */
    fun updateItemSelectStatus(selectItemId: Int, unSelectItemId: Int) {
        lastSelectItemId = selectItemId
        val parentLayout = binding.layoutRoot as ViewGroup
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "updateItemSelectStatus:$selectItemId, $unSelectItemId, ${parentLayout.childCount}",
            null, "unknown_file", "unknown_method", 0
        )
        if (parentLayout.childCount > 0) {
            for (i in 0 until parentLayout.childCount) {
                val childView = parentLayout.getChildAt(i)
                val tag = childView.tag
                if (tag is Int) {
                    if (tag == selectItemId) {
                        LoggerHolder.log(
                            7, LogTag.DEFAULT.name, "setupBtnDrawable:$tag, true",
                            null, "unknown_file", "unknown_method", 0
                        )
                        updateButtonUI(childView as Button, true)
                    } else if (tag == unSelectItemId) {
                        LoggerHolder.log(
                            7, LogTag.DEFAULT.name, "setupBtnDrawable:$tag, false",
                            null, "unknown_file", "unknown_method", 0
                        )
                        updateButtonUI(childView as Button, false)
                    }
                }
            }
        }
    }

    // 布局变化了，需要重新设置气泡窗口箭头的位置
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout, so the button positions used for the arrow are already final.
        updateBubbleWindowArrow()
    }

    /**
     * 是否正在显示子窗口
     */
    fun isShowBubbleWindow(): Boolean {
        // Only VISIBLE counts, so the INVISIBLE state that showBrushBubbleWindow sets first reads
        // as not showing.
        return binding.bubbleWindow.visibility == View.VISIBLE
    }

    /**
     * 显示画笔样式子窗口
     */
    fun showBrushBubbleWindow(
        show: Boolean,
        colorList: Variant.List,
        thicknessList: Variant.List
    ) {
        // Hiding first means a call with show false just hides the window, and a show call stays
        // hidden until the data and arrow are updated.
        binding.bubbleWindow.visibility = View.INVISIBLE
        if (!show) {
            return
        }

        // The first fill builds new bean lists from each map's color_int or thickness plus its
        // selected flag. Later calls copy only the selected flags by position, so the incoming
        // lists must keep the same order and be no longer than the stored ones.
        if (!binding.bubbleWindow.hasInit) {
            // 颜色
            val brushColorDataList = mutableListOf<BrushColorBean>()
            val colorCount = colorList.sizeDeprecated()
            if (colorCount > 0) {
                for (i in 0 until colorCount) {
                    colorList.get(i).asMap().let {
                        val color = it.getInt("color_int")
                        val selected = it.getBoolean("selected")
                        brushColorDataList.add(
                            BrushColorBean(color, selected)
                        )
                    }
                }
            }

            // 线条粗细
            val thicknessDataList = mutableListOf<BrushThicknessBean>()
            val thicknessCount = thicknessList.sizeDeprecated()
            if (thicknessCount > 0) {
                for (i in 0 until thicknessCount) {
                    thicknessList.get(i).asMap().let {
                        val thickness = it.getInt("thickness")
                        val selected = it.getBoolean("selected")
                        thicknessDataList.add(
                            BrushThicknessBean(thickness, selected)
                        )
                    }
                }
            }

            binding.bubbleWindow.let {
                it.brushColorDataList = brushColorDataList
                it.brushThicknessDataList = thicknessDataList
            }
        } else {
            // 颜色
            binding.bubbleWindow.brushColorDataList.let { brushColorDataList ->
                val colorCount = colorList.sizeDeprecated()
                if (colorCount > 0) {
                    for (i in 0 until colorCount) {
                        brushColorDataList[i].selected =
                            colorList.get(i).asMap().getBoolean("selected")
                    }
                }
            }

            // 线条粗细
            binding.bubbleWindow.brushThicknessDataList.let { thicknessDataList ->
                val thicknessCount = thicknessList.sizeDeprecated()
                if (thicknessCount > 0) {
                    for (i in 0 until thicknessCount) {
                        thicknessDataList[i].selected =
                            thicknessList.get(i).asMap().getBoolean("selected")
                    }
                }
            }
        }

        // The arrow is aimed at the button for lastSelectItemId, and this step is skipped if no
        // such button exists; the window is then shown and redrawn.
        binding.bubbleWindow.let {
            it.onItemClickCallback = onItemClickCallback
            getToolBarButton(lastSelectItemId)?.let { buttonView ->
                it.updateBottomArrowLocation(buttonView)
            }
            it.visibility = View.VISIBLE
            it.refreshUI()
        }
    }

    private fun updateBubbleWindowArrow() {
        // Does nothing unless the bubble is visible, and also when the last selected button cannot
        // be found.
        if (!isShowBubbleWindow()) {
            return
        }

        val buttonView = getToolBarButton(lastSelectItemId)
        binding.bubbleWindow.let {
            if (buttonView != null) {
                it.updateBottomArrowLocation(buttonView)
            }
        }
    }

    // 横屏模式
    fun changeToLandscapeMode() {
        // In landscape the top line is hidden but keeps its space, and the bar takes its own
        // background drawable with fixed width and height from dimensions; the size changes only
        // if layout params already exist.
        binding.viewTopLine.visibility = INVISIBLE
        binding.layoutRoot.setBackgroundResource(ScreenShareR.drawable.wm_white_board_toolbar_bg)
        val layoutParams = binding.layoutRoot.layoutParams
        if (layoutParams != null) {
            layoutParams.width =
                resources.getDimension(ScreenShareR.dimen.wm_white_board_toolbar_width).toInt()
            layoutParams.height =
                resources.getDimension(ScreenShareR.dimen.wm_white_board_toolbar_height).toInt()
        }
    }

    // 竖屏模式
    fun changeToPortraitMode() {
        // Portrait restores the top line, a plain white background, and full width at the same
        // fixed height as landscape.
        binding.viewTopLine.visibility = VISIBLE
        binding.layoutRoot.setBackgroundColor(Color.WHITE)
        val layoutParams = binding.layoutRoot.layoutParams
        if (layoutParams != null) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height =
                resources.getDimension(ScreenShareR.dimen.wm_white_board_toolbar_height).toInt()
        }
    }

    /**
     * Returns the same root view as toolbarView, typed as LinearLayout.
     */
    fun getToolbarView(): LinearLayout {
        return binding.layoutRoot
    }
}
