/*
 * Lazily parses the "edit_menu#android" component into one cached EditMenuUiData and derives the
 * edit menu's visuals from it. These are a nine-patch background loaded in a coroutine and
 * reported through a listener, an arrow image loaded straight into an ImageView, and a
 * pressed-state item background. clearCache resets the cache, so the next access parses again.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

/**
 * 编辑菜单资源加载器
 *
 */
object EditMenuLoader : IResourceLoader {

    /**
     * Null until first parsed, and again after clearCache.
     */
    private var data: EditMenuUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadUiData(): EditMenuUiData {
        if (data == null) {
            data = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("edit_menu#android"),
                EditMenuUiData::class.java
            )
        }
        return data as EditMenuUiData
    }

    fun loadEditMenuBgDrawable(view: View, listener: ISingleDrawableLoadListener) {
        // The coroutine is launched against the view, and the outcome reaches the caller only
        // through the listener callbacks.
        UiKitCoroutineUtil.launch(view) {
            val drawable = UiKitManager.imageLoader
                .loadNinePatchDrawable(view.context, loadUiData().bgImagePath)
            // A null result from the image loader is reported as a failure, not passed on.
            if (drawable == null) {
                listener.onDrawableLoadFailed()
            } else {
                listener.onDrawableLoaded(drawable)
            }
        }
    }

    fun loadArrowDrawable(arrowImageView: ImageView) {
        UiKitManager.imageLoader
            .loadFileToImageView(arrowImageView.context, arrowImageView, loadUiData().arrowImagePath)
    }

    fun getItemBgDrawable(): Drawable {
        // State sets are matched in order: the pressed state gets itemBgPressedColor, and the
        // empty set matches every other state, giving transparent. Putting the empty set first
        // would make it match all states.
        return DrawableLoader.loadColorStateListDrawable(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            listOf(
                loadUiData().itemBgPressedColor,
                Color.TRANSPARENT
            )
        )
    }

    override fun clearCache() {
        data = null
    }
}
