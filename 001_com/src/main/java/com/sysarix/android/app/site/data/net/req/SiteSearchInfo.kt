/*
 * Holds a nullable type, id and name, plus a separate mutable search key.
 */
package com.sysarix.android.app.site.data.net.req

data class SiteSearchInfo(
    var type: String? = null,
    var id: String? = null,
    var name: String? = null
) {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var searchKey: String = ""
}
