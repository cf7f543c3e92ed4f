package com.tencent.wemeet.uikit.widget

/**
 * The state is meant to reach child views through the delegate that calls onStateChanged.
 */
interface IStatefulView {
    /**
     * [IStatefulView] 的状态
     */
    var viewState: WMViewState

    /**
     * 当 [viewState] 改变时，会等比调用这个方法。需要正确地更新整个View层级的视觉表现
     * 如果不需要更新，子view不用管。如果子view不需要支持[WMViewState]，这个父view也不用管
     */
    fun onStateChanged(state: WMViewState)
}
