/*
 * Supplies radio button styling: UI data parsed from the "radiobutton_mobile" component, a
 * state-list image built from the selected and disabled image files, and a pressed or normal
 * background. The parsed data sits in one field, which loadRadioButtonUiData fills lazily and
 * clearCache empties. The object registers itself with UiKitManager on first access. Image loading
 * runs in a coroutine tied to the ImageView and reports back through the listener.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

object RadioButtonLoader : IResourceLoader {

    /**
     * Null means the data has not been parsed yet or was reset by clearCache.
     */
    private var radioButtonUiData: RadioButtonUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    /**
     * Parses only while the cache is empty, and later calls return the same instance until
     * clearCache resets it.
     */
    fun loadRadioButtonUiData(): RadioButtonUiData {
        if (radioButtonUiData == null) {
            radioButtonUiData = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("radiobutton_mobile"),
                RadioButtonUiData::class.java
            )
        }
        return radioButtonUiData as RadioButtonUiData
    }

    fun loadImageDrawable(
        context: Context,
        imageView: ImageView,
        imageWidth: Int,
        imageHeight: Int,
        listener: ISingleDrawableLoadListener
    ) {
        // Filling the cache first means the let block below always runs.
        if (radioButtonUiData == null) {
            radioButtonUiData = loadRadioButtonUiData()
        }
        radioButtonUiData?.let {
            UiKitCoroutineUtil.launch(imageView) {
                // The two files load one after the other, both at the requested width and height.
                val selectedDrawable = UiKitManager.imageLoader.loadDrawableFromFile(context, it.selectedImagePath, imageWidth, imageHeight)
                val disabledDrawable = UiKitManager.imageLoader.loadDrawableFromFile(context, it.disabledImagePath, imageWidth, imageHeight)

                // If either image fails, the listener gets a failure and no partial selector is
                // built.
                if (selectedDrawable != null && disabledDrawable != null) {
                    // 禁用状态显示禁用图片，其余状态显示选中图片
                    val imageDrawable = DrawableLoader.loadStateListDrawable(
                        listOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                        listOf(disabledDrawable, selectedDrawable)
                    )
                    listener.onDrawableLoaded(imageDrawable)
                } else {
                    listener.onDrawableLoadFailed()
                }
            }
        }
    }

    /**
     * Order matters here: the empty array matches every state, so if it came first the pressed
     * color would never show.
     */
    fun loadBackgroundDrawable(uiData: RadioButtonUiData): Drawable {
        return DrawableLoader.loadColorStateListDrawable(
            listOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            listOf(uiData.bgPressedColor, uiData.bgNormalColor)
        )
    }

    /**
     * The next load will parse the component again.
     */
    override fun clearCache() {
        radioButtonUiData = null
    }
}
