package com.tencent.wemeet.sdk.util

/** A width and a height (pixels). */
data class Size(val width: Int, val height: Int)
