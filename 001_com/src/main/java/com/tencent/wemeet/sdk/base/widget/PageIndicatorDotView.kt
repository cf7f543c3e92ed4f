package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

/** Page dots: one image per page, the current page drawn with its own drawable. */
class PageIndicatorDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), PageIndicator {

    @DrawableRes
    private var currentPageDrawable: Int = 0

    @DrawableRes
    private var otherPageDrawable: Int = 0

    private var data = IndicatorData(0, 0)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setCurrentPageDrawable(@DrawableRes res: Int) {
        currentPageDrawable = res
        update(data)
    }

    fun setOtherPageDrawable(@DrawableRes res: Int) {
        otherPageDrawable = res
        update(data)
    }

    override fun update(data: IndicatorData) {
        this.data = data
        while (childCount > data.totalPages) removeViewAt(childCount - 1)
        while (childCount < data.totalPages) {
            addView(ImageView(context).apply {
                val margin = (resources.displayMetrics.density * 3).toInt()
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(margin, 0, margin, 0)
                }
            })
        }
        for (i in 0 until childCount) {
            val res = if (i == data.currentPage) currentPageDrawable else otherPageDrawable
            val dot = getChildAt(i) as ImageView
            if (res != 0) dot.setImageResource(res) else dot.setImageDrawable(null)
        }
    }
}
