/*
 * Click listener prop that stores the listener it installs. The getter returns that stored value,
 * and setting null removes the view's listener.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.view.View

/**
 * 设置视图的点击事件
 */
internal class ViewOnClickListenerProp(
    private val lazyView: () -> View
) : ViewProp<View.OnClickListener?> {

    private var listener: View.OnClickListener? = null

    override var value: View.OnClickListener?
        get() {
            return listener
        }
        set(value) {
            listener = value
            lazyView().setOnClickListener(listener)
        }
}
