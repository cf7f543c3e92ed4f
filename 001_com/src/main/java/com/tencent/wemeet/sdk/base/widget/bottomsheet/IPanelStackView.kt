package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.View

/**
 * 面板堆叠框架内使用，建议不要实现此接口
 */
interface IPanelStackView {

    /** 顶部的左上角返回按钮 */
    val panelBackButton: View?

    /** 顶部的右上角关闭按钮 */
    val panelCloseButton: View?

    /**
     * 子 View 可以在此处理返回事件。注意，如果你处理了就应该返回 true，
     * 这样面板堆叠框架不会再对其进行处理。
     */
    fun onBackPressed(): Boolean = false

    /**
     * 子view可以在此处自行处理关闭/返回按钮的可见性。
     */
    fun resolvePanelButtonVisibleStates(): Boolean = false

    /**
     * 当面板展示时会被调用
     */
    fun onPanelShown() {}

    /**
     * 当面板被隐藏时会被调用
     */
    fun onPanelHidden() {}
}
