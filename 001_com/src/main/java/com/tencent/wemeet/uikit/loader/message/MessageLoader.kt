/*
 * Builds display data for in-app messages. Each MessageType maps to a "message_mobile#<level>"
 * component queried from UiKitManager, which UiKitParser turns into MessageUiData and caches per
 * type. loadBgDrawable turns the cached colour and radius into a gradient background. The object
 * registers with UiKitManager as a loader, and clearCache empties the cache.
 */
package com.tencent.wemeet.uikit.loader.message

import android.graphics.drawable.Drawable
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.widget.message.MessageType

/**
 * Message 资源加载器
 *
 */
object MessageLoader : IResourceLoader {

    /**
     * Filled lazily by loadMessageUiData, one entry per type; emptied by clearCache.
     */
    private val data = mutableMapOf<MessageType, MessageUiData>()

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadMessageUiData(type: MessageType): MessageUiData {
        // A cache hit skips the query and the parse.
        data[type]?.let { return it }
        val level = when (type) {
            MessageType.INFO -> "info"
            MessageType.WARNING -> "warning"
            MessageType.ERROR -> "error"
            MessageType.SUCCESS -> "success"
        }
        // For example, WARNING queries "message_mobile#warning"; the parsed result is stored
        // before it is returned.
        return UiKitParser.fromVariantMap(
            UiKitManager.queryComponent("message_mobile#$level"),
            MessageUiData::class.java
        ).also { data[type] = it }
    }

    fun loadBgDrawable(type: MessageType): Drawable {
        val msgData = loadMessageUiData(type)
        return DrawableLoader.loadGradientDrawable(msgData.bgColor, msgData.bgRadius)
    }

    override fun clearCache() {
        data.clear()
    }
}
