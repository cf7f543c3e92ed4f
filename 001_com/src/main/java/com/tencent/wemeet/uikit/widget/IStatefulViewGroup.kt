/*
 * Gives stateful view groups a default state handler that assigns the new state to every
 * IStatefulView descendant; implementers that are not ViewGroups get no effect.
 */
package com.tencent.wemeet.uikit.widget

import android.view.ViewGroup
import com.tencent.wemeet.uikit.util.ViewGroupUtil

/**
 * 如果是VIewGroup，应该实现的IStatefulView
 */
interface IStatefulViewGroup : IStatefulView {
    override fun onStateChanged(state: WMViewState) {
        if (this is ViewGroup) {
            ViewGroupUtil.visitAllChildren(this) {
                if (this is IStatefulView) {
                    this.viewState = state
                }
            }
        }
    }
}
