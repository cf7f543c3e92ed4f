/*
 * Loads the alert dialog's style data from UiKitManager, caches it, and loads its nine-patch
 * background for a view. Creating the object registers it with UiKitManager, which can later call
 * clearCache to drop the cached data.
 */
package com.tencent.wemeet.uikit.loader.dialog

import android.view.View
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil.launch

object AlertDialogLoader : IResourceLoader {

    // 缓存
    private var data: AlertDialogUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadAlertDialogUiData(): AlertDialogUiData {
        // Only the first call, or the first after clearCache, queries and parses the component;
        // later calls return the cached instance.
        if (data == null) {
            val uiData =
                UiKitManager.queryComponent("alert_mobile#android")
            data = UiKitParser.fromVariantMap(uiData, AlertDialogUiData::class.java)
        }
        return data as AlertDialogUiData
    }

    fun loadAlertDialogBgDrawable(view: View, listener: ISingleDrawableLoadListener) {
        // Runs in a coroutine launched with the view; a null drawable from the image loader
        // reports failure instead of a drawable.
        launch(view) {
            val drawable = UiKitManager.imageLoader
                .loadNinePatchDrawable(view.context, loadAlertDialogUiData().bgImage)
            if (drawable == null) {
                listener.onDrawableLoadFailed()
            } else {
                listener.onDrawableLoaded(drawable)
            }
        }
    }

    override fun clearCache() {
        data = null
    }
}
