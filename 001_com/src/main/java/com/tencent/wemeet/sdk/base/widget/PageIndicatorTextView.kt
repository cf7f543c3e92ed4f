package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The page as text, "current/total", for when there are too many pages for dots. */
class PageIndicatorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), PageIndicator {

    override fun update(data: IndicatorData) {
        text = if (data.totalPages > 0) "${data.currentPage + 1}/${data.totalPages}" else ""
    }
}
