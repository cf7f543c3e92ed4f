/*
 * Supplies parsed theme data for area buttons. Each ButtonType maps to a component name, and the
 * #mobile variant of that name is queried from UiKitManager. The parsed result is kept per query
 * string in the cache inherited from ButtonLoader until clearCache empties it.
 */
package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.widget.button.ButtonType

object AreaButtonLoader : ButtonLoader() {

    override var borderStrokeWidth: Int = 1

    fun getPushButtonConfig(type: ButtonType): ButtonUiData {
        getQueryStringByType(type).run {
            // For example, ButtonType.TEXT queries areabutton_common_text#mobile.
            val queryString = "${this}#mobile"
            // On a miss, the query is parsed once and stored, and later calls return the same
            // instance.
            return cache[queryString] ?: parseRawData(UiKitManager.queryComponent(queryString)).also {
                cache[queryString] = it
            }
        }
    }

    private fun getQueryStringByType(type: ButtonType) = when (type) {
        ButtonType.PRIMARY -> "areabutton_common_primary"
        ButtonType.SECONDARY -> "areabutton_common_secondary"
        ButtonType.TEXT -> "areabutton_common_text"
        ButtonType.ALERT_PRIMARY -> "areabutton_warning_primary"
        ButtonType.ALERT_SECONDARY -> "areabutton_warning_secondary"
        ButtonType.ALERT_TEXT -> "areabutton_warning_text"
    }
}
