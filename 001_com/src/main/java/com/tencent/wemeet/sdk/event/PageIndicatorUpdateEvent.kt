/*
 * Data class holding a page count, with videoMode defaulting to 0 and currentPage to -1.
 */
package com.tencent.wemeet.sdk.event

data class PageIndicatorUpdateEvent(val pageCount: Int, val videoMode: Int = 0, val currentPage: Int = -1)
