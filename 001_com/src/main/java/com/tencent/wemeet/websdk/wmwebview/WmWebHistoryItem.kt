/*
 * Wraps a web history entry held as Any, so callers read one type whichever WebView engine
 * produced it. Each property tests the runtime type, first against the imported WebHistoryItem and
 * then against the platform android.webkit.WebHistoryItem, and forwards to the matching getter.
 * Any other object gives null.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebHistoryItem

/**
 * The constructor does no type check, so an unsupported object is accepted and shows up only as
 * null from every property.
 */
class WmWebHistoryItem(val ramWebViewHistoryItem: Any) {
    /**
     * Each property is a getter with no backing field, so every access reads the wrapped entry
     * again.
     */
    val url: String?
        get() {
            return if (ramWebViewHistoryItem is WebHistoryItem) {
                ramWebViewHistoryItem.url
            }else if (ramWebViewHistoryItem is android.webkit.WebHistoryItem) {
                ramWebViewHistoryItem.url
            }else {
                null
            }
        }

    val originalUrl: String?
        get() {
            return if (ramWebViewHistoryItem is WebHistoryItem) {
                ramWebViewHistoryItem.originalUrl
            }else if (ramWebViewHistoryItem is android.webkit.WebHistoryItem) {
                ramWebViewHistoryItem.originalUrl
            }else {
                null
            }
        }

    val title: String?
        get() {
            return if (ramWebViewHistoryItem is WebHistoryItem) {
                ramWebViewHistoryItem.title
            }else if (ramWebViewHistoryItem is android.webkit.WebHistoryItem) {
                ramWebViewHistoryItem.title
            }else {
                null
            }

        }

    val favicon: Bitmap?
        get() {
            return if (ramWebViewHistoryItem is WebHistoryItem) {
                ramWebViewHistoryItem.favicon
            }else if (ramWebViewHistoryItem is android.webkit.WebHistoryItem) {
                ramWebViewHistoryItem.favicon
            }else {
                null
            }
        }
}
