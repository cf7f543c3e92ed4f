/*
 * Fetches the checkbox component's config map from UiKitManager, parses it into CheckBoxUiData and
 * caches it until clearCache drops it. loadCheckBoxImage builds six image paths from the cached
 * data: checked disabled, pressed and normal, then the same three for unchecked. It batch-loads
 * them through UiKitCoroutineUtil with the given ImageView and splits the result into checked and
 * unchecked state-list drawables for the listener. The init block runs on first access to the
 * object.
 */
package com.tencent.wemeet.uikit.loader.checkbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

/**
 * CheckBox UI组件加载器，用于加载CheckBox配置数据
 */
object CheckBoxLoader: IResourceLoader {
    interface IDrawableLoadedListener {
        fun onDrawableLoaded(checkedDrawable: Drawable?, unCheckedDrawable: Drawable?)
        fun onDrawableLoadFailed()
    }

    /**
     * Null until the first load and again after clearCache, so the next call re-queries the
     * config.
     */
    private var checkBoxUiData: CheckBoxUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadCheckBoxData(): CheckBoxUiData {
        if (checkBoxUiData == null) {
            checkBoxUiData = queryCheckBoxConfig()
        }
        return checkBoxUiData!!
    }

    fun loadCheckBoxImage(context: Context, imageView: ImageView, imageWidth: Int, imageHeight: Int, listener: CheckBoxLoader.IDrawableLoadedListener) {
        if (checkBoxUiData == null) {
            loadCheckBoxData()
        }
        checkBoxUiData?.let {
            // Index order matters: 0–2 become the checked drawable and 3–5 the unchecked one, each
            // matched to stateSets as disabled, pressed, normal.
            val imagePathList = listOf(
                it.checkedDisabledPath,
                    it.checkedPressedPath,
                    it.checkedNormalPath,
                    it.unCheckedDisabledPath,
                    it.unCheckedPressedPath,
                    it.unCheckedNormalPath
            )
            UiKitCoroutineUtil.launch(imageView) {
                val imageConfig = UiKitManager.imageLoader.batchLoadDrawableFromFile(context, imagePathList, imageWidth, imageHeight)
                // An empty batch result is reported as a failure; any other result is read as six
                // drawables in path order.
                if (imageConfig.isEmpty()) {
                    listener.onDrawableLoadFailed()
                } else {
                    // state order matches the path order: disabled, pressed, normal
                    val stateSets = listOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    )
                    // In a StateListDrawable an empty state set matches any state, so normal sits
                    // after disabled and pressed as the fallback.
                    val checkedDrawable = DrawableLoader.loadStateListDrawable(stateSets, imageConfig.subList(0, 3))
                    val unCheckedDrawable = DrawableLoader.loadStateListDrawable(stateSets, imageConfig.subList(3, 6))
                    listener.onDrawableLoaded(checkedDrawable, unCheckedDrawable)
                }
            }
        }
    }

    /**
     * 请求CheckBox配置
     */
    private fun queryCheckBoxConfig(): CheckBoxUiData {
        val componentMap = UiKitManager.queryComponent("checkbox_android")
        return UiKitParser.fromVariantMap(componentMap, CheckBoxUiData::class.java)
    }

    /**
     * Only the parsed config is dropped; the next load queries UiKitManager again.
     */
    override fun clearCache() {
        checkBoxUiData = null;
    }
}
