/*
 * Holds a WMViewState for a property and calls the view's onStateChanged when the state changes,
 * except on the first assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMViewState
import kotlin.reflect.KProperty

class UiKitViewStateDelegate(private val lazyView: () -> IStatefulView) {

    private var currentState = WMViewState.STATE_NORMAL

    /**
     * True until the first set, so the initial assignment only records the state; assigning
     * STATE_NORMAL first changes nothing but still clears this flag.
     */
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): WMViewState = currentState

    operator fun setValue(any: Any, property: KProperty<*>, state: WMViewState) {
        if (currentState != state) {
            currentState = state
            if (!isInit) {
                lazyView().onStateChanged(currentState)
            }
        }
        if (isInit) {
            isInit = false
        }
    }
}
