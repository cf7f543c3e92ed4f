/*
 * Caches parsed colors and ColorStateLists in two ArrayMaps keyed by string, and registers itself
 * with UiKitManager when the object is first initialized. clearCache empties both maps.
 */
package com.tencent.wemeet.uikit.loader

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import com.tencent.wemeet.uikit.loader.protocol.IColorLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

internal object ColorLoader : IColorLoader {

    private val cache = ArrayMap<String, Int>()
    private val colorStateListCache = ArrayMap<String, ColorStateList>()


    init {
        UiKitManager.registerLoader(this)
    }

    /**
     * Empty input yields 0 without touching the cache. Otherwise the exact string is the key, so
     * "#FF0000" and "#ff0000" are cached separately, and a string Color.parseColor rejects throws
     * before anything is stored.
     */
    override fun loadColor(colorStr: String): Int {
        if (TextUtils.isEmpty(colorStr)) {
            return 0
        }
        val cached = cache[colorStr]
        if (null != cached) {
            return cached
        }
        val result = Color.parseColor(colorStr)
        cache[colorStr] = result
        return result
    }

    override fun loadColorStateList(stateList: List<IntArray>, colorList: List<Int>): ColorStateList {
        if (stateList.isEmpty() || colorList.isEmpty()) {
            throw IllegalArgumentException("do not support empty lists!")
        }
        if (stateList.size != colorList.size) {
            throw IllegalArgumentException("size of stateList:${stateList.size} must equals to size of colorList:${colorList.size}")
        }
        val key = convertColorStateKey(stateList, colorList)
        return colorStateListCache[key] ?: ColorStateList(stateList.toTypedArray(), colorList.toIntArray()).also {
            colorStateListCache[key] = it
        }
    }

    /**
     * Each IntArray is keyed by its contents, so equal state arrays held by different instances
     * produce the same key.
     */
    private fun convertColorStateKey(stateList: List<IntArray>, colorList: List<Int>): String {
        // For example, states [1] and [2] with colors 10 and 20 give "[1] x[2] x10.20.". List
        // order is part of the key, as it is part of a ColorStateList's first-match lookup.
        var key = ""
        stateList.forEach {
            key += "${it.contentToString()} x"
        }
        colorList.forEach {
            key += "$it."
        }
        return key
    }

    override fun clearCache() {
        cache.clear()
        colorStateListCache.clear()
    }
}
