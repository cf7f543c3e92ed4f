/*
 * Image resource prop whose getter returns the last resource id it was given, not anything read
 * back from the view.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.view.View
import android.widget.ImageView

/**
 * 设置图片
 */
internal class ImageViewImageResourceProp(private val lazyImg: () -> ImageView) : ViewProp<Int> {
    /**
     * Stays -1 until the first set; each set also makes the view VISIBLE before loading the
     * resource.
     */
    private var resource: Int = -1

    override var value: Int
        get() {
            return resource
        }
        set(value) {
            resource = value
            lazyImg().visibility = View.VISIBLE
            lazyImg().setImageResource(value)
        }
}
