/*
 * A callback for one drawable load, reporting either the drawable or a failure.
 */
package com.tencent.wemeet.uikit.loader

import android.graphics.drawable.Drawable

interface ISingleDrawableLoadListener {
    fun onDrawableLoaded(drawable: Drawable)
    fun onDrawableLoadFailed()
}
