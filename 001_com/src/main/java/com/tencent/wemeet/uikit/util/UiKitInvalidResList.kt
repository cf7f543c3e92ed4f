/*
 * Constants that mark a color, image resource name or drawable id as not set.
 */
package com.tencent.wemeet.uikit.util

internal object UiKitInvalidResList {
    const val InvalidColor = Int.MAX_VALUE
    const val InvalidImageRes = ""
    const val InvalidImageDrawable = 0
}
