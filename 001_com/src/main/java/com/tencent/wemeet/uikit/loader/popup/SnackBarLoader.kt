/*
 * Supplies snackbar styling parsed from the "notifications_mobile#android" component, cached after
 * the first loadUiData call until clearCache resets it. There is no web-process fallback. The
 * background loader reads its path through loadUiData, so it shares the cache.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.view.View
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

/**
 * SnackBar UI 加载器
 */
object SnackBarLoader : IResourceLoader {

    /**
     * Null until first parsed, and again after clearCache.
     */
    private var data: SnackBarUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadUiData(): SnackBarUiData {
        if (data == null) {
            data = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("notifications_mobile#android"),
                SnackBarUiData::class.java
            )
        }
        return data!!
    }

    fun loadSnackBarBgDrawable(view: View, listener: ISingleDrawableLoadListener) {
        // The result comes back through the listener, and a null drawable is reported as a
        // failure.
        UiKitCoroutineUtil.launch(view) {
            val drawable = UiKitManager.imageLoader.loadNinePatchDrawable(view.context, loadUiData().bgImage)
            if (drawable == null) {
                listener.onDrawableLoadFailed()
            } else {
                listener.onDrawableLoaded(drawable)
            }
        }
    }

    /**
     * Forces the next loadUiData call to query and parse again.
     */
    override fun clearCache() {
        data = null
    }
}
