package com.sysarix.kuasheng.common.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sysarix.kuasheng.common.ui.R

/**
 * Page indicator for a ViewPager: one mark per page, the current page's mark in selected_color.
 * style 0 (circle_circle) draws circles of circle_circle_radius; style 1 (circle_rect) draws
 * circles of circle_rect_radius with the current page as a rounded bar (circle_rect_itemWidth x
 * circle_rect_itemHeight); style 2 (rect_rect) draws every mark as a rounded bar (rect_rect_*).
 * orientation 0 lays the marks out in a row, 1 in a column, spacing apart.
 */
class KyeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var style = STYLE_CIRCLE_CIRCLE
    private var orientation = HORIZONTAL
    private var normalColor = Color.parseColor("#CCCCCC")
    private var selectedColor = Color.parseColor("#2F7CF6")
    private var spacing = dp(6f)
    private var circleCircleRadius = dp(3f)
    private var circleRectRadius = dp(3f)
    private var circleRectItemWidth = dp(12f)
    private var circleRectItemHeight = dp(6f)
    private var circleRectCorner = dp(3f)
    private var rectRectItemWidth = dp(12f)
    private var rectRectItemHeight = dp(3f)
    private var rectRectCorner = dp(1.5f)

    private var count = 0
    private var current = 0
    private var viewPager: ViewPager? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.KyeIndicator, defStyleAttr, 0)
            style = a.getInt(R.styleable.KyeIndicator_style, style)
            orientation = a.getInt(R.styleable.KyeIndicator_orientation, orientation)
            normalColor = a.getColor(R.styleable.KyeIndicator_normal_color, normalColor)
            selectedColor = a.getColor(R.styleable.KyeIndicator_selected_color, selectedColor)
            spacing = a.getDimension(R.styleable.KyeIndicator_spacing, spacing)
            circleCircleRadius = a.getDimension(R.styleable.KyeIndicator_circle_circle_radius, circleCircleRadius)
            circleRectRadius = a.getDimension(R.styleable.KyeIndicator_circle_rect_radius, circleRectRadius)
            circleRectItemWidth = a.getDimension(R.styleable.KyeIndicator_circle_rect_itemWidth, circleRectItemWidth)
            circleRectItemHeight = a.getDimension(R.styleable.KyeIndicator_circle_rect_itemHeight, circleRectItemHeight)
            circleRectCorner = a.getDimension(R.styleable.KyeIndicator_circle_rect_corner, circleRectCorner)
            rectRectItemWidth = a.getDimension(R.styleable.KyeIndicator_rect_rect_itemWidth, rectRectItemWidth)
            rectRectItemHeight = a.getDimension(R.styleable.KyeIndicator_rect_rect_itemHeight, rectRectItemHeight)
            rectRectCorner = a.getDimension(R.styleable.KyeIndicator_rect_rect_corner, rectRectCorner)
            a.recycle()
        }
    }

    /**
     * Takes the page count from the pager's adapter and follows its page changes; attaching to
     * another pager detaches from the previous one.
     */
    fun attachToViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        count = pager.adapter?.count ?: 0
        current = pager.currentItem
        pager.addOnPageChangeListener(pageListener)
        requestLayout()
        invalidate()
    }

    /** Width (along the row) of the mark for page index. */
    private fun itemLength(index: Int): Float = when (style) {
        STYLE_CIRCLE_RECT -> if (index == current) circleRectItemWidth else circleRectRadius * 2
        STYLE_RECT_RECT -> rectRectItemWidth
        else -> circleCircleRadius * 2
    }

    /** Thickness (across the row) of the tallest mark. */
    private fun thickness(): Float = when (style) {
        STYLE_CIRCLE_RECT -> maxOf(circleRectItemHeight, circleRectRadius * 2)
        STYLE_RECT_RECT -> rectRectItemHeight
        else -> circleCircleRadius * 2
    }

    private fun contentLength(): Float {
        if (count <= 0) return 0f
        var total = spacing * (count - 1)
        for (i in 0 until count) total += itemLength(i)
        return total
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val along = contentLength()
        val across = if (count > 0) thickness() else 0f
        val w = (if (orientation == VERTICAL) across else along).toInt() + paddingLeft + paddingRight
        val h = (if (orientation == VERTICAL) along else across).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val across = thickness()
        var pos = 0f
        for (i in 0 until count) {
            val length = itemLength(i)
            paint.color = if (i == current) selectedColor else normalColor
            val markThickness = when (style) {
                STYLE_CIRCLE_RECT -> if (i == current) circleRectItemHeight else circleRectRadius * 2
                STYLE_RECT_RECT -> rectRectItemHeight
                else -> circleCircleRadius * 2
            }
            val offset = (across - markThickness) / 2
            if (orientation == VERTICAL) {
                rect.set(paddingLeft + offset, paddingTop + pos, paddingLeft + offset + markThickness, paddingTop + pos + length)
            } else {
                rect.set(paddingLeft + pos, paddingTop + offset, paddingLeft + pos + length, paddingTop + offset + markThickness)
            }
            val corner = when {
                style == STYLE_RECT_RECT -> rectRectCorner
                style == STYLE_CIRCLE_RECT && i == current -> circleRectCorner
                else -> markThickness / 2
            }
            canvas.drawRoundRect(rect, corner, corner, paint)
            pos += length + spacing
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.let {
            it.removeOnPageChangeListener(pageListener)
            it.addOnPageChangeListener(pageListener)
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        const val STYLE_CIRCLE_CIRCLE = 0
        const val STYLE_CIRCLE_RECT = 1
        const val STYLE_RECT_RECT = 2
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
