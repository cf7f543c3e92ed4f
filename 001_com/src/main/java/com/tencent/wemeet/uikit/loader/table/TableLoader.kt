/*
 * Lazily parses the "table_mobile" theme component into a TableUiData and keeps it in this
 * singleton, which registers itself with UiKitManager on first access so that clearCache can drop
 * the value and the next load parses it again. The list-item background drawable is built from
 * that same cached data.
 */
package com.tencent.wemeet.uikit.loader.table

import android.graphics.drawable.Drawable
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TableLoader : IResourceLoader {
    init {
        UiKitManager.registerLoader(this)
    }

    private var formUiData: TableUiData? = null

    fun loadTableUiData(): TableUiData {
        if (formUiData == null) {
            formUiData =
                UiKitParser.fromVariantMap(
                    UiKitManager.queryComponent("table_mobile"),
                    TableUiData::class.java
                )
        }
        return formUiData as TableUiData
    }


    fun loadStateListItemBgDrawable(): Drawable {
        val uiData = loadTableUiData()
        // Each state set pairs with the color at the same index, and in Android state lists the
        // first match wins, so disabled is checked before pressed and the empty set at the end
        // acts as the default.
        return DrawableLoader.loadColorStateListDrawable(
            listOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            listOf(
                uiData.bgColorDisable, uiData.bgColorPress,
                uiData.bgColorNormal
            )
        )
    }

    override fun clearCache() {
        formUiData = null
    }
}
