/*
 * Turns a resource id into button images: it looks up a component config, parses it into a data
 * object and caches it, then loads the image files and builds a state-list drawable for a view.
 * The config lookup and parse run on the calling thread before any coroutine starts. Only the file
 * loading and drawable assignment run inside a coroutine launched for the target view. Both config
 * caches stay filled until UiKitManager calls clearCache, which forces the next request to query
 * and parse again.
 */
package com.tencent.wemeet.uikit.loader.button

import android.content.Context
import android.util.ArrayMap
import android.widget.ImageView

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil
import com.tencent.wemeet.uikit.widget.button.WMToolbarImageButton

object ImageButtonLoader : IResourceLoader {
    /**
     * Keyed by resId. An entry is created on the first request for that id and is reused until
     * clearCache empties the map.
     */
    private val cachedToolBarConfig: ArrayMap<String, ToolBarIconUiData> = ArrayMap()
    private val cachedIconConfig: ArrayMap<String, IconUiData> = ArrayMap()

    init {
        // Registration happens when the object is first accessed, so UiKitManager can reach
        // clearCache for this loader.
        UiKitManager.registerLoader(this)
    }

    /**
     * 加载ToolBar 的按钮配置
     * @param resId 组件Id
     */
    fun loadToolbarImageButtonConfig(resId: String): ToolBarIconUiData {
        // getOrPut queries and parses only on a cache miss. Later calls with the same resId return
        // the same parsed instance.
        return cachedToolBarConfig.getOrPut(resId) {
            UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("imagebutton_toolbar_mobile", resId, 1),
                ToolBarIconUiData::class.java
            )
        }
    }

    /**
     * 加载图标按钮的配置
     * @param resId 组件Id
     */
    private fun loadIconImageButtonConfig(resId: String): IconUiData {
        return cachedIconConfig.getOrPut(resId) {
            // In the web process every resId maps to the same fixed close-button paths, and that
            // default is cached under the requested resId.
            if (AppGlobals.application.isWebProcess()) {
                // web 进程返回一个默认的
                IconUiData(
                    normalImagePath = "themes/default/res/app/platform/system/imagebutton_close_normal@3x.png",
                    pressImagePath = "themes/default/res/app/platform/system/imagebutton_close_press@3x.png",
                    disableImagePath = "themes/default/res/app/platform/system/imagebutton_close_normal@3x.png"
                )
            } else {
                UiKitParser.fromVariantMap(
                    UiKitManager.queryComponent("imagebutton_system_mobile", resId, 1),
                    IconUiData::class.java
                )
            }
        }
    }

    /**
     * ToolBar的加载
     */
    fun loadToolbarBg(context: Context, iconView: WMToolbarImageButton, imageW: Int, imageH: Int) {
        // Config is resolved before launch, so a slow parse on first use delays the caller rather
        // than the coroutine.
        val config = loadToolbarImageButtonConfig(iconView.imageResId)
        UiKitCoroutineUtil.launch(iconView) {
            // Path order must match the state specs below, since each image is paired with the
            // spec at the same position. A state list uses the first spec that matches. A view
            // that is enabled and pressed fails the first spec, which requires not enabled,
            // matches the second and shows the pressed image. The empty spec matches anything and
            // acts as the fallback.
            val images = listOf(
                config.disableBgImagePath,
                config.pressedBgImagePath,
                config.normalBgImagePath
            )
            // 批量加载图片
            UiKitManager.imageLoader.batchLoadDrawableFromFile(context, images, imageW, imageH)
                .takeIf {
                    // An empty result counts as a failure. Nothing is set on the view, and only
                    // the log entry below is written.
                    it.isNotEmpty()
                }?.let { drawableList ->
                    iconView.background = DrawableLoader.loadStateListDrawable(
                        listOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf()
                        ),
                        drawableList
                    )
                } ?: run {
                // Includes the resId so a missing or unloadable config can be traced back to its
                // component.
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "loadBgFailed:${iconView.imageResId}", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    /**
     * ToolBar 按钮图片的加载 包含 icon 的 state-list
     */
    fun loadToolbarImageFromRes(
        context: Context,
        imageView: ImageView,
        resId: String,
        imageW: Int,
        imageH: Int,
    ) {
        val config = loadToolbarImageButtonConfig(resId)
        // Only two images are loaded here, so the icon has no pressed variant. When pressed, it
        // shows the normal image.
        UiKitCoroutineUtil.launch(imageView) {
            // disable 状态加载
            val images = listOf(
                config.disableImagePath,
                config.normalImagePath
            )
            // Spec order is disabled first, then the empty fallback, matching the two paths above.
            UiKitManager.imageLoader.batchLoadDrawableFromFile(context, images, imageW, imageH)
                .takeIf {
                    it.isNotEmpty()
                }?.let { drawableList ->
                    imageView.setImageDrawable(
                        DrawableLoader.loadStateListDrawable(
                            listOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf()
                            ),
                            drawableList
                        )
                    )
                } ?: run {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "loadToolBar Image Failed:$resId", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    /**
     * 加载 IconImageView 的 Icon
     */
    fun loadIconImageFromRes(
        context: Context,
        imageView: ImageView,
        resId: String,
        imageW: Int,
        imageH: Int,
    ) {
        // 加载 config
        val config = loadIconImageButtonConfig(resId)
        // Follows the same three-state order as loadToolbarBg, but sets the result as the image
        // drawable instead of the background.
        UiKitCoroutineUtil.launch(imageView) {
            val images = listOf(
                config.disableImagePath,
                config.pressImagePath,
                config.normalImagePath
            )
            UiKitManager.imageLoader.batchLoadDrawableFromFile(context, images, imageW, imageH)
                .takeIf {
                    it.isNotEmpty()
                }?.let { drawableList ->
                    imageView.setImageDrawable(
                        DrawableLoader.loadStateListDrawable(
                            listOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf()
                            ),
                            drawableList
                        )
                    )
                } ?: run {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "loadIconFailed:$resId", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    /**
     * After clearing, later loads rebuild the entries, so views loaded afterwards pick up any
     * changed component data.
     */
    override fun clearCache() {
        cachedToolBarConfig.clear()
        cachedIconConfig.clear()
    }
}
