/*
 * Three widget states; fromInt maps an integer to its ordinal's state.
 */
package com.tencent.wemeet.uikit.widget

enum class WMViewState {
    STATE_NORMAL, STATE_DISABLED, STATE_LOADING,
    ;

    companion object {
        internal fun fromInt(index: Int) = values()[index]
    }
}
