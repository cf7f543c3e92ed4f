package com.tencent.wemeet.sdk.util

/** A width and a height (pixels). */
data class Size(var width: Int = 0, var height: Int = 0)
