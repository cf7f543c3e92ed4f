/*
 * Parses and caches switch styles in two slots. One slot is shared by the NORMAL and TEXT types
 * and read from component "switch_mobile1"; the other serves every other type and is read from
 * "switch_mobile2". Each slot is filled on first request and kept until clearCache empties both.
 * The drawable and text-colour methods first pick the slot for the switch type. They then pick a
 * value by on/off and view state.
 */
package com.tencent.wemeet.uikit.loader.switch_

import android.content.Context
import android.widget.ImageView

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.SwitchType
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

object SwitchLoader : IResourceLoader {
    private var uiDataWithText: SwitchUiData? = null
    private var uiDataWithoutText: SwitchUiData? = null

    init {
        // Registers with UiKitManager the first time the object is touched, so the manager holds a
        // reference on which it can call clearCache.
        UiKitManager.registerLoader(this)
    }

    /**
     * 加载 switch ui data
     */
    fun loadSwitchConfig(type: SwitchType): SwitchUiData {
        // The trailing !! applies to the whole when; on each branch the field was assigned just
        // above if it was null.
        return when (type) {
            SwitchType.NORMAL, SwitchType.TEXT -> {
                // Only the first call per slot queries and parses. Later calls return the same
                // object until clearCache runs.
                if (uiDataWithText == null) {
                    uiDataWithText =
                        UiKitManager.queryComponent("switch_mobile1").let { map ->
                            parseSwitchUiData(
                                map
                            )
                        }
                }
                uiDataWithText
            }

            else -> {
                if (uiDataWithoutText == null) {
                    uiDataWithoutText =
                        UiKitManager.queryComponent("switch_mobile2").let { map ->
                            parseSwitchUiData(
                                map
                            )
                        }
                }
                uiDataWithoutText
            }
        }!!
    }

    private fun parseSwitchUiData(
        map: Variant.Map
    ): SwitchUiData {
        return UiKitParser.fromVariantMap(map, SwitchUiData::class.java)
    }

    /**
     * 加载不同开关状态下的图标
     */
    fun loadSwitchDrawable(
        context: Context,
        switch: WMSwitch,
        imageWidth: Int,
        imageHeight: Int,
        listener: ISingleDrawableLoadListener
    ) {
        // States other than normal, disabled and loading fall through; the choice within a state
        // depends on isSwitchOn. For example, a switch that is disabled and on gets
        // switchOnDisablePath.
        val data = getMatchedUiData(switch.type)
        // States other than normal, disabled and loading give a null path. That null reaches the
        // image loader as an empty path, which it fails to load.
        val uri = when (switch.viewState) {
            WMViewState.STATE_NORMAL -> {
                if (switch.isSwitchOn) data.switchOnNormalPath else data.switchOffNormalPath
            }

            WMViewState.STATE_DISABLED -> {
                if (switch.isSwitchOn) data.switchOnDisablePath else data.switchOffDisablePath
            }

            WMViewState.STATE_LOADING -> {
                if (switch.isSwitchOn) data.switchOnLoadingPath else data.switchOffLoadingPath
            }

            else -> null
        }
        // The listener is called inside the launched block, after the load returns. It gets
        // exactly one callback: loaded for a non-null drawable, failed otherwise.
        UiKitCoroutineUtil.launch(switch) {
            val drawable = UiKitManager.imageLoader.loadDrawableFromFile(
                context,
                uri.orEmpty(),
                imageWidth,
                imageHeight
            )
            if (drawable != null) {
                listener.onDrawableLoaded(drawable)
            } else {
                listener.onDrawableLoadFailed()
            }
        }
    }

    private fun getMatchedUiData(type: SwitchType): SwitchUiData {
        // Same slot choice as loadSwitchConfig. When the slot is empty, loadSwitchConfig fills it
        // itself, so the assignment below writes the same object back. For example, the first TEXT
        // call parses "switch_mobile1" and then returns uiDataWithText.
        return when (type) {
            SwitchType.NORMAL, SwitchType.TEXT -> {
                if (uiDataWithText == null) {
                    uiDataWithText = loadSwitchConfig(type)
                }
                uiDataWithText
            }

            else -> {
                if (uiDataWithoutText == null) {
                    uiDataWithoutText = loadSwitchConfig(type)
                }
                uiDataWithoutText
            }
        }!!
    }

    /**
     * 加载不同开关状态下的文本颜色
     */
    fun getMatchedTextColor(
        switchOn: Boolean,
        type: SwitchType,
        state: WMViewState
    ): Int {
        val data = getMatchedUiData(type)
        // An on switch gets one colour whatever its state. An off switch gets the normal colour
        // only in STATE_NORMAL. Every other state gets the disabled colour, so off plus
        // STATE_LOADING yields switchOffDisabledTextColor.
        return if (switchOn) {
            data.switchOnTextColor
        } else {
            if (state == WMViewState.STATE_NORMAL) {
                data.switchOffNormalTextColor
            } else {
                data.switchOffDisabledTextColor
            }
        }
    }

    /**
     * 加载loading动画图片
     */
    fun loadLoadingDrawable(
        context: Context,
        type: SwitchType,
        imageView: ImageView
    ) {
        // The loading image depends only on the type slot, not on whether the switch is on.
        val data = getMatchedUiData(type)
        UiKitManager.imageLoader.loadFileToImageView(
            context,
            imageView,
            data.loadingImagePath
        )
    }

    /**
     * After this, the next style request for either slot queries UiKitManager again and reparses.
     */
    override fun clearCache() {
        uiDataWithText = null
        uiDataWithoutText = null
    }
}
