package com.tencent.wemeet.sdk.uikit.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * [SwipeRecycleView] over a linear list: the visible range comes from its [LinearLayoutManager].
 */
open class SwipeLinearRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SwipeRecycleView(context, attrs, defStyle) {

    override fun findFirstVisibleItemPosition(): Int =
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    override fun findLastVisiblePosition(): Int =
        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
}
