/*
 * Loads the info button's theme data once and turns it into a two-state icon for an ImageView. On
 * first use, loadData queries the "info_button#mobile" component, parses the variant map into
 * InfoButtonUiData and keeps it in data until clearCache sets it back to null, so the next call
 * queries and parses again. loadInfoImage runs inside a coroutine tied to the ImageView, loads
 * both icons at 24dp and sets a drawable that shows the press icon when selected and the normal
 * icon otherwise.
 */
package com.tencent.wemeet.uikit.loader.button

import android.widget.ImageView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

object InfoButtonLoader : IResourceLoader {

    /**
     * Null means not yet parsed, or reset by clearCache.
     */
    private var data: InfoButtonUiData? = null

    init {
        // Runs once, on first access to the object, so the loader is registered before any of its
        // methods run.
        UiKitManager.registerLoader(this)
    }

    internal fun loadData(): InfoButtonUiData {
        if (data == null) {
            val variantMap = UiKitManager.queryComponent("info_button#mobile")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "info button:$variantMap", null, "unknown_file", "unknown_method", 0)
            data = UiKitParser.fromVariantMap(variantMap, InfoButtonUiData::class.java)
        }
        return data as InfoButtonUiData
    }

    fun loadInfoImage(imageView: ImageView) {
        UiKitCoroutineUtil.launch(imageView) {
            val pxSize = SizeLoader.loadDp(24f)
            // Missing paths are only logged; loading goes on with the empty string still in the
            // list.
            if (loadData().checkedIconPath.isEmpty() || loadData().normalIconPath.isEmpty()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "empty icon path", null, "unknown_file", "unknown_method", 0)
            }
            // Order matters: index 0, the press icon, lines up with state_selected below, and
            // index 1, the normal icon, with the empty default set.
            val iconPathList = listOf(loadData().checkedIconPath, loadData().normalIconPath)
            val dr = UiKitManager.imageLoader.batchLoadDrawableFromFile(
                imageView.context,
                iconPathList,
                pxSize,
                pxSize
            )
            // An empty result is likewise only logged, and the empty list is still passed on.
            if (dr.isEmpty()) {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "empty drawable list:${loadData().checkedIconPath}\n${loadData().normalIconPath}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            }
            // An empty state set matches any state, so it stays last as the fallback.
            val states = listOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val imgDrawable = DrawableLoader.loadStateListDrawable(states, dr)
            imageView.setImageDrawable(imgDrawable)
        }
    }

    override fun clearCache() {
        data = null
    }
}
