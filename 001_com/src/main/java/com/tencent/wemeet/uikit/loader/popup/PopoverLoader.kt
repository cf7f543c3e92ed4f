/*
 * Supplies popover styling, meaning text color, size, style and line spacing plus the background
 * and arrow image paths. In a web process it skips the theme query and builds fixed default values
 * on every call. Otherwise it parses the "popover#android" component once and keeps the result
 * until clearCache. Both drawable loaders read their paths through loadUiData, so they follow the
 * same cache or defaults. Registration with UiKitManager runs in init, on first access to the
 * object.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

/**
 * 气泡资源加载器
 */
object PopoverLoader : IResourceLoader {

    /**
     * Parsed theme values; null means not parsed yet or cleared by clearCache.
     */
    private var data: PopoverUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    /**
     * 读取配置表数据
     */
    fun loadUiData() = if (AppGlobals.application.isWebProcess()) PopoverUiData(
        Color.parseColor("#5E6166"),
        12f,
        Typeface.NORMAL,
        1.5f,
        "themes/default/res/uikit/platform/popover/bg_popover.9.png",
        "themes/default/res/uikit/platform/popover/popover_arrow@3x.png"
    ) else {
        if (data == null) {
            // The component is queried and parsed only while the cache is empty.
            data = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("popover#android"),
                PopoverUiData::class.java
            )
        }
        data!!
    }

    /**
     * 加载气泡背景图
     */
    fun loadPopBgDrawable(view: View, listener: ISingleDrawableLoadListener) {
        // Loading runs in a coroutine tied to the view, and a null drawable is reported to the
        // listener as a failure.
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
     * 加载气泡箭头
     */
    fun loadArrowDrawable(arrowImageView: ImageView) {
        // The arrow is loaded straight into the view, with no callback.
        UiKitManager.imageLoader.loadFileToImageView(
            arrowImageView.context,
            arrowImageView,
            loadUiData().arrowImage
        )
    }

    /**
     * The next loadUiData call parses the theme again; the web-process defaults do not depend on
     * this field.
     */
    override fun clearCache() {
        data = null
    }
}
