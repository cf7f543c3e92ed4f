/*
 * Shows a chat message's action menu as a popup above an anchor view, with an arrow pointing back
 * at the anchor. show makes the popup focusable and touchable, then showMessageMenuWithAnchor
 * estimates the menu width from the item titles, picks an x offset and one of eight arrow
 * alignment modes from the orientation and anchor position, and places the menu above the anchor.
 * autoAdjustArrowPos then reads the stored mode and width to set the arrow's left margin, so the
 * width and mode must be computed before it runs. dismiss clears any stored layout listener before
 * closing.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.locationOnScreen as locationOnScreenPoint
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Wraps MVVMPopupWindow; the init block gives it a transparent background and closes it on outside
 * touches.
 */
class ChatMessageMenuPopupWindow(context: Context) : MVVMPopupWindow(context) {
    /**
     * The eight mode codes are distinct, so autoAdjustArrowPos can group them by arrow alignment
     * whatever the orientation.
     */
    companion object {
        // 竖屏菜单箭头的位置
        const val PORTRAIT_LEFT_START = 1     // 从左边开始
        const val PORTRAIT_LEFT_MIDDLE = 2   // 中间
        const val PORTRAIT_RIGHT_END = 3     // 右边开始
        const val PORTRAIT_RIGHT_MIDDLE = 4

        // 横屏菜单箭头的位置
        const val LANDSCAPE_LEFT_START = 5    // 按照左边开始定位
        const val LANDSCAPE_LEFT_MIDDLE = 6  // 按照中间开始定位
        const val LANDSCAPE_RIGHT_END = 7    // 按照右边开始定位
        const val LANDSCAPE_RIGHT_MIDDLE = 8
    }

    // 弹窗距离锚点 view的外边距
    private var margin: Rect = Rect()
    /**
     * Assigned by setContentView; as a lateinit property, reading it before that call throws.
     */
    private lateinit var arrowView: View
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 存储临时变量
    private var mLatestContentViewWidth: Int? = 0
    /**
     * Arrow inset from the menu edge in the START and END modes.
     */
    private val menuArrowDefaultMarginX = DimenUtil.dp2px(R.dimen.wm_chat_message_menu_arrow_margin)
    /**
     * Set during positioning and read later by autoAdjustArrowPos, so the arrow follows the most
     * recent placement.
     */
    private var msgMenuLocationMode = PORTRAIT_LEFT_START

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    override val allowReAttachRootView: AllowReAttachRootView? get() {
        // The !! throws if the context does not resolve to an activity; the activity's lifecycle
        // is passed to AllowReAttachRootView.
        return AllowReAttachRootView((getContext().asActivity()!! as LifecycleOwner).lifecycle)
    }

    override fun initViewModel(view: View, viewModel: StatefulViewModel) {
        super.initViewModel(view, viewModel)
        (getContext().asActivity() as? BaseActivity)?.let { BaseActivity.initViewModel(it, viewModel) }
    }

    /**
     * 设置弹窗布局
     */
    fun setContentView(contentView: View, arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    /**
     * 更新边距,不设置就是使用上次的值
     * @param left 左边距
     * @param top 上边距
     * @param right 右边距
     * @param bottom 下边距
     */
    fun setMargin(left: Int = margin.left, top: Int = margin.top, right: Int = margin.right, bottom: Int = margin.bottom) {
        margin.set(left, top, right, bottom)
    }

    /**
     * 更新边距
     * @param vertical :上下边距
     * @param horizontal ：左右边距
     */
    fun setMargin(vertical: Int, horizontal: Int) {
        // Horizontal fills left and right and vertical fills top and bottom: setMargin(4, 10)
        // gives Rect(10, 4, 10, 4).
        margin.set(horizontal, vertical, horizontal, vertical)
    }

    /**
     * 根据弹出数据的大小，设定弹窗的宽度
     * 根据弹窗宽度设定箭头 view 的位置
     * @param anchorView 锚点 view 用以定位
     */
    fun show(anchorView: View, items: Variant.List) {
        val contentView = contentView
        // Measures with unspecified width and height specs so the content view has measured sizes
        // before it is shown.
        contentView.measure(0, 0)
        // 动态调整箭头位置的监听
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            this.autoAdjustArrowPos(contentView)
        }
        // 设置允许点击外部消失
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // 真正显示 view
        showMessageMenuWithAnchor(anchorView, items)
    }

