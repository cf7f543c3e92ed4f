/*
 * Resolves the theme data for a push button of a given type and size, and memoizes it in the
 * inherited cache. The query key joins a type string and a size letter with "#"; for example,
 * PRIMARY and MEDIUM give "pushbutton_common_primary#m".
 */
package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.widget.button.ButtonSize
import com.tencent.wemeet.uikit.widget.button.ButtonType

object PushButtonLoader : ButtonLoader() {

    /**
     * pushbutton borderStroke 默认为1;
     */
    override var borderStrokeWidth: Int = 1

    fun getPushButtonConfig(type: ButtonType, size: ButtonSize): ButtonUiData {
        val str = "${getQueryStringByType(type)}#${getQueryStringBySize(size)}"
        // On a miss the component is queried and parsed, then stored under the key; later calls
        // with that key reuse the stored ButtonUiData while it stays cached.
        var sizeData = cache[str]
        if (sizeData == null) {
            sizeData = parseRawData(UiKitManager.queryComponent(str))
            cache[str] = sizeData
        }
        return sizeData
    }

    private fun getQueryStringByType(type: ButtonType): String =
        when (type) {
            ButtonType.PRIMARY -> "pushbutton_common_primary"
            ButtonType.SECONDARY -> "pushbutton_common_secondary"
            ButtonType.TEXT -> "pushbutton_common_text"
            ButtonType.ALERT_PRIMARY -> "pushbutton_warning_primary"
            ButtonType.ALERT_SECONDARY -> "pushbutton_warning_secondary"
            ButtonType.ALERT_TEXT -> "pushbutton_warning_text"
        }

    private fun getQueryStringBySize(size: ButtonSize): String =
        when (size) {
            ButtonSize.LARGE -> "l"
            ButtonSize.MEDIUM -> "m"
            ButtonSize.SMALL -> "s"
        }
}
