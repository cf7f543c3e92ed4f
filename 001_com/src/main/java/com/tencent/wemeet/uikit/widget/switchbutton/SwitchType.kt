/*
 * Lists the three switch styles, which are read from an attribute integer by ordinal.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

/*
 * 按钮样式
 */
enum class SwitchType {
    NORMAL,
    TEXT,
    ICON;

    companion object {
        internal fun fromInt(value: Int): SwitchType {
            return values()[value]
        }
    }
}
