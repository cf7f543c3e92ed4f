/*
 * Mutable holder pairing a total page count with the current page.
 */
package com.tencent.wemeet.sdk.base.widget

data class IndicatorData(
    var totalPages: Int,
    var currentPage: Int
)
