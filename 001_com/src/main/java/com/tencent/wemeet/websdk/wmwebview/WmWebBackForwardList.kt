/*
 * Wraps a back/forward list from either X5 or the system WebView. It is held untyped and checked
 * by type on every access, and items are returned as WmWebHistoryItem. Any other object reads as
 * an empty list with no items.
 */
package com.tencent.wemeet.websdk.wmwebview

/**
 * X5/System 通用 WebBackForwardList
 */
class WmWebBackForwardList(val rawWebBackForwardList: Any) {

    /**
     * For an unrecognised object this and size both give 0.
     */
    val currentIndex: Int
        get() = when (rawWebBackForwardList) {
            is com.tencent.smtt.sdk.WebBackForwardList -> rawWebBackForwardList.currentIndex
            is android.webkit.WebBackForwardList -> rawWebBackForwardList.currentIndex
            else -> 0
        }

    val size: Int
        get() = when (rawWebBackForwardList) {
            is com.tencent.smtt.sdk.WebBackForwardList -> rawWebBackForwardList.size
            is android.webkit.WebBackForwardList -> rawWebBackForwardList.size
            else -> 0
        }

    /**
     * The index is passed on unchecked, so out-of-range handling is left to the wrapped list.
     */
    fun getItemAtIndex(index: Int): WmWebHistoryItem? = when (rawWebBackForwardList) {
        is com.tencent.smtt.sdk.WebBackForwardList -> WmWebHistoryItem(rawWebBackForwardList.getItemAtIndex(index))
        is android.webkit.WebBackForwardList -> WmWebHistoryItem(rawWebBackForwardList.getItemAtIndex(index))
        else -> null
    }

    /**
     * Only the system list's current item is null-checked before wrapping; the X5 item is wrapped
     * as returned.
     */
    val currentItem: WmWebHistoryItem?
        get() = when (rawWebBackForwardList) {
            is com.tencent.smtt.sdk.WebBackForwardList -> WmWebHistoryItem(rawWebBackForwardList.currentItem)
            is android.webkit.WebBackForwardList -> rawWebBackForwardList.currentItem?.let {
                WmWebHistoryItem(it)
            }
            else -> null
        }
}
