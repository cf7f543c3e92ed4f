/*
 * Loads Typefaces from assets or the file system and caches them by path, and maps weight names to
 * Typeface style constants. clearCache drops the cached Typefaces.
 */
package com.tencent.wemeet.uikit.loader

import android.graphics.Typeface
import android.util.ArrayMap
import com.tencent.wemeet.uikit.loader.protocol.IFontLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.ResUtil

internal object FontLoader : IFontLoader {

    private val typeFaceCache = ArrayMap<String, Typeface>()

    init {
        UiKitManager.registerLoader(this)
    }

    override fun loadTypeFace(fontPath: String): Typeface {
        val cached = typeFaceCache[fontPath]
        if (null != cached) {
            return cached
        }
        // ResUtil.isAssetPath picks the source: asset paths are opened through the application's
        // AssetManager, and anything else is opened as a file path. If creation throws, nothing is
        // cached.
        val typeFace: Typeface = if (ResUtil.isAssetPath(fontPath)) {
            Typeface.createFromAsset(UiKitManager.application.assets, fontPath)
        } else {
            Typeface.createFromFile(fontPath)
        }
        typeFaceCache[fontPath] = typeFace
        return typeFace
    }

    override fun loadTextStyle(fontWeight: String): Int {
        return when (fontWeight) {
            "Regular" -> Typeface.NORMAL
            else -> Typeface.BOLD
        }
    }

    override fun clearCache() {
        typeFaceCache.clear()
    }
}
