/*
 * Shows a horizontally scrolling breadcrumb row of named items separated by arrow icons, where
 * tapping an earlier item trims the trail back to it. The list mItems drives the row: addItem,
 * setItems and removeLastItem change it, and refreshItems then rebuilds every child view from it.
 * Text views sit at even child indices of the inner LinearLayout and arrows at odd ones, and
 * onItemClick relies on this to map a tapped view back to an item. After each change the row
 * scrolls toward its end unless that is turned off, and the callback receives the tapped item.
 */
package com.sysarix.kuasheng.common.ui.navigationlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 用来自适应展示多列表的导航
 * 当点击导航的时候，将自动移除最后一个列表
 * @property mLinearLayout LinearLayout
 * @property mItems MutableList<Item>
 * @property mOnClickListener Function1<Item?, Unit>?
 * @property mIsAutoScrollToLast Boolean
 * @property textColor Int
 * @property disableTextView Int
 * @property mScrollToLastItem Runnable
 */
class NavigationLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * Holds the text views and arrow icons; it is created in init and added as this scroll view's
     * only child.
     */
    private lateinit var mLinearLayout: LinearLayout
    /**
     * Ordered items; item i is shown by the child at index 2 * i.
     */
    private val mItems = mutableListOf<Item>()
    private var mOnClickListener: ((item: Item?) -> Unit)? = null
    private var mIsAutoScrollToLast = true

    /**
     * Color for items that can be tapped; init replaces it with the nav_textColor attribute, or
     * color_7972fe when that attribute is absent.
     */
    private var textColor = resources.getColor(R.color.color_5D55FF)
    private var disableTextView = resources.getColor(R.color.color_6E6D72)
    /**
     * When true, a lone first item is drawn in textColor and taps on it reach the callback.
     */
    private var enableFirstClick = false

    init {
        init(attrs, context)
    }

    private fun init(attrs: AttributeSet?, context: Context?) {
        context?.apply {
            val typedArray =
                obtainStyledAttributes(attrs, R.styleable.NavigationLayout)
            typedArray?.run {
                textColor = getColor(R.styleable.NavigationLayout_nav_textColor, resources.getColor(R.color.color_7972fe))
                disableTextView =
                    getColor(R.styleable.NavigationLayout_nav_dis_textColor, resources.getColor(R.color.color_6E6D72))

                enableFirstClick = getBoolean(R.styleable.NavigationLayout_nav_first_click_able, false)
                // Frees the TypedArray, so every attribute must be read before this call.
                recycle()
            }
        }
        mLinearLayout = LinearLayout(context)
        addView(mLinearLayout)
    }

    companion object {
        const val RIGHT_MARGIN_ITEM = 3f
        const val FONT_SIZE_ITEM = 13f
        const val DRAWABLE_PADDING = 3f
        const val DELAY_TIME = 50L
    }

    data class Item(var name: String, var data: Any? = null)

    fun addItem(item: Item) {
        mItems.add(item)
        refreshItems()
    }

    /**
     * Copies the elements, so later changes to the passed list are not reflected here.
     */
    fun setItems(items: MutableList<Item>) {
        mItems.clear()
        mItems.addAll(items)
        refreshItems()
    }

    fun removeLastItem() {
        if (mItems.isEmpty()) {
            return
        }
        mItems.removeLast()
        refreshItems()
    }

    /**
     * Returns the live list; editing it does not redraw the row until the next refresh.
     */
    fun getItems() = mItems

    fun release() {
        if (mItems.isNotEmpty()) {
            mItems.clear()
        }
        removeAllViews()
    }

    private fun refreshItems() {
        mLinearLayout.removeAllViews()
        mItems.forEachIndexed { index, item ->
            val lastIndex = mLinearLayout.childCount
            val textView = TextView(context).apply {
                text = item.name
                if (enableFirstClick && index == 0) {
                    setTextColor(textColor)
                } else {
                    // Each new item starts in the disabled color and turns tappable only once a
                    // later item follows it.
                    setTextColor(disableTextView)
                }
                textSize = FONT_SIZE_ITEM
                isSingleLine = true
                gravity = Gravity.CENTER_VERTICAL
            }
            //添加箭头图片
            if (lastIndex >= 1) {
                //更改上一个的有点击事件的textView
                val lastTextView = mLinearLayout.getChildAt(lastIndex - 1) as TextView
                val layoutParams = lastTextView.layoutParams as LinearLayout.LayoutParams
                lastTextView.layoutParams = layoutParams
                // The previous item is no longer last, so it takes the tappable color.
                lastTextView.setTextColor(textColor)
                val icon = ImageView(context).apply {
                    setImageResource(R.mipmap.icon_nav_layout_icon)
                    scaleType = ImageView.ScaleType.CENTER
                    setPadding(KyDisplayUtil.dp2px(3f), 0, KyDisplayUtil.dp2px(3f), 0)
                }
                mLinearLayout.addView(
                    icon, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            textView.setOnClickListener {
                onItemClick(it)
                ClickTracker.trackViewOnClick(it)
            }
            mLinearLayout.addView(
                textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            autoScrollToLast()
        }
    }

    private fun onItemClick(it: View) {
        val index = mLinearLayout.indexOfChild(it)
        // Tapping the last item trims nothing; it reports item 0 only when that is the sole item
        // and first click is enabled.
        if (index == mLinearLayout.childCount - 1) {
            // 处理第一个为选项
            if (index == 0 && enableFirstClick) {
                mOnClickListener?.invoke(mItems[0])
            }
            return
        }
        // Removes every child after the tapped text view, arrows included.
        mLinearLayout.removeViews(index + 1, mLinearLayout.childCount - (index + 1))
        val newData = mutableListOf<Item>()
        // 列表移除的时候，因为每个列表结尾都多了一个箭头
        for (i in 0..index / 2) {
            newData.add(mItems[i])
        }
        mItems.clear()
        mItems.addAll(newData)

        val textView = mLinearLayout.getChildAt(mLinearLayout.childCount - 1) as TextView
        // The tapped item, now last, gets color_333 instead of the disabled color that
        // refreshItems would give it.
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333))
        val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
        layoutParams.rightMargin = 0
        textView.layoutParams = layoutParams
        autoScrollToLast()
        mOnClickListener?.invoke(mItems[index / 2])
    }

    private val mScrollToLastItem = Runnable {
        // Offset that brings the row's end into view with 100 px to spare: a 900 px row in a 600
        // px view scrolls to 400. A row no wider than width minus 100 px is not scrolled.
        val remain = mLinearLayout.measuredWidth - width + 100
        if (remain > 0) {
            scrollTo(remain, 0)
        }
    }

    private fun autoScrollToLast() {
        if (mIsAutoScrollToLast) {
            // The delay lets the row be measured with its new children before measuredWidth is
            // read.
            postDelayed(mScrollToLastItem, DELAY_TIME)
        }
    }

    fun setCallback(onClickListener: (item: Item?) -> Unit) {
        mOnClickListener = onClickListener
    }

    fun setIsAutoScrollToLast(isAuto: Boolean) {
        mIsAutoScrollToLast = isAuto
    }
}
