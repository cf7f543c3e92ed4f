/*
 * Pairs an office id with untyped search and filter objects, each defaulting to null.
 */
package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

data class SurveillanceVideoReqInfo(
    var searchParamDTO: Any? = null,
    var filterParamDTO: Any? = null,
    var officeId: String? = null
) : Serializable
