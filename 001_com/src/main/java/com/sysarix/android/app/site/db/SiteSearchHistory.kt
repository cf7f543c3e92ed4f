package com.sysarix.android.app.site.db

/**
 * A site or camera the user picked from the site search, kept per IM account (type "1" a camera,
 * "2" a site/room), newest first by searchTime.
 */
data class SiteSearchHistory(var account: String) {
    var id: String = ""
    var name: String? = null
    var type: String? = null
    var searchTime: Long = System.currentTimeMillis()
}
