/*
 * Carries a string-keyed search map and an untyped type value, both nullable.
 */
package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

data class SurveillanceVideoParams(
    var searchParams: Map<String, Any>? = null,
    var typeParams: Any? = null
) : Serializable
