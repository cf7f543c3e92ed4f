package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.util.TreeMap

/**
 * Keeps the recycled view pool max size per view type by ourselves so the
 * sizes are applied again whenever a new recycled view pool is set.
 */
open class PoolSizeableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Sizes are kept here so a pool set later gets them again.
     */
    private val poolSizeByViewType = TreeMap<Int, Int>()

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        if (pool == null) {
            return
        }

        // A new pool starts with its own default sizes, so each stored size is applied to it
        // again.
        for ((viewType, poolSize) in poolSizeByViewType) {
            pool.setMaxRecycledViews(viewType, poolSize)
        }
    }

    // Exposed API
    fun setRecycledViewPoolMaxSize(viewType: Int, size: Int) {
        // The size goes to the current pool now and is stored for any pool set later.
        recycledViewPool.setMaxRecycledViews(viewType, size)
        poolSizeByViewType[viewType] = size
    }

}
