package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.tencent.wemeet.module.base.databinding.WmPageIndicatorBinding
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A pager's page indicator: dots while the page count fits "maxPagePointCount" (from
 * [setIndicatorInfo]), else the page as text. Fewer than one page shows nothing.
 */
open class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = WmPageIndicatorBinding.inflate(LayoutInflater.from(context), this)
    private var maxPagePointCount = Int.MAX_VALUE
    private val data = IndicatorData(0, 0)

    fun setCurrentPageDrawable(@DrawableRes res: Int) {
        binding.pageDotView.setCurrentPageDrawable(res)
    }

    fun setOtherPageDrawable(@DrawableRes res: Int) {
        binding.pageDotView.setOtherPageDrawable(res)
    }

    /** Keys: maxPagePointCount, textColor, backgroundColor, dotColor (colours as ints). */
    fun setIndicatorInfo(info: Variant.Map) {
        if (info.has("maxPagePointCount")) maxPagePointCount = info.getInt("maxPagePointCount")
        if (info.has("textColor")) binding.pageTextView.setTextColor(info.getInt("textColor"))
        if (info.has("backgroundColor")) binding.pageTextView.setBackgroundColor(info.getInt("backgroundColor"))
        if (info.has("dotColor")) binding.pageDotView.setBackgroundColor(Color.TRANSPARENT)
        refresh()
    }

    fun setPages(count: Int, current: Int) {
        data.totalPages = count
        data.currentPage = current
        refresh()
    }

    private fun refresh() {
        val useDots = data.totalPages <= maxPagePointCount
        binding.pageDotView.visibility = if (useDots && data.totalPages > 0) VISIBLE else GONE
        binding.pageTextView.visibility = if (!useDots && data.totalPages > 0) VISIBLE else GONE
        if (useDots) binding.pageDotView.update(data) else binding.pageTextView.update(data)
    }
}
