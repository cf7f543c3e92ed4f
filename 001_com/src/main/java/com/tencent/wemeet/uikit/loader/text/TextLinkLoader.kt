/*
 * Supplies text-link theme values and caches the first result until clearCache runs. In the web
 * process it builds fixed values directly and never queries UiKitManager. In other processes it
 * parses the "textlink" component, like the other loaders.
 */
package com.tencent.wemeet.uikit.loader.text

import android.graphics.Color
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TextLinkLoader : IResourceLoader {
    init {
        UiKitManager.registerLoader(this)
    }

    private var cachedTextLinkUiData: TextLinkUiData? = null

    fun getTextLinkConfig(): TextLinkUiData =
        cachedTextLinkUiData
            ?: (
                // The web process uses fixed link colors instead of the theme component
                if (AppGlobals.application.isWebProcess()) {
                    // These arguments are positional and follow TextLinkUiData's constructor
                    // order, so reordering that class's parameters of matching types would
                    // silently swap these values without a compile error.
                    TextLinkUiData(
                        Color.parseColor("#006FFF"),
                        Color.parseColor("#0054E6"),
                        12f,
                        0,
                        1.5f
                    )
                } else {
                    UiKitParser.fromVariantMap(
                        UiKitManager.queryComponent("textlink"),
                        TextLinkUiData::class.java
                    )
                }
            ).also {
                cachedTextLinkUiData = it
            }

    override fun clearCache() {
        cachedTextLinkUiData = null
    }
}
