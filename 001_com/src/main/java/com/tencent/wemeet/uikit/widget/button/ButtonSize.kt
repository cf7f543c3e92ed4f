/*
 * Three button sizes; fromInt turns an ordinal into a size, and an index outside 0..2 throws.
 */
package com.tencent.wemeet.uikit.widget.button

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE;

    companion object {
        internal fun fromInt(index: Int): ButtonSize {
            return values()[index]
        }
    }
}
