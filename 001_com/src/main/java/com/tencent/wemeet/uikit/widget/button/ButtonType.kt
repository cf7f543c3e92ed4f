/*
 * Six button styles, three of them alert variants; fromInt returns values()[index], so an index
 * outside 0..5 throws.
 */
package com.tencent.wemeet.uikit.widget.button

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TEXT,
    ALERT_PRIMARY,
    ALERT_SECONDARY,
    ALERT_TEXT;

    companion object {
        internal fun fromInt(index: Int): ButtonType {
            return values()[index]
        }
    }
}
