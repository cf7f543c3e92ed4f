package com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * A grid layout manager that, like KyeLinearLayoutManger, logs and swallows exceptions thrown
 * while laying out children.
 */
class KyeGridLayoutManager : GridLayoutManager {
    private val TAG = "KyeGridLayoutManager"

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(
        context,
        spanCount,
        orientation,
        reverseLayout,
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            KyLog.i(TAG, "onLayoutChildren:" + e.message)
        }
    }
}
