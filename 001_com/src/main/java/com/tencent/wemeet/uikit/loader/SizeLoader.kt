/*
 * Converts dp and sp values to whole pixels using the app's current density and scaled density,
 * and caches each result by its input value. Every load call first reads the live metric and
 * compares it with the stored scale. If the metric has changed, it stores the new scale, empties
 * both caches and recomputes. Otherwise it returns the cached pixel count when there is one.
 */
package com.tencent.wemeet.uikit.loader

import android.util.ArrayMap

import com.tencent.wemeet.uikit.loader.protocol.ISizeLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

/**
 * 尺寸加载器
 */
object SizeLoader : ISizeLoader {

    var dpScale = UiKitManager.application.resources.displayMetrics.density
    var spScale = UiKitManager.application.resources.displayMetrics.scaledDensity

    /**
     * Keys are the exact float inputs, so 10f and 10.0001f are cached separately.
     */
    private val dpCache = ArrayMap<Float, Int>()
    private val spCache = ArrayMap<Float, Int>()

    override fun loadDp(dpValue: Float): Int {
        val curDpScale = UiKitManager.application.resources.displayMetrics.density
        val cacheDpValue: Int? = if (curDpScale != dpScale) {
            dpScale = curDpScale
            clearCache()
            null
        } else {
            dpCache[dpValue]
        }

        return cacheDpValue ?: run {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
            // 2.75, 10dp gives 27.5 + 0.5 = 28.
            val calculate = (curDpScale * dpValue + 0.5f).toInt()
            dpCache[dpValue] = calculate
            calculate
        }
    }

    override fun loadSp(spValue: Float): Int {
        val curSpScale = UiKitManager.application.resources.displayMetrics.scaledDensity
        val cacheSpValue: Int? = if (curSpScale != spScale) {
            spScale = curSpScale
            // A scaled-density change also empties the dp cache, because clearCache clears both
            // maps.
            clearCache()
            null
        } else {
            spCache[spValue]
        }
        return cacheSpValue ?: run {
            val calculate = (curSpScale * spValue + 0.5f).toInt()
            spCache[spValue] = calculate
            calculate
        }
    }


    override fun clearCache() {
        dpCache.clear()
        spCache.clear()
    }

}
