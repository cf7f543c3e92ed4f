package com.sysarix.kuasheng.im.ui.collect.utils

import android.view.View

/**
 * The view's top-left corner on the screen, as [x, y] in px.
 */
fun View.getLocationOnScreen(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}
