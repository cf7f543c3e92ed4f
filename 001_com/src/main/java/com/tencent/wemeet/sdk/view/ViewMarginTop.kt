package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/** The view's top margin in px (0 without margin layout params); setting it re-lays the view out. */
var View.marginTop: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) = setMarginTop(value)
