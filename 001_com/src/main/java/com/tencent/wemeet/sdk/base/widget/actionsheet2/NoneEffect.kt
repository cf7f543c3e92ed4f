/*
 * Background effect that only tints the view a translucent black and reports an effect value of 0.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

class NoneEffect : BgEffect {
    override fun effect(vp: ViewGroup, view: View) {
        //设置背景
        view.setBackgroundColor(Color.argb(30, 0, 0, 0))
    }

    override fun getValue(): Float = 0f
}
