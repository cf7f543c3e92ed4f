/*
 * Supplies the text field's theme data, parsed from the "text_field" component on first request
 * and kept until clearCache drops it.
 */
package com.tencent.wemeet.uikit.loader.box

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TextFieldLoader : IResourceLoader {

    /**
     * Runs on first use of this object and registers it, so the manager can clear the cache.
     */
    init {
        UiKitManager.registerLoader(this)
    }

    private var data: TextFieldUiData? = null
    fun loadTextFieldUiData(): TextFieldUiData {
        if (data == null) {
            data = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("text_field"),
                TextFieldUiData::class.java
            )
        }
        return data as TextFieldUiData
    }

    override fun clearCache() {
        data = null
    }
}