    private fun showMessageMenuWithAnchor(anchor: View, items: Variant.List) {
        // 1.计算 view 宽度，根据菜单项目个数，计算出菜单的宽度
        computeContentViewWidth(anchor.resources.displayMetrics.widthPixels, items)

        // 2.计算 popupMenu 的偏移量和箭头的对齐方式
        val orientation = anchor.resources.configuration.orientation
        // Default centres the menu on the anchor: an anchor at x=100 that is 300 wide, with a
        // 200-wide menu, gives 100 + (300 - 200) / 2 = 150.
        var menuOffsetX = anchor.locationInWindow.x + (anchor.width - mLatestContentViewWidth!!) / 2
        // 菜单距离屏幕左右边缘的距离
        val spaceArrowLR = DimenUtil.dp2px(R.dimen.wm_chat_menu_margin_split)
        // In every orientation branch, an anchor wider than the menu gives a MIDDLE mode with the
        // menu centred. Otherwise the menu is aligned to the anchor's left or right edge.
        when (orientation) {
            // 横屏
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 计算菜单的位置和箭头的位置
                val screenWidth = anchor.resources.displayMetrics.widthPixels
                // In landscape this compares the anchor's right edge against
                // displayMetrics.widthPixels, so the left/right split depends on the screen's
                // width value.
                if (anchor.locationOnScreenPoint.x + anchor.measuredWidth < screenWidth - spaceArrowLR) {
                    // 根据 anchor 的左边界位置进行计算，默认距离，菜单将根据位置进行适配
                    if (anchor.measuredWidth > mLatestContentViewWidth!!) {
                        menuOffsetX = anchor.locationOnScreenPoint.x + (anchor.measuredWidth - mLatestContentViewWidth!!) / 2
                        msgMenuLocationMode = LANDSCAPE_LEFT_MIDDLE
                    } else {
                        menuOffsetX = anchor.locationOnScreenPoint.x
                        msgMenuLocationMode = LANDSCAPE_LEFT_START
                    }
                } else {
                    // 根据 anchor 的右边界位置进行计算
                    if (anchor.measuredWidth > mLatestContentViewWidth!!) {
                        menuOffsetX = anchor.locationOnScreenPoint.x + (anchor.measuredWidth - mLatestContentViewWidth!!) / 2
                        msgMenuLocationMode = LANDSCAPE_RIGHT_MIDDLE
                    } else {
                        // Right-aligns the menu with the anchor: x=900, width 100 and a 300-wide
                        // menu give 900 + 100 - 300 = 700.
                        menuOffsetX = anchor.locationOnScreenPoint.x + anchor.measuredWidth - mLatestContentViewWidth!!
                        msgMenuLocationMode = LANDSCAPE_RIGHT_END
                    }
                }
            }
            // 竖屏
            Configuration.ORIENTATION_PORTRAIT -> {
                // 计算菜单的位置和箭头的位置
                if (anchor.locationInWindow.x < spaceArrowLR) {
                    // 根据 anchor 的左边界位置进行计算，默认左边距离，菜单将根据位置进行适配
                    if (anchor.measuredWidth > mLatestContentViewWidth!!) {
                        menuOffsetX = anchor.locationInWindow.x + (anchor.measuredWidth - mLatestContentViewWidth!!) / 2
                        msgMenuLocationMode = PORTRAIT_LEFT_MIDDLE
                    } else {
                        menuOffsetX = anchor.locationInWindow.x
                        msgMenuLocationMode = PORTRAIT_LEFT_START
                    }
                } else {
                    if (anchor.measuredWidth > mLatestContentViewWidth!!) {
                        menuOffsetX = anchor.locationInWindow.x + (anchor.measuredWidth - mLatestContentViewWidth!!) / 2
                        msgMenuLocationMode = PORTRAIT_RIGHT_MIDDLE
                    } else {
                        // Here the offset can go negative when the menu is wider than the space
                        // left of the anchor's right edge.
                        menuOffsetX = anchor.locationInWindow.x + anchor.measuredWidth - mLatestContentViewWidth!!
                        msgMenuLocationMode = PORTRAIT_RIGHT_END
                    }
                }
            }
            else -> {
                // When the orientation is neither value, menuOffsetX keeps the centred default and
                // the mode keeps its previous value.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "the device can not judge current orientation!", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name,
            "anchor view, orientation :$orientation ,menuOffsetX:$menuOffsetX ,msgMenuLocationMode:$msgMenuLocationMode",
            null, "unknown_file", "unknown_method", 0)
        // 展示用户菜单
        val menuHeight = computeContentViewHeight()
        // Places the popup's top a full menu height above the anchor; an anchor near the window
        // top gives a negative y.
        val menuOffsetY = anchor.locationInWindow.y - menuHeight
        try {
            showAtLocation(anchor, Gravity.TOP or Gravity.START, menuOffsetX, menuOffsetY)
            // 由于弹窗的间隙，菜单中显示的原因，导致箭头的位置不准确
            val contentView = contentView
            // The arrow is realigned right after showing, using the mode just chosen.
            autoAdjustArrowPos(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 计算弹窗的宽度
     */
    private fun computeContentViewWidth(screenWidth: Int, items: Variant.List) {
        // 1. 把数组中的的 string 合并,宽度应与该 String 一样宽
        val contentsString = buildString {
            // An empty list leaves the string empty. Items without a "title" key add no text.
            items.size().takeIf { it > 0 }?.let {
                repeat(it) {
                    items.get(it).asMap().takeIf { items ->
                        items.has("title")
                    }?.let { map ->
                        append(map.getString("title"))
                    }
                }
            }
        }

        // 2. 计算出该 contentsString 的实际显示宽度
        val paint = Paint().apply {
            textSize = DimenUtil.dp2px(R.dimen.wm_chat_menu_item_text_size).toFloat()
        }
        // Measures all titles joined into one string, e.g. "Copy" and "Reply" as "CopyReply", at
        // the menu item text size.
        val contentSingleStringWidth = paint.measureText(contentsString)

        // 3. 计算总填充宽度
        val totalPaddingWidth = items.sizeDeprecated() * DimenUtil.dp2px(R.dimen.wm_chat_menu_item_horizontal_padding) +
            items.sizeDeprecated() * DimenUtil.dp2px(R.dimen.wm_chat_menu_item_horizontal_padding)

        // 4. 计算实际总宽度
        val totalContentWidth = contentSingleStringWidth + totalPaddingWidth
        LoggerHolder.log(7, LogTag.DEFAULT.name,
            "content view contents string is $contentsString , contents string width is $contentSingleStringWidth , totalPaddingWidth:$totalPaddingWidth , totalContentWidth :$totalContentWidth",
            null, "unknown_file", "unknown_method", 0)

        // 5. 记录计算出的宽
        mLatestContentViewWidth = if (totalContentWidth > screenWidth) screenWidth else totalContentWidth.toInt()
    }

    /**
     * 计算弹窗的高度
     */
    private fun computeContentViewHeight(): Int {
        val arrowHeight = DimenUtil.dp2px(R.dimen.wm_chat_menu_arrow_height)
        val itemHeight = DimenUtil.dp2px(R.dimen.wm_chat_menu_item_height)
        val itemPaddingTop = DimenUtil.dp2px(R.dimen.wm_chat_menu_item_padding_top)
        val itemPaddingBottom = DimenUtil.dp2px(R.dimen.wm_chat_menu_item_padding_bottom)
        // Fixed single-row height: arrow plus one item plus its top and bottom padding, whatever
        // the number of items.
        return arrowHeight + itemHeight + itemPaddingTop + itemPaddingBottom
    }

    /**
     * 由于弹窗的间隙，菜单中显示的原因，导致箭头的位置不准确
     */
    private fun autoAdjustArrowPos(contentView: View) {
        val menuArrowView = contentView.findViewById<ImageView>(R.id.chatMsgMenuArrow)

        // 根据对齐模式计算箭头的左边距
        val arrowLeftMargin = when (msgMenuLocationMode) {
            LANDSCAPE_RIGHT_MIDDLE, PORTRAIT_RIGHT_MIDDLE, LANDSCAPE_LEFT_MIDDLE, PORTRAIT_LEFT_MIDDLE -> {
                (mLatestContentViewWidth!! - menuArrowView.measuredWidth) / 2
            }
            LANDSCAPE_RIGHT_END, PORTRAIT_RIGHT_END -> {
                // END modes put the arrow near the right edge: with width 300, arrow 20 and inset
                // 12 it gives 300 - 20 - 12 = 268.
                mLatestContentViewWidth!! - menuArrowView.measuredWidth - menuArrowDefaultMarginX
            }
            LANDSCAPE_LEFT_START, PORTRAIT_LEFT_START -> {
                menuArrowDefaultMarginX
            }
            else -> 0
        }
        // The cast throws unless the arrow's parent is a LinearLayout.
        val layoutParamsLL = menuArrowView.layoutParams as LinearLayout.LayoutParams
        layoutParamsLL.leftMargin = arrowLeftMargin
        // requestLayout is needed because changing the margin alone does not re-lay out the arrow.
        menuArrowView.requestLayout()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "arrow LeftMargin = " + layoutParamsLL.leftMargin, null,
            "unknown_file", "unknown_method", 0)
    }

    override fun dismiss() {
        // Clears the stored listener so the next show starts without one.
        globalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }
}
