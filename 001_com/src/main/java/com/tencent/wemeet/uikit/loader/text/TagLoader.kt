/*
 * Lazily parses the "tag" theme component into TagUiData and caches it until clearCache runs,
 * which UiKitManager can trigger because the object registers itself on first access.
 */
package com.tencent.wemeet.uikit.loader.text

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TagLoader : IResourceLoader {
    init{
        UiKitManager.registerLoader(this)
    }

    private var tagUiData: TagUiData? = null

    fun loadTagData(): TagUiData =
        tagUiData
            ?: UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("tag"),
                TagUiData::class.java
            ).also {
                tagUiData = it
            }


    override fun clearCache() {
        tagUiData = null
    }
}
