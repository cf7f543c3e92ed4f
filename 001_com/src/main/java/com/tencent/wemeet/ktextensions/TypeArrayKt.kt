/*
 * Runs a block and then recycles the array, even when the block throws. The block's result is
 * dropped.
 */
package com.tencent.wemeet.ktextensions

import android.content.res.TypedArray

inline fun <T> TypedArray.use(action: TypedArray.() -> T) {
    try {
        action()
    } finally {
        this.recycle()
    }
}
