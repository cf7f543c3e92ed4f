/*
 * Base for button theme loaders. Each instance registers itself with UiKitManager when it is
 * constructed. Subclasses fill the shared cache with ButtonUiData parsed from theme maps, and
 * loadBackgroundDrawable turns that data into a gradient drawable with normal, pressed and
 * disabled colors.
 */
package com.tencent.wemeet.uikit.loader.button

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

abstract class ButtonLoader : IResourceLoader {
    protected val cache = ArrayMap<String, ButtonUiData>()

    abstract var borderStrokeWidth: Int

    init {
        // Runs once per instance, when the subclass is constructed; for an object subclass, that
        // is its first access.
        UiKitManager.registerLoader(this)
    }

    override fun clearCache() {
        cache.clear()
    }

    protected fun parseRawData(map: Variant.Map): ButtonUiData {
        return UiKitParser.fromVariantMap(map, ButtonUiData::class.java)
    }

    fun loadBackgroundDrawable(data: ButtonUiData): Drawable {
        return DrawableLoader.loadGradientDrawable(
            data.bgNormalColor,
            data.bgPressColor,
            data.bgDisableColor,
            data.bgRadius,
            data.bgStrokeColor,
            data.bgStrokeWidth
        )
    }
}
